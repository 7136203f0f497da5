/*
 * Response whose info object carries only a supplier_id string.
 */
package com.cm.hunshijie.business.bean;

public class CreateShop extends BaseBean {

    public Info info;

    public class Info {

        public String supplier_id;
    }
}
