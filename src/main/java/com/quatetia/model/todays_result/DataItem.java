/*
 * Represents one result entry of the JSON reply that TodaysResultModel maps. Gson binds ten keys
 * through @SerializedName onto private string fields, whose camel-case names differ from the
 * snake-case keys. The same type serves both each element of that model's data list and its single
 * todayResult object, so both places share one key set.
 */
package com.quatetia.model.todays_result;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("result_date")
    private String resultDate;

    @SerializedName("result_id")
    private String resultId;

    @SerializedName("result_number")
    private String resultNumber;

    /**
     * "time" and "result_time" are separate keys with separate fields; nothing here relates the
     * two or parses either value.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("result_time")
    private String resultTime;

    @SerializedName("gt_id")
    private String gtId;

    /**
     * Slot start and end times arrive as raw strings, and any comparison or formatting happens
     * outside this class.
     */
    @SerializedName("gt_end_time")
    private String gtEndTime;

    @SerializedName("gt_title")
    private String gtTitle;

    @SerializedName("gt_start_time")
    private String gtStartTime;

    /**
     * Gson leaves this null when the reply omits the key, so display code should check it first.
     */
    @SerializedName("yesterday_number")
    private String yesterdayNumber;

    public String getYesterdayNumber(){
        return yesterdayNumber;
    }

    public void setYesterdayNumber(String yesterdayNumber){
        this.yesterdayNumber = yesterdayNumber;
    }

    public String getResultDate(){
        return resultDate;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setResultId(String resultId){
        this.resultId = resultId;
    }

    public void setResultNumber(String resultNumber){
        this.resultNumber = resultNumber;
    }

    public String getResultTime(){
        return resultTime;
    }

    public void setResultTime(String resultTime){
        this.resultTime = resultTime;
    }

    public void setGtEndTime(String gtEndTime){
        this.gtEndTime = gtEndTime;
    }

    public void setGtTitle(String gtTitle){
        this.gtTitle = gtTitle;
    }

    public void setTime(String time){
        this.time = time;
    }

    public void setGtId(String gtId){
        this.gtId = gtId;
    }

    public void setGtStartTime(String gtStartTime){
        this.gtStartTime = gtStartTime;
    }

    public String getResultId(){
        return resultId;
    }

    public String getResultNumber(){
        return resultNumber;
    }

    public String getGtEndTime(){
        return gtEndTime;
    }

    public String getGtTitle(){
        return gtTitle;
    }

    public String getTime(){
        return time;
    }

    public String getGtId(){
        return gtId;
    }

    public String getGtStartTime(){
        return gtStartTime;
    }
}
