package com.quatetia.model.forgotpw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so an instance can be put in an Intent or Bundle; every field must stay
 * serializable.
 */
public class ForgotPWData implements Serializable {
    /**
     * Gson fills this field from the "verify_mobile" key, so the email-named field and accessors
     * carry whatever that key holds; renaming the Java field leaves the JSON mapping unchanged.
     */
    @SerializedName("verify_mobile")
    @Expose
    private String verifyEmail;

    @SerializedName("verify_id")
    @Expose
    private String verifyId;

    @SerializedName("verify_msg")
    @Expose
    private String verifyMsg;

    public String getVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(String verifyEmail) {
        this.verifyEmail = verifyEmail;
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
