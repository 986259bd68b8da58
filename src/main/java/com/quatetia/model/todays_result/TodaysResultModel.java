/*
 * Maps a whole JSON reply. It holds a success and message pair, a list of DataItem entries, one
 * separate todayResult DataItem, and five text strings keyed news_* and home_*. Gson fills every
 * field by its @SerializedName key, and the getters hand back the stored references directly.
 */
package com.quatetia.model.todays_result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodaysResultModel {
    /**
     * The list reference is returned and replaced as is. A reply without "data" leaves it null
     * rather than empty, so loops over getData() must check first.
     */
    @SerializedName("data")
    private List<DataItem> data;

    /**
     * Parsed as its own object from the "todayResult" key, independent of the data list.
     */
    @SerializedName("todayResult")
    private DataItem todayResult;

    /**
     * success is a string, not a boolean, so callers compare it as text against whatever value the
     * reply sends.
     */
    @SerializedName("success")
    private String success;

    @SerializedName("message")
    private String message;

    /**
     * The three fields named home_text1_click, home_text1 and home_label1 are bound to the keys
     * news_text_click, news_text and news_label. Because the annotation decides the mapping, the
     * home_* accessors return the news_* values.
     */
    @SerializedName("news_text_click")
    private String home_text1_click;

    @SerializedName("news_text")
    private String home_text1;

    @SerializedName("news_label")
    private String home_label1;

    /**
     * homeText and homeTextClick map straight to the home_text and home_text_click keys.
     */
    @SerializedName("home_text")
    private String homeText;

    @SerializedName("home_text_click")
    private String homeTextClick;

    public DataItem getTodayResult(){
        return todayResult;
    }

    public void setTodayResult(DataItem todayResult){
        this.todayResult = todayResult;
    }

    public String getHome_label1() {
        return home_label1;
    }

    public void setHome_label1(String home_label1) {
        this.home_label1 = home_label1;
    }

    public String getHome_text1() {
        return home_text1;
    }

    public void setHome_text1(String home_text1) {
        this.home_text1 = home_text1;
    }

    public String getHome_text1_click() {
        return home_text1_click;
    }

    public void setHome_text1_click(String home_text1_click) {
        this.home_text1_click = home_text1_click;
    }

    public List<DataItem> getData(){
        return data;
    }

    public String getSuccess(){
        return success;
    }

    public String getMessage(){
        return message;
    }

    public String getHomeTextClick(){
        return homeTextClick;
    }

    public void setHomeTextClick(String homeTextClick){
        this.homeTextClick = homeTextClick;
    }

    public void setData(List<DataItem> data){
        this.data = data;
    }

    public void setSuccess(String success){
        this.success = success;
    }

    public String getHomeText(){
        return homeText;
    }

    public void setHomeText(String homeText){
        this.homeText = homeText;
    }

    public void setMessage(String message){
        this.message = message;
    }
}
