/*
 * Response for one wedding: goods id, subject, price, name, date, site, user info, name and phone,
 * and a manager phone.
 */
package com.cm.hunshijie.business.bean;

public class WeddingInfo extends BaseBean {

    public Info info;

    public class Info {

        public String goods_id;
        public String subject;
        public String shop_price;
        public String goods_name;
        public String wedding_date;
        public String site;
        public String user_info;
        public String user_name;
        public String user_tel;
        public String manage_tel;
    }
}
