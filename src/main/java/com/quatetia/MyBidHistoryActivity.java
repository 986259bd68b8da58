/*
 * Shows the signed-in user's bid history as a list, and opens a dialog with the bids behind any
 * tapped entry. onCreate binds the views, sets up the list and pull-to-refresh, and calls
 * refreshData, which wraps the session's user id under a "data" key and hands it to getBidHistory.
 * getBidHistory first shows any history cached in the session. It then posts the JSON body through
 * apiInterface, and its asynchronous callback either caches and shows the fresh list, logs the
 * user out, or shows a message. The list field is shared: onCardClick indexes by position into
 * whichever list was last assigned.
 */
package com.quatetia;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.adapter.BidAdapter;
import com.quatetia.adapter.BidHistoryAdapter;
import com.quatetia.model.bidhistory.BidHistoryData;
import com.quatetia.model.bidhistory.BidHistoryModel;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives onCardClick from BidHistoryAdapter, because every adapter here is built with this
 * activity as its click listener.
 */
public class MyBidHistoryActivity extends BaseActivity implements BidHistoryAdapter.OnHistoryClick {


    @BindView(R.id.txtStatus)
    TextView txtStatus;

    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txtMessage)
    TextView txtMessage;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced by each load and each successful response; onCardClick reads it, so it has to
     * remain the list the current adapter was built from.
     */
    ArrayList<BidHistoryData> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bid_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.my_bid_history);
            CommonUtils.applyFontForToolbarTitle(this,toolbar);
        }
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "MyBidHistoryActivity", null /* class override */);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the refresh on a later pass of the main thread's
                // message queue, not inside the refresh callback itself.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // The refresh indicator shows until the request returns.
                        swipeRefreshLayout.setRefreshing(true);
                        refreshData();
                    }
                }, 0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Once the list is scrolled down, the first attached child's top is negative
                    // (for example -40 pixels), which disables pull-to-refresh so a downward drag
                    // scrolls the list back instead. An empty list counts as 0 and keeps refresh
                    // enabled.
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                 super.onScrollStateChanged(recyclerView, newState);
                }
            });
    }

    private void refreshData() {
        Map<String, Object> jsonParams = new HashMap<>();
        // Assumes a logged-in session: getUserModel().getData() must be non-null, or this throws
        // before any request is made.
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        // Nests the parameters under "data", so the request body reads {"data":{"user_id":<id>}}.
        jsonParamsData.put("data", jsonParams);
        getBidHistory(jsonParamsData);
    }

    public void getBidHistory(Map<String, Object> jsonParams) {
        list = new ArrayList<>();
        // A non-empty cached list is shown at once with no spinner, so the request only refreshes
        // it. With no cache, the spinner shows and the list stays hidden until the response
        // arrives.
        if(sessionManager != null && sessionManager.getBidHistoryList() != null &&
                sessionManager.getBidHistoryList().size() > 0) {
            list = sessionManager.getBidHistoryList();
            progressBar.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new BidHistoryAdapter(this, list, this));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            txtStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // JSONObject turns the nested map into JSON text. The call is enqueued, so the callbacks
        // below run later on Retrofit's Android callback thread, the main thread, and can touch
        // views.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParams).toString());
        Call<BidHistoryModel> response = apiInterface.getBidHistory(body);
        response.enqueue(new Callback<BidHistoryModel>() {
            @Override
            public void onResponse(Call<BidHistoryModel> call, Response<BidHistoryModel> rawResponse) {
                // The pull-to-refresh indicator is cleared for every response, whatever its
                // outcome.
                swipeRefreshLayout.setRefreshing(false);
                // Any exception below lands in the catch and shows the no-network message, for
                // example a null body when the server returns a non-success HTTP status.
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    BidHistoryModel bidHistoryModel = rawResponse.body();
                    // The success field is compared as text. "1" means data follows, "2" logs the
                    // user out and closes the screen, and any other value shows the server's
                    // message.
                    if (bidHistoryModel.getSuccess().equalsIgnoreCase("1")) {
                        list = (ArrayList<BidHistoryData>) bidHistoryModel.getData();
                        if (list.size() > 0) {
                            // Only a non-empty result is cached, so an empty reply leaves the
                            // earlier cached history in the session for the next visit.
                            sessionManager.storeBidHistoryList(list);
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(new BidHistoryAdapter(MyBidHistoryActivity.this, list, MyBidHistoryActivity.this));
                            if (!TextUtils.isEmpty(bidHistoryModel.getBidhistory_text())) {
                                txtMessage.setVisibility(View.VISIBLE);
                                // The extra text is rendered as HTML, so tags in it become
                                // formatting instead of showing literally.
                                txtMessage.setText(Html.fromHtml(bidHistoryModel.getBidhistory_text()));
                            } else {
                                txtMessage.setVisibility(View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            txtStatus.setText(bidHistoryModel.getMessage());
                            txtMessage.setVisibility(View.GONE);
                        }
                    } else if (bidHistoryModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        txtStatus.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        txtStatus.setText(bidHistoryModel.getMessage());
                        txtMessage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                  progressBar.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    txtMessage.setVisibility(View.GONE);
                    txtStatus.setText(R.string.alert_no_network);
                }
            }
            @Override
            public void onFailure(Call<BidHistoryModel> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, hides the list and the
                // extra message and shows the no-network text in their place.
                AndroidLogger.error("exception", "" + t);
                swipeRefreshLayout.setRefreshing(false);
                call.cancel();
                progressBar.setVisibility(View.GONE);
                txtStatus.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                txtMessage.setVisibility(View.GONE);
                txtStatus.setText(R.string.alert_no_network);
            }
        });

    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the event is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog titled "name (type)", listing the tapped entry's bid details in a vertical
     * list with dividers; for example, game name Alpha and type Single give the title "Alpha
     * (Single)". pos must be a valid index into the current list.
     */
    @Override
    public void onCardClick(int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Inflated with no parent, because the dialog supplies the container the view is placed
        // in.
        View convertView = getLayoutInflater().inflate(R.layout.dialog_bid, null);
        alertDialog.setView(convertView);
        alertDialog.setTitle(list.get(pos).getGameName() + " (" +list.get(pos).getGameType()+ ")");
        RecyclerView recyclerViewBid = convertView.findViewById(R.id.recyclerView);
        recyclerViewBid.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerViewBid.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBid.setNestedScrollingEnabled(false);
        recyclerViewBid.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerViewBid.setHasFixedSize(false);
        // The bid details are passed through a raw ArrayList cast, so the list returned by
        // getBidDetails must actually be an ArrayList.
        recyclerViewBid.setAdapter(new BidAdapter(this, (ArrayList) list.get(pos).getBidDetails()));
        alertDialog.show();
    }
}
