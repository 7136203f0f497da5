/*
 * Response listing goods with id, name, brief, goods_number, image and shop price, all held as
 * strings.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class Setmeal extends BaseBean {

    public List<Info> info;

    public class Info {
        public String goods_id;
        public String goods_name;
        public String goods_brief;
        public String goods_number;
        public String good_img;
        public String shop_price;
    }

}
