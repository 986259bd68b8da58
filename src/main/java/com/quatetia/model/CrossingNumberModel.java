package com.quatetia.model;

/**
 * One crossing pair with the amount bid on it.
 */
public class CrossingNumberModel {
    /**
     * Both values are kept as the strings given; the amount is never parsed here.
     */
    private String number, amount;

    public CrossingNumberModel(String number, String amount) {
        this.number = number;
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }
}
