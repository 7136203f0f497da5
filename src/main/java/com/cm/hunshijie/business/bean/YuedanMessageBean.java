/*
 * Response listing messages; the adapter shows title and content and sends wedding_userid when a
 * row is tapped.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class YuedanMessageBean extends BaseBean {

    public List<Info> info;

    public class Info {

        public String title;
        public String content;
        public String is_read;
        public String wedding_userid;
    }
}
