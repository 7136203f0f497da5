package com.cm.hunshijie.business.bean;

/**
 * Envelope of every API answer: code 0 is success, otherwise msg tells what went wrong.
 */
public class BaseBean {

    public int code;
    public String msg;

    /**
     * Any code other than 0, negative ones too, counts as a failure.
     */
    public boolean isOk() {
        return code == 0;
    }

    public String getError() {
        return msg;
    }
}
