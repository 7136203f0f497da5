/*
 * Dialog notice record; haveUnRead is true only when unread is exactly "1".
 */
package com.cm.hunshijie.business.bean;

public class NoticBean extends BaseBean {

    public String unread;
    public String dialog_id;
    public String last_message;
    public String time;
    public String param;

    public boolean haveUnRead() {
        return unread.equals("1");
    }


}
