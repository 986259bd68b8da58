/*
 * Shows each result item as a RowHolder row: the game name as the title, the date as the subtitle
 * and the number as the value. The extra line gets null and stays hidden. No click listener is
 * set, so the rows are display only.
 */
package com.quatetia.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.model.result.ResultData;

import java.util.ArrayList;

/**
 * Declared results: game name, date and number.
 */
public class ResultAdapter extends RecyclerView.Adapter<RowHolder> {
    private ArrayList<ResultData> list;

    public ResultAdapter(ArrayList<ResultData> list) {
        this.list = list;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ResultData item = list.get(position);
        holder.bind(item.getResult_game_name(), item.getResult_date(), null, item.getResult_number());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
