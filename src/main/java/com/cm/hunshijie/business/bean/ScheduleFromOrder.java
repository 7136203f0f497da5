/*
 * Response whose info.canPreOrder is true only when status equals "0".
 */
package com.cm.hunshijie.business.bean;

public class ScheduleFromOrder extends BaseBean {

    public Info info;

    public class Info {
        public String status;

        public boolean canPreOrder() {
            return status.equals("0");
        }
    }
}
