/*
 * Shows each bid detail item as a RowHolder row: the number as the title, a "Group X" line only
 * when a group is present, and the amount after the currency symbol string. The list reference is
 * kept as given, so changes to the caller's list appear once the adapter is notified.
 */
package com.quatetia.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.quatetia.model.bidhistory.BidDetailsItem;

import java.util.ArrayList;

/**
 * A bid's numbers in the bid history dialog: number, group (harup only) and amount.
 */
public class BidAdapter extends RecyclerView.Adapter<RowHolder> {
    private Context context;
    private ArrayList<BidDetailsItem> list;

    public BidAdapter(Context context, ArrayList<BidDetailsItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        BidDetailsItem item = list.get(position);
        // A null or empty group passes null, which RowHolder hides. The third line is always null,
        // so it stays hidden.
        holder.bind(item.number, item.group == null || item.group.isEmpty() ? null : "Group " + item.group, null,
                context.getString(R.string.currency_symbol) + item.amount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
