/*
 * Lists bid history entries as RowHolder rows and passes each row tap to OnHistoryClick with the
 * tapped position. Looking up the bid's details is left to the caller. Each row shows the game
 * name, game type, bid date and the total after the currency symbol. RowHolder hides any null or
 * empty text.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.quatetia.model.bidhistory.BidHistoryData;

import java.util.ArrayList;

/**
 * The user's bids: game time, game type, date and total; a tap asks for the bid's details.
 */
public class BidHistoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private Activity activity;
    private ArrayList<BidHistoryData> list;
    private OnHistoryClick onHistoryClick;

    public BidHistoryAdapter(Activity activity, ArrayList<BidHistoryData> list, OnHistoryClick onHistoryClick) {
        this.activity = activity;
        this.list = list;
        this.onHistoryClick = onHistoryClick;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(parent);
        // The listener is set once per holder and reads the position at tap time, so a recycled
        // holder reports its current row. During a layout change that position can be
        // RecyclerView.NO_POSITION (-1), and the callback receives it unchanged.
        holder.itemView.setOnClickListener(v -> onHistoryClick.onCardClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        BidHistoryData item = list.get(position);
        holder.bind(item.getGameName(), item.getGameType(), item.getBidDate(),
                activity.getString(R.string.currency_symbol) + item.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnHistoryClick {
        void onCardClick(int pos);
    }
}
