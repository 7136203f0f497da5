/*
 * Response listing messages with title, content, read flag, wedding user id and offer id.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class XiadanMessageBean extends BaseBean {

    public List<Info> info;

    public class Info {

        public String title;
        public String content;
        public String is_read;
        public String wedding_userid;
        public String offer_id;
    }
}
