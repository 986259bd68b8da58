/*
 * Each row shows the text from label(), which subclasses override, and an EditText bound to the
 * model's bid amount. The holder is its own TextWatcher: it writes user edits back into the model
 * in the shared list, checks them against bidRatio, and reports them by position. A binding flag
 * set around onBindViewHolder keeps the adapter's own setText from counting as user input. The
 * models therefore hold the typed amounts and error flags, and rows are redrawn from them when
 * rebound.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.quatetia.model.JodiModel;

import java.util.ArrayList;

/**
 * A cell per number with an amount field. Each edit stores the amount in its model, flags it as an
 * error when it is not a multiple of the bid ratio, and reports the position.
 */
public class JodiAdapter extends RecyclerView.Adapter<JodiAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<? extends JodiModel> list;
    private OnJodiClick onJodiClick;
    /**
     * Divisor that each non-empty amount must divide evenly. For example, with 10, "50" passes and
     * "55" is flagged (55 % 10 = 5).
     */
    private int bidRatio;

    public JodiAdapter(Activity activity, ArrayList<? extends JodiModel> list, OnJodiClick onJodiClick, int bidRatio) {
        this.activity = activity;
        this.list = list;
        this.onJodiClick = onJodiClick;
        this.bidRatio = bidRatio;
    }

    /**
     * The text shown above a cell's amount field.
     */
    protected String label(JodiModel model) {
        return model.getNumber();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_jodi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JodiModel model = list.get(position);
        // setText below calls afterTextChanged right away. The flag makes the watcher ignore that
        // call, so rebinding a recycled row neither writes into the model nor reports a change.
        holder.binding = true;
        holder.txtNumber.setText(label(model));
        holder.etAmount.setText(model.getBidAmt());
        // The background comes from the stored error flag, so a recycled row does not keep the
        // previous row's red state.
        holder.etAmount.setBackgroundResource(model.isError() ? R.drawable.et_bg_error : R.drawable.et_bg);
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        TextView txtNumber;
        EditText etAmount;
        /**
         * True only while onBindViewHolder is filling this holder.
         */
        boolean binding;

        ViewHolder(View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            etAmount = itemView.findViewById(R.id.etAmount);
            etAmount.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // NO_POSITION (-1) means the holder is not tied to a row, for example during removal,
            // so there is no model to update.
            int position = getAdapterPosition();
            if (binding || position == RecyclerView.NO_POSITION) {
                return;
            }
            JodiModel model = list.get(position);
            String amount = s.toString().trim();
            model.setBidAmt(amount);
            // Empty input clears the error. Otherwise the float value's remainder by bidRatio must
            // be zero: with a ratio of 5, "25" and "25.0" pass, while "12" (remainder 2) and "2.5"
            // are flagged.
            model.setError(!amount.isEmpty() && Float.parseFloat(amount) % bidRatio != 0);
            etAmount.setBackgroundResource(model.isError() ? R.drawable.et_bg_error : R.drawable.et_bg);
            // Called after the model is updated, so the listener reads the new amount and error
            // flag from the list.
            onJodiClick.onBidAmountChange(position);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public interface OnJodiClick {
        void onBidAmountChange(int pos);
    }
}
