/*
 * Maps one result entry from JSON onto four private string fields: id, game name, date and number.
 * Gson binds each field by its @SerializedName key, and each field has a plain getter and setter.
 */
package com.quatetia.model.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData {
    @SerializedName("result_id")
    @Expose
    private String result_id;

    @SerializedName("result_game_name")
    @Expose
    private String result_game_name;

    @SerializedName("result_date")
    @Expose
    private String result_date;

    @SerializedName("result_number")
    @Expose
    private String result_number;

    public String getResult_id() {
        return result_id;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }

    public String getResult_game_name() {
        return result_game_name;
    }

    public void setResult_game_name(String result_game_name) {
        this.result_game_name = result_game_name;
    }

    public String getResult_date() {
        return result_date;
    }

    public void setResult_date(String result_date) {
        this.result_date = result_date;
    }

    public String getResult_number() {
        return result_number;
    }

    public void setResult_number(String result_number) {
        this.result_number = result_number;
    }
}
