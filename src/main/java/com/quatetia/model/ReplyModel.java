package com.quatetia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shape of every backend reply: a code ("1" done, "0" refused, "2" unknown user), a message
 * and the data, typed by each reply's subclass.
 */
public class ReplyModel<T> {
    /**
     * The code is a string, not a boolean, so compare it with "1" using equals.
     */
    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson resolves T from the subclass's type argument. The field stays null when a reply has no
     * "data" key.
     */
    @SerializedName("data")
    @Expose
    private T data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
