/*
 * Binds a list of banners to a RecyclerView, one image per row, loading each banner's image URL
 * with Glide.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatetia.R;
import com.quatetia.model.banner.BannerData;

import java.util.ArrayList;

/**
 * The home screen's banner strip: each banner's image.
 */
public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<BannerData> list;

    public BannerAdapter(Activity activity, ArrayList<BannerData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The
        // inflated item_banner root must itself be an ImageView for the cast in onBindViewHolder
        // to succeed.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide ties the load to the activity's lifecycle.
        Glide.with(activity).load(list.get(position).getBanner_image()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
