package com.quatetia.model;

/**
 * One jodi cell: its two-digit number, the amount typed for it and whether that amount breaks the
 * bid ratio.
 */
public class JodiModel {
    private String number, bidAmt;
    /**
     * error starts false and changes only through setError. bidAmt stays settable so a cell keeps
     * the text typed into it.
     */
    private boolean error;

    public JodiModel(String number, String bidAmt) {
        this.number = number;
        this.bidAmt = bidAmt;
    }

    public String getNumber() {
        return number;
    }

    public String getBidAmt() {
        return bidAmt;
    }

    public void setBidAmt(String bidAmt) {
        this.bidAmt = bidAmt;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
