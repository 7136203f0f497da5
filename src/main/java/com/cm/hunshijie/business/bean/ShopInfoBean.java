/*
 * Response describing one shop: supplier and user ids, type, contact and phone numbers, region
 * codes with their names, street address, coordinates, logo, banner, email and shop_info text.
 */
package com.cm.hunshijie.business.bean;

public class ShopInfoBean extends BaseBean {


    public Info info;

    public static class Info {
        public String supplier_id;
        public String supplier_name;
        public String user_id;
        public String type_id;
        public String contacts_phone;
        public String province;
        public String city;
        public String district;
        public String address;
        public String tel;
        public String shop_logo;
        /**
         * Latitude and longitude arrive as strings and need parsing before any numeric use.
         */
        public String lat;
        public String lon;
        public String email;
        public String shop_info;
        public String banner;
        public String cat_name;
        public String province_name;
        public String city_name;
        public String district_name;
    }

}
