/*
 * Feeds a list of NavigationItem entries into a drawer RecyclerView as two row kinds: clickable
 * navigation rows and plain section headers. Each navigation row is highlighted when its position
 * matches the selected position set through selectPosition or the position currently under a
 * finger, tracked by the touch listener. Both positions live in adapter fields, and changing
 * either one refreshes only the old and new rows. Taps are passed as adapter positions to the
 * registered NavigationDrawerCallbacks, if one is set.
 */
package com.quatetia.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter {

    /**
     * The context this adapter was made with, kept no longer than the adapter itself.
     */
    private Context mContext;
    /**
     * Read on every bind and never copied. After changing this list, call a notify method so rows
     * and their captured positions are rebound.
     */
    private List<NavigationItem> mData;
    private NavigationDrawerCallbacks mNavigationDrawerCallbacks;
    /**
     * Defaults to 0, so the first row is highlighted until selectPosition is called.
     */
    private int mSelectedPosition;
    /**
     * -1 means no row is being touched; touchPosition uses this sentinel to skip refreshing.
     */
    private int mTouchedPosition = -1;
    private final int VIEW_ITEM = 1;
    private final int SECTION_ITEM = 0;

    public NavigationDrawerAdapter(List<NavigationItem> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly "1" gives a navigation row, and every other value gives a section
        // header. getType() must not return null, or this throws.
        if (mData.get(position).getType().equalsIgnoreCase("1")) {
            return VIEW_ITEM;
        } else {
            return SECTION_ITEM;
        }
    }

    public NavigationDrawerCallbacks getNavigationDrawerCallbacks() {
        return mNavigationDrawerCallbacks;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks navigationDrawerCallbacks) {
        mNavigationDrawerCallbacks = navigationDrawerCallbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        // getItemViewType returns only these two values, so the null holder is never returned in
        // practice.
        if (viewType == VIEW_ITEM) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_row, viewGroup, false);
            holder = new NavigationHolder(v);
        } else if (viewType == SECTION_ITEM) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_section_row, viewGroup, false);
            holder = new SectionHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NavigationItem navigationItem = mData.get(i);
        // The holder's own view type picks the cast, which keeps it in step with the layout
        // inflated in onCreateViewHolder.
        switch (viewHolder.getItemViewType()) {
            case SECTION_ITEM:
                ((SectionHolder) viewHolder).bind(navigationItem, i, viewHolder);
                break;

            case VIEW_ITEM:
                ((NavigationHolder) viewHolder).bind(navigationItem, i, viewHolder);
                break;
        }
    }

    private class SectionHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        SectionHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtName);

        }

        void bind(NavigationItem navigationItem, int position, final RecyclerView.ViewHolder holder) {
            // Section headers show text only and get no click, touch or highlight handling.
            textView.setText(navigationItem.getText());
        }
    }

    private class NavigationHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        private ImageView img;
        public View view;

        NavigationHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_name);
            img = itemView.findViewById(R.id.img);
            view = itemView.findViewById(R.id.view);

        }

        void bind(NavigationItem navigationItem, final int i, final RecyclerView.ViewHolder holder) {
            textView.setText(navigationItem.getText());

            // A non-empty image URL is loaded asynchronously by Picasso. Otherwise the item's
            // local drawable is shown, so rows must carry one or the other.
            if (!TextUtils.isEmpty(navigationItem.getImageUrl())) {
                Picasso.get().load(navigationItem.getImageUrl()).into(img);
            } else {
                img.setImageDrawable(navigationItem.getDrawable());
            }

            // The listener is replaced on every bind, and it captures the position i given to that
            // bind.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_MOVE:
                            // Returning false for these four actions leaves the event unconsumed,
                            // so the click listener still receives the tap.
                            return false;
                        case MotionEvent.ACTION_UP:
                            // Releasing or cancelling clears the touch highlight; pressing moves
                            // it to this row.
                            touchPosition(-1);
                            return false;
                        case MotionEvent.ACTION_DOWN:
                            touchPosition(i);
                            return false;
                        case MotionEvent.ACTION_CANCEL:
                            touchPosition(-1);
                            return false;
                        default:
                            break;
                    }
                    // Any other action is consumed and goes no further.
                    return true;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNavigationDrawerCallbacks != null) {
                        mNavigationDrawerCallbacks.onNavigationDrawerItemSelected(i);
                    }
                }
            });

            // A row is highlighted if it is selected or touched. For example, with selected 0 and
            // touched 2, rows 0 and 2 get the primary-tint background. Text stays black in both
            // branches.
            if (mSelectedPosition != i && mTouchedPosition != i) {
                itemView.setBackgroundColor(Color.TRANSPARENT);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.opacity_colorPrimary));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }
    }

    private void touchPosition(int position) {
        // The old position is saved before overwriting so both rows can be redrawn. A touch moving
        // from row 1 to row 4 refreshes rows 1 and 4.
        int lastPosition = mTouchedPosition;
        mTouchedPosition = position;
        if (lastPosition >= 0)
            notifyItemChanged(lastPosition);
        if (position >= 0)
            notifyItemChanged(position);
    }

    public void selectPosition(int position) {
        // Unlike touchPosition, there is no bounds check here, so both positions must be valid
        // adapter positions. Selecting 3 after 0 redraws rows 0 and 3.
        int lastPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs.
        return mData != null ? mData.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
