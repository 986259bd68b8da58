/*
 * Shows a list of withdraw requests in a RecyclerView. Each row is inflated from
 * item_withdraw_history, its views are bound in the holder's constructor, and bindData fills them
 * from one WithdrawHistoryData item. The status string picks one of three looks. "1" is completed
 * and shows the completion date, "2" is cancelled and shows the cancellation date and reason, and
 * anything else is pending with the date row hidden. The constructor keeps the caller's list
 * rather than a copy, so changes to it show only after the caller notifies the adapter.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatetia.R;
import com.quatetia.model.withdraw_history.WithdrawHistoryData;

import java.util.ArrayList;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is replaced by the constructor argument. That argument must not be null,
     * because getItemCount and onBindViewHolder use it directly.
     */
    private ArrayList<WithdrawHistoryData> list = new ArrayList<>();
    /**
     * Supplies the currency symbol string and the status background drawables used in bindData.
     */
    private Activity activity;
    private OnHistoryClick onHistoryClick;

    public WithdrawHistoryAdapter(Activity activity, ArrayList<WithdrawHistoryData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so that the layout params from the row XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_history, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Every holder comes from onCreateViewHolder, which only creates ViewHolder, so the cast
     * holds. position indexes list directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(list.get(position), position, (ViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the adapter position as the item id, so ids follow position and not item
        // identity.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCancelReason)
        TextView txtCancelReason;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtRDate)
        TextView txtRDate;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.linearDate)
        LinearLayout linearDate;
        @BindView(R.id.lbDate)
        TextView lbDate;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.lbReason)
        TextView lbReason;
        @BindView(R.id.txtMob)
        TextView txtMob;


        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the annotated fields through the matching binding class. This must run before
            // bindData touches any view.
            ButterKnife.bind(this, convertView);
        }

        /**
         * Each branch sets the visibility of the date row, the reason label and the reason text
         * explicitly. Holders are recycled, so without this a row that once showed a cancelled
         * item would keep its reason visible. withdraw_amount and withdraw_status must be
         * non-null, because trim and equalsIgnoreCase are called on them. Example: amount " 500 "
         * shows as the currency symbol followed by "500".
         */
        void bindData(final WithdrawHistoryData withdrawHistoryData, final int position, final ViewHolder holder) {
            txtAmount.setText(activity.getString(R.string.currency_symbol) + withdrawHistoryData.getWithdraw_amount().trim());
            txtRDate.setText(withdrawHistoryData.getWithdraw_request_at());
            txtDesc.setText(withdrawHistoryData.getWithdraw_desc());
            txtMob.setText(withdrawHistoryData.getWithdraw_type() + " | " + withdrawHistoryData.getWithdraw_mobile());
            // The status compare ignores case, but only the exact strings "1" and "2" select
            // completed or cancelled.
            if (withdrawHistoryData.getWithdraw_status().equalsIgnoreCase("1")) {
                linearDate.setVisibility(View.VISIBLE);
                lbDate.setText(R.string.com_date);
                txtDate.setText(withdrawHistoryData.getCompleted_at());
                lbReason.setVisibility(View.GONE);
                txtCancelReason.setVisibility(View.GONE);
                txtStatus.setText("Completed");
                txtStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.fill_green));
            } else if (withdrawHistoryData.getWithdraw_status().equalsIgnoreCase("2")) {
                linearDate.setVisibility(View.VISIBLE);
                lbDate.setText(R.string.can_date);
                txtDate.setText(withdrawHistoryData.getCancelled_at());
                lbReason.setVisibility(View.VISIBLE);
                txtCancelReason.setVisibility(View.VISIBLE);
                txtCancelReason.setText(withdrawHistoryData.getCancelled_reason());
                txtStatus.setText("Cancelled");
                txtStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.fill_red));
            } else {
                lbReason.setVisibility(View.GONE);
                txtCancelReason.setVisibility(View.GONE);
                linearDate.setVisibility(View.GONE);
                lbDate.setText(R.string.com_date);
                txtStatus.setText("Pending");
                txtStatus.setBackground(ContextCompat.getDrawable(activity, R.drawable.fill_pending));
            }
            txtRDate.setText(withdrawHistoryData.getWithdraw_request_at());
        }

    }

    /**
     * Callback that receives the position of a clicked row.
     */
    public interface OnHistoryClick {
        void onCardClick(int pos);
    }
}
