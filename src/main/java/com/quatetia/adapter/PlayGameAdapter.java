/*
 * Binds each game time to a RowHolder row showing its time range, yesterday's number, its result
 * and a Play or Closed label. Tapping a closed row only shows a toast. Tapping an open row reads
 * the game list stored in SessionManager and shows the game titles in a dialog. Picking one starts
 * the Jodi, Harup or Crossing screen and passes both the game and the game time as intent extras.
 */
package com.quatetia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.CrossingGameActivity;
import com.quatetia.HarupGameActivity;
import com.quatetia.JodiGameActiity;
import com.quatetia.R;
import com.quatetia.model.game.GameData;
import com.quatetia.model.game_time.GameTimeData;
import com.quatetia.utils.CommonUtils;
import com.quatetia.utils.SessionManager;

import java.util.ArrayList;

/**
 * The Play tab's cards, one per game time. A closed one ("gt_expire" "1") does not open; an open
 * one lets the user pick a game and opens that game's bid screen.
 */
public class PlayGameAdapter extends RecyclerView.Adapter<RowHolder> {
    private Activity activity;
    private ArrayList<GameTimeData> list;

    public PlayGameAdapter(Activity activity, ArrayList<GameTimeData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        final GameTimeData gameTimeData = list.get(position);
        // Only the exact string "1" closes a game time; null or any other value leaves it open.
        // The flag is computed at bind time and captured by the click listener.
        final boolean closed = "1".equals(gameTimeData.getGt_expire());
        holder.bind(gameTimeData.getGt_title(), gameTimeData.getGt_start_time() + " - " + gameTimeData.getGt_end_time(),
                "Yesterday: " + gameTimeData.getYesterday_number(), gameTimeData.getResult_number());
        holder.txtAction.setVisibility(View.VISIBLE);
        holder.txtAction.setText(closed ? "Closed" : "Play");
        holder.txtAction.setBackgroundResource(closed ? R.drawable.fill_red : R.drawable.fill_green);
        // The whole row is clickable, not just the label. The listener is replaced on each bind,
        // so it uses this row's data.
        holder.itemView.setOnClickListener(v -> {
            if (closed) {
                CommonUtils.toastShort(activity, gameTimeData.getGt_title() + " is closed for today.");
            } else {
                chooseGame(gameTimeData);
            }
        });
    }

    private void chooseGame(final GameTimeData gameTimeData) {
        // The game list is read from the session on every tap. If none is stored or the list is
        // empty, the user gets a retry toast and no dialog.
        final ArrayList<GameData> games = new SessionManager(activity).getGameList();
        if (games == null || games.isEmpty()) {
            CommonUtils.toastShort(activity, R.string.alert_try_again);
            return;
        }
        // Titles are copied in list order, so the dialog's which index maps straight back to
        // games.
        String[] titles = new String[games.size()];
        for (int i = 0; i < games.size(); i++) {
            titles[i] = games.get(i).getGame_title();
        }
        new AlertDialog.Builder(activity)
                .setTitle(gameTimeData.getGt_title())
                .setItems(titles, (dialog, which) -> {
                    GameData gameData = games.get(which);
                    // Titles are matched without regard to case, so "HARUP" opens
                    // HarupGameActivity. Any other title gives null, and the pick does nothing.
                    Class<?> screen = gameData.getGame_title().equalsIgnoreCase("Jodi") ? JodiGameActiity.class
                            : gameData.getGame_title().equalsIgnoreCase("Harup") ? HarupGameActivity.class
                            : gameData.getGame_title().equalsIgnoreCase("Crossing") ? CrossingGameActivity.class : null;
                    if (screen != null) {
                        // GameData and GameTimeData are passed as objects, so putExtra accepting
                        // them means they are Serializable or Parcelable.
                        activity.startActivity(new Intent(activity, screen)
                                .putExtra("gameData", gameData)
                                .putExtra("gameTimeData", gameTimeData));
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
