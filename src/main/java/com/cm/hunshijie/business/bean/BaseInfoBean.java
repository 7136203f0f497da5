/*
 * Response whose info payload is one plain string beside BaseBean's fields.
 */
package com.cm.hunshijie.business.bean;

public class BaseInfoBean extends BaseBean{

    public String info;
}
