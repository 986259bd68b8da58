/*
 * Gson model for one withdrawal record as returned by the server, with each JSON key mapped onto a
 * String field of the same name. Getters and setters only read or assign, without parsing or
 * checking values, and the class can be passed through Java serialization.
 */
package com.quatetia.model.withdraw_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the record be put into an Intent or Bundle whole. Only the String fields are
 * serialized, and they need no custom handling.
 */
public class WithdrawHistoryData implements Serializable {

    /**
     * SerializedName ties the field to its exact JSON key. Expose only takes effect when the Gson
     * instance is built to exclude fields without that annotation.
     */
    @SerializedName("withdraw_type")
    @Expose
    private String withdraw_type;
    @SerializedName("withdraw_mobile")
    @Expose
    private String withdraw_mobile;
    @SerializedName("withdraw_id")
    @Expose
    private String withdraw_id;
    /**
     * The amount stays a String exactly as sent. Callers that do arithmetic must parse it
     * themselves and handle a null or malformed value.
     */
    @SerializedName("withdraw_amount")
    @Expose
    private String withdraw_amount;
    @SerializedName("withdraw_desc")
    @Expose
    private String withdraw_desc;
    @SerializedName("withdraw_status")
    @Expose
    private String withdraw_status;
    /**
     * All three timestamps are kept as raw text and are never converted to dates here.
     */
    @SerializedName("withdraw_request_at")
    @Expose
    private String withdraw_request_at;
    /**
     * Gson leaves a field null when its key is absent, so completion and cancellation fields may
     * be null for a request still pending.
     */
    @SerializedName("completed_at")
    @Expose
    private String completed_at;
    @SerializedName("cancelled_at")
    @Expose
    private String cancelled_at;
    @SerializedName("cancelled_reason")
    @Expose
    private String cancelled_reason;

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getWithdraw_mobile() {
        return withdraw_mobile;
    }

    public void setWithdraw_mobile(String withdraw_mobile) {
        this.withdraw_mobile = withdraw_mobile;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public String getWithdraw_desc() {
        return withdraw_desc;
    }

    public void setWithdraw_desc(String withdraw_desc) {
        this.withdraw_desc = withdraw_desc;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getWithdraw_request_at() {
        return withdraw_request_at;
    }

    public void setWithdraw_request_at(String withdraw_request_at) {
        this.withdraw_request_at = withdraw_request_at;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(String completed_at) {
        this.completed_at = completed_at;
    }

    public String getCancelled_at() {
        return cancelled_at;
    }

    public void setCancelled_at(String cancelled_at) {
        this.cancelled_at = cancelled_at;
    }

    public String getCancelled_reason() {
        return cancelled_reason;
    }

    public void setCancelled_reason(String cancelled_reason) {
        this.cancelled_reason = cancelled_reason;
    }
}
