/*
 * Supplies game times to an AdapterView such as a Spinner. Each item is drawn with the platform's
 * simple_spinner_dropdown_item layout, whose root TextView shows the game time's title. getItem
 * returns the GameTimeData itself, and the id is just the position.
 */
package com.quatetia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatetia.model.game_time.GameTimeData;

import java.util.ArrayList;

/**
 * The game-time Spinner of the bid screens: each game time's title.
 */
public class GameTimeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GameTimeData> list;

    public GameTimeAdapter(Context context, ArrayList<GameTimeData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only a null one is inflated. The cast works because
        // that platform layout is a single TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getGt_title());
        return convertView;
    }
}
