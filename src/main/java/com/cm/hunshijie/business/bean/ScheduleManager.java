/*
 * Response listing supplier schedule entries with id, time, content, year, month, data and
 * creation time, all as strings.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class ScheduleManager extends BaseBean {

    public List<Info> info;

    public class Info {

        public String id;
        public String supplier_id;
        public String time;
        public String content;
        public String year;
        public String month;
        public String data;
        public String create_time;
    }


}
