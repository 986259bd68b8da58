package com.quatetia.adapter;

import android.app.Activity;

import com.quatetia.model.HarupModel;
import com.quatetia.model.JodiModel;

import java.util.ArrayList;

/**
 * JodiAdapter's cells for harup digits, each labelled with its group A or B.
 */
public class HarupAdapter extends JodiAdapter {

    public HarupAdapter(Activity activity, ArrayList<HarupModel> list, OnHarupClick onHarupClick, int bidRatio) {
        // The method reference turns OnHarupClick into OnJodiClick, so harup edits report
        // positions exactly as jodi edits do.
        super(activity, list, onHarupClick::onBidAmountChange, bidRatio);
    }

    @Override
    protected String label(JodiModel model) {
        // The cast holds only while the list holds HarupModel items.
        return ((HarupModel) model).getType() + " " + model.getNumber();
    }

    public interface OnHarupClick {
        void onBidAmountChange(int pos);
    }
}
