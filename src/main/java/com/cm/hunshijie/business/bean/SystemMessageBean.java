/*
 * Response listing system messages with id, title, content, url and a read flag.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class SystemMessageBean extends BaseBean {

    public List<Info> info;

    public class Info {

        public String news_id;
        public String title;
        public String content;
        public String url;
        public String is_read;

        public boolean isRead() {
            // Read only when is_read is exactly "1".
            return this.is_read.equals("1");
        }
    }
}
