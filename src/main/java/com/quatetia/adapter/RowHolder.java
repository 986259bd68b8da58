package com.quatetia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;

/**
 * Holder of the shared text row (item_row): a title, two smaller lines, a value on the right and
 * an action that stays hidden unless an adapter shows it.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    /**
     * bind never touches txtAction. An adapter that shows it must set its text, background and
     * listener itself.
     */
    public TextView txtTitle, txtSub, txtExtra, txtValue, txtAction;

    public RowHolder(ViewGroup parent) {
        // The row is inflated against the parent but not attached, so RecyclerView supplies the
        // layout params and attaches it itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        txtTitle = itemView.findViewById(R.id.txtTitle);
        txtSub = itemView.findViewById(R.id.txtSub);
        txtExtra = itemView.findViewById(R.id.txtExtra);
        txtValue = itemView.findViewById(R.id.txtValue);
        txtAction = itemView.findViewById(R.id.txtAction);
    }

    /**
     * Sets the texts; an empty or null line is hidden.
     */
    public void bind(CharSequence title, CharSequence sub, CharSequence extra, CharSequence value) {
        show(txtTitle, title);
        show(txtSub, sub);
        show(txtExtra, extra);
        show(txtValue, value);
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so a hidden line takes no space in the row.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
