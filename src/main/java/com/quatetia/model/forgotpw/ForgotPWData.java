/*
 * Holds the three strings that Gson reads from the verify_mobile, verify_id and verify_msg keys of
 * a JSON reply, each with a plain getter and setter. Being Serializable, the object can be written
 * whole by Java serialization.
 */
package com.quatetia.model.forgotpw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPWData implements Serializable {
    /**
     * Gson fills this field from the "verify_mobile" key; the field's own name does not change
     * the JSON mapping.
     */
    @SerializedName("verify_mobile")
    @Expose
    private String verifyMobile;

    /**
     * Filled from the "verify_id" key; Gson leaves it null when the reply has no such key.
     */
    @SerializedName("verify_id")
    @Expose
    private String verifyId;

    @SerializedName("verify_msg")
    @Expose
    private String verifyMsg;

    public String getVerifyMobile() {
        return verifyMobile;
    }

    public void setVerifyMobile(String verifyMobile) {
        this.verifyMobile = verifyMobile;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyMsg() {
        return verifyMsg;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }
}
