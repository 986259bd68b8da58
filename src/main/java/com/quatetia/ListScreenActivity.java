/*
 * Base for list screens that share one layout: a subclass calls setUpList from onCreate after
 * super.onCreate, which finds the views, wires pull-to-refresh and triggers the first refreshData.
 * Subclasses implement refreshData to send their request, usually with userBody, and report the
 * outcome through showLoading, showList or showStatus. Each of these leaves exactly one of the
 * progress bar, the status text and the list visible.
 */
package com.quatetia;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * A list screen on MyBidHistoryActivity's layout: a progress bar while loading, then the list, or
 * a status text for an empty list or a failure; pulling down loads again.
 */
public abstract class ListScreenActivity extends BaseActivity {
    protected TextView txtStatus;
    protected ContentLoadingProgressBar progressBar;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected void setUpList(CharSequence title) {
        setContentView(R.layout.activity_my_bid_history);
        setUpToolbar(findViewById(R.id.toolbar), title);
        txtStatus = findViewById(R.id.txtStatus);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The shared layout has a txtMessage view that these screens do not use, so it is hidden.
        findViewById(R.id.txtMessage).setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; loading feedback comes from whatever
            // refreshData shows instead.
            swipeRefreshLayout.setRefreshing(false);
            refreshData();
        });
        // The first load runs here, so every view field above must be assigned before this call.
        refreshData();
    }

    /**
     * Sends the screen's request.
     */
    protected abstract void refreshData();

    /**
     * {"data":{"user_id":...}} for the signed-in user.
     */
    protected RequestBody userBody() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParamsData).toString());
    }

    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        txtStatus.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    protected void showList(RecyclerView.Adapter<?> adapter) {
        progressBar.setVisibility(View.GONE);
        txtStatus.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter is replaced on every call, so each refresh rebuilds the list from the data
        // passed in.
        recyclerView.setAdapter(adapter);
    }

    protected void showStatus(CharSequence status) {
        progressBar.setVisibility(View.GONE);
        txtStatus.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        txtStatus.setText(status);
    }
}
