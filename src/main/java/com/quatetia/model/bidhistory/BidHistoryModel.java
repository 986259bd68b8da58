/*
 * Bid history reply: data is the list of placed bids, and bidhistory_text carries an extra text
 * from its JSON field.
 */
package com.quatetia.model.bidhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatetia.model.ReplyModel;

import java.util.List;

public class BidHistoryModel extends ReplyModel<List<BidHistoryData>> {
    @SerializedName("bidhistory_text")
    @Expose
    private String bidhistory_text;

    public String getBidhistory_text() {
        return bidhistory_text;
    }
}
