/*
 * Lists crossing number entries with a red Delete action on each row and reports delete taps by
 * position through OnHistoryClick. Removing the item and notifying the adapter are left to the
 * callback's owner. The action is set up once in onCreateViewHolder because it is the same for
 * every row.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.quatetia.model.CrossingNumberModel;

import java.util.ArrayList;

/**
 * The crossing pairs: number, amount and a delete control.
 */
public class CrossingNumberAdapter extends RecyclerView.Adapter<RowHolder> {
    private Activity activity;
    private ArrayList<CrossingNumberModel> list;
    private OnHistoryClick onHistoryClick;

    public CrossingNumberAdapter(Activity activity, ArrayList<CrossingNumberModel> list, OnHistoryClick onHistoryClick) {
        this.activity = activity;
        this.list = list;
        this.onHistoryClick = onHistoryClick;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(parent);
        holder.txtAction.setVisibility(View.VISIBLE);
        holder.txtAction.setText("Delete");
        holder.txtAction.setBackgroundResource(R.drawable.fill_red);
        // The position is read at tap time rather than captured at bind, so it stays correct after
        // recycling and earlier removals. It may be NO_POSITION while a change is animating.
        holder.txtAction.setOnClickListener(v -> onHistoryClick.onDelete(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        CrossingNumberModel model = list.get(position);
        // Only the title and value are set; both middle lines get null and stay hidden.
        holder.bind(model.getNumber(), null, null, activity.getString(R.string.currency_symbol) + model.getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnHistoryClick {
        void onDelete(int pos);
    }
}
