/*
 * Shows wallet history entries as RowHolder rows with a description, a date and a signed amount.
 * The amount is green for credits and red otherwise.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.quatetia.model.wallet_history.WalletHistory;

import java.util.ArrayList;

/**
 * Wallet entries: description, date and the amount as a credit (status "1") or a debit.
 */
public class WalletHistoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private Activity activity;
    private ArrayList<WalletHistory> list;

    public WalletHistoryAdapter(Activity activity, ArrayList<WalletHistory> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        WalletHistory item = list.get(position);
        // Only status "1" counts as a credit; null or any other value is shown as a debit. For
        // example, an amount of 200 with status "0" shows "- ", then the currency symbol, then
        // 200.
        boolean credit = "1".equals(item.getWallet_status());
        holder.bind(item.getWallet_desc(), item.getWallet_date(), null,
                (credit ? "+ " : "- ") + activity.getString(R.string.currency_symbol) + item.getWallet_amount());
        // The color is set on every bind because holders are recycled; otherwise a row could keep
        // the previous row's color.
        holder.txtValue.setTextColor(ContextCompat.getColor(activity, credit ? R.color.green : R.color.red));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
