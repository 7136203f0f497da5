/*
 * Response listing orders; each carries id, serial, amount, add time and goods name strings.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class Order extends BaseBean {

    public List<Info> info;

    public class Info {

        public String order_id;
        public String order_sn;
        public String order_amount;
        public String add_time;
        public String good_name;
    }
}
