/*
 * Response listing shop types, each an id, name and image string.
 */
package com.cm.hunshijie.business.bean;

import java.util.List;

public class ShopTypeListBean extends BaseBean{

    public List<Info> info;

    public class Info {

        public String id;
        public String name;
        public String img;
    }
}
