package com.quatetia.model.bidhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One placed bid: the game time it was placed on, the game type, when, its total and each number.
 */
public class BidHistoryData {
    /**
     * Holds the game time's title, not the game: BidTest expects "Day Market" here.
     */
    @SerializedName("game_name")
    @Expose
    private String gameName;

    @SerializedName("game_type")
    @Expose
    private String gameType;

    @SerializedName("bid_date")
    @Expose
    private String bidDate;

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    /**
     * Kept in the order the backend sends; BidTest reads entries by position, e.g. index 1 is the
     * second number bid.
     */
    @SerializedName("bid_details")
    @Expose
    private List<BidDetailsItem> bidDetails;

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getBidDate() {
        return bidDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<BidDetailsItem> getBidDetails() {
        return bidDetails;
    }
}
