/*
 * Response listing pre-orders, each naming the wedding, its site, shop count and date as strings.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class PreOrder extends BaseBean {

    public List<Info> info;

    public class Info {

        public String id;
        public String wedding_id;
        public String wedding_name;
        public String site;
        public String shop_num;
        public String wedding_date;
    }
}
