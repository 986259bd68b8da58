package com.quatetia.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatetia.model.ReplyModel;

/**
 * Reply of login, sign-up and OTP verification; stored whole in the session after a sign-in.
 */
public class LoginModel extends ReplyModel<LoginData> {
    /**
     * Sent outside data. signIn stores it in the session before setting the login flag.
     */
    @SerializedName("dashboard_status")
    @Expose
    private String dashboard_status;

    public String getDashboard_status() {
        return dashboard_status;
    }
}
