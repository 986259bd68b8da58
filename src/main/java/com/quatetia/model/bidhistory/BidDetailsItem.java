package com.quatetia.model.bidhistory;

/**
 * One number of a bid with its amount and, for harup, its group. Field names double as JSON keys.
 */
public class BidDetailsItem {
    /**
     * group is filled for harup bids; Gson leaves it null when the key is absent.
     */
    public String number, amount, group;
}
