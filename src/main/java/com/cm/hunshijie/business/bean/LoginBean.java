/*
 * Response whose info payload is one UserInfo record.
 */
package com.cm.hunshijie.business.bean;

public class LoginBean extends BaseBean {

    public UserInfo info;
}
