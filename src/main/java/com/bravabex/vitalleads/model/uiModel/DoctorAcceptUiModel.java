/*
 * Gson-mapped record of eight strings, each bound by @SerializedName to the JSON key written in
 * its annotation, with one getter and one setter per field. Implementing Serializable lets a whole
 * instance be passed through Java serialization, which works because every field is a String.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorAcceptUiModel implements Serializable {

    @SerializedName("docid")
    private String docid;

    @SerializedName("docname")
    private String docname;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Gson matches the case-sensitive key in the annotation to the field, not the
     * gethName/sethName method names. A response whose key differs only in case leaves this field
     * null.
     */
    @SerializedName("hName")
    private String hName;

    @SerializedName("status")
    private String status;

    @SerializedName("InviteKey")
    private String InviteKey;

    @SerializedName("mail")
    private String mail;

    @SerializedName("hKey")
    private String hKey;


    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String gethName() {
        return hName;
    }

    public void sethName(String hName) {
        this.hName = hName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInviteKey() {
        return InviteKey;
    }

    /**
     * The capitalised field name differs from the lowercase parameter, so the assignment resolves
     * to the field without this.
     */
    public void setInviteKey(String inviteKey) {
        InviteKey = inviteKey;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String gethKey() {
        return hKey;
    }

    public void sethKey(String hKey) {
        this.hKey = hKey;
    }
}
