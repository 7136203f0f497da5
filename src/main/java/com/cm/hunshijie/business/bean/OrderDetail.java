/*
 * Response for a single order, where info groups four nested records: the order with its status,
 * buyer and address fields, the goods line with prices and quantity, the shop with its contact
 * phone, and the payment summary. All values are strings, so numbers such as goods_price or
 * subtotal must be parsed by callers.
 */
package com.cm.hunshijie.business.bean;

public class OrderDetail extends BaseBean {

    public Info info;

    public class pay_info {

        public String order_id;
        public String order_sn_id;
        public String order_amount;
        public String notify;
    }

    public class shop_info {

        public String supplier_id;
        public String supplier_name;
        public String contacts_phone;
    }

    public class goods {

        public String market_price;
        public String goods_price;
        public String goods_number;
        public String subtotal;
        public String goods_name;
        public String url;
        public String image;

    }

    public class Order {

        public String order_id;
        public String order_sn;
        public String order_status;
        public String pay_status;
        public String shipping_status;
        public String pay_name;
        public String user_id;
        public String username;
        public String province;
        public String province_name;
        public String city;
        public String city_name;
        public String district;
        public String district_name;
        public String address;
        public String mobile;
        public String email;
    }

    /**
     * Each field has the same name as its class, so each field's type is the same-named nested
     * class.
     */
    public class Info {

        public Order order;
        public goods goods;
        public shop_info shop_info;
        public pay_info pay_info;
    }
}
