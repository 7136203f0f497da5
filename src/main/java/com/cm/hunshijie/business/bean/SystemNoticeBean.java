/*
 * Plain notice pair of a type and a text, not a BaseBean response.
 */
package com.cm.hunshijie.business.bean;

public class SystemNoticeBean {

    public String type;
    public String txt;
}
