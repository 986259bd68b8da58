package com.quatetia.model;

/**
 * One harup cell: a digit in group A or B, the amount typed for it and whether that amount breaks
 * the bid ratio.
 */
public class HarupModel extends JodiModel {
    /**
     * The group letter is stored exactly as given; this class never checks it.
     */
    private String type;

    public HarupModel(String number, String bidAmt, String type) {
        super(number, bidAmt);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
