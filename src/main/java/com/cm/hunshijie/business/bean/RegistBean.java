/*
 * Response whose info holds a user name and supplier id.
 */
package com.cm.hunshijie.business.bean;

public class RegistBean extends BaseBean {


    public info info;

    public class info {

        public String user_name;
        public String supplier_id;
    }
}
