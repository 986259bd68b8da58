/*
 * Describes one game time slot as seven strings: id, title, start and end times, an expiry value,
 * and the current and previous result numbers. An instance is filled through the seven-argument
 * constructor, or through the empty constructor and the setters. Serializable lets the whole
 * object be written by Java serialization.
 */
package com.quatetia.model.game_time;

import java.io.Serializable;

public class GameTimeData implements Serializable {

    /**
     * Times and numbers keep whatever text format the supplier used. Nothing here parses or
     * validates them, so ordering start against end, or checking expiry, is left to callers.
     */
    public String gt_id, gt_title, gt_start_time, gt_end_time,gt_expire,result_number,yesterday_number;

    public GameTimeData() {
    }

    /**
     * All seven parameters are Strings, so argument order is the only guard. Swapping
     * gt_start_time and gt_end_time, or result_number and yesterday_number, compiles without error
     * and silently stores the wrong values.
     */
    public GameTimeData(String gt_id, String gt_title, String gt_start_time, String gt_end_time, String gt_expire, String result_number, String yesterday_number) {
        this.gt_id = gt_id;
        this.gt_title = gt_title;
        this.gt_start_time = gt_start_time;
        this.gt_end_time = gt_end_time;
        this.gt_expire = gt_expire;
        this.result_number=result_number;
        this.yesterday_number=yesterday_number;
    }

    public String getResult_number() {
        return result_number;
    }

    public void setResult_number(String result_number) {
        this.result_number = result_number;
    }

    public String getYesterday_number() {
        return yesterday_number;
    }

    public void setYesterday_number(String yesterday_number) {
        this.yesterday_number = yesterday_number;
    }

    public String getGt_expire() {
        return gt_expire;
    }

    public void setGt_expire(String gt_expire) {
        this.gt_expire = gt_expire;
    }

    public String getGt_id() {
        return gt_id;
    }

    public void setGt_id(String gt_id) {
        this.gt_id = gt_id;
    }

    public String getGt_title() {
        return gt_title;
    }

    public void setGt_title(String gt_title) {
        this.gt_title = gt_title;
    }

    public String getGt_start_time() {
        return gt_start_time;
    }

    public void setGt_start_time(String gt_start_time) {
        this.gt_start_time = gt_start_time;
    }

    public String getGt_end_time() {
        return gt_end_time;
    }

    public void setGt_end_time(String gt_end_time) {
        this.gt_end_time = gt_end_time;
    }
}
