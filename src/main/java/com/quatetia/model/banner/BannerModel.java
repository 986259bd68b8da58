/*
 * Banner list reply: data is a list of banner images, plus the dashboard_status string from the
 * JSON field of that name.
 */
package com.quatetia.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class BannerModel extends ReplyModel<ArrayList<BannerData>> {
    @SerializedName("dashboard_status")
    @Expose
    private String dashboard_status;

    public String getDashboard_status() {
        return dashboard_status;
    }
}
