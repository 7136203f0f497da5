/*
 * Supplier account record: ids, name, status, attestation and last check, all strings.
 */
package com.cm.hunshijie.business.bean;

public class UserInfo {

    public String supplier_id;
    public String supplier_user_id;
    public String supplier_name;
    public String status;
    public String attestation;
    public String supplier_last_check;
}
