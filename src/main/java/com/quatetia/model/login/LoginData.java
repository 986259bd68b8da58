/*
 * Holds the user block of a login reply; Gson fills each field from the JSON key named in its
 * annotation.
 */
package com.quatetia.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user.
 */
public class LoginData {
    /**
     * No setters exist, so Gson's field reflection is the only way these values get set.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserImage() {
        return userImage;
    }
}
