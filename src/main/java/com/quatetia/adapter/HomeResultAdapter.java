/*
 * Shows today's result items as RowHolder rows and passes a tap on a row to OnGameClick with its
 * position. The title and result number are parsed as HTML, so any markup in them renders as
 * styled text. The time range goes on the second line and yesterday's number on the third.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.model.todays_result.DataItem;

import java.util.ArrayList;

/**
 * Today's results on the home screen: a card per game time with its title, times and number.
 */
public class HomeResultAdapter extends RecyclerView.Adapter<RowHolder> {
    private ArrayList<DataItem> list;
    private OnGameClick onGameClick;

    public HomeResultAdapter(Activity activity, ArrayList<DataItem> list, OnGameClick onGameClick) {
        this.list = list;
        this.onGameClick = onGameClick;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        DataItem item = list.get(position);
        holder.bind(Html.fromHtml(item.getGtTitle()), item.getGtStartTime() + " - " + item.getGtEndTime(),
                "Yesterday: " + item.getYesterdayNumber(), Html.fromHtml(item.getResultNumber()));
        // The listener is reassigned on every bind. Reading getAdapterPosition at tap time keeps
        // the position correct after items move.
        holder.itemView.setOnClickListener(v -> onGameClick.onCardClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnGameClick {
        void onCardClick(int pos);
    }
}
