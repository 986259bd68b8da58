/*
 * Shows the home screen: a horizontal list of today's game results, a banner strip, the latest
 * result, two scrolling notice lines and the wallet balance, each filled from the server through
 * Retrofit calls. onCreateView binds the views with ButterKnife and creates the session store and
 * API client. onActivityCreated then runs init, which sends the games and banners requests, and
 * setDashboard, which picks the visible cards; onResume fetches the wallet balance on every return
 * to the screen. getGames and getBanners first draw the list the session store cached from the
 * last reply, then replace it when the new reply arrives. A success code of "2" from any of the
 * three calls logs the user out and finishes the host activity.
 */
package com.quatetia.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.MainActivityNew;
import com.quatetia.MyTransactionsActivity;
import com.quatetia.PageDetailActivity;
import com.quatetia.R;
import com.quatetia.ViewAllResultActivity;
import com.quatetia.adapter.BannerAdapter;
import com.quatetia.adapter.HomeResultAdapter;
import com.quatetia.model.banner.BannerData;
import com.quatetia.model.banner.BannerModel;
import com.quatetia.model.todays_result.DataItem;
import com.quatetia.model.todays_result.TodaysResultModel;
import com.quatetia.model.wallet.WalletModel;
import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CircleImageView;
import com.quatetia.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each HomeResultAdapter built here gets this fragment as its item callback, along with the
 * activity and the current list.
 */
public class HomeFragment extends Fragment implements HomeResultAdapter.OnGameClick {


    /**
     * Holds the games list, taken from the session cache or from the latest reply; the carousel in
     * scrollList reads its size on every tick, so it must be set before that timer starts.
     */
    ArrayList<DataItem> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewBanner)
    RecyclerView recyclerViewBanner;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.progressBarBanner)
    ContentLoadingProgressBar progressBarBanner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    /**
     * Created in onCreateView together with sessionManager below; every request method and cache
     * read depends on both, so none of them may run before the view exists.
     */
    public APIInterface apiInterface;
    public SessionManager sessionManager;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtResult)
    TextView txtResult;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.cardPlay)
    CardView cardPlay;
    @BindView(R.id.cardWallet)
    CardView cardWallet;
    @BindView(R.id.cardADD)
    CardView cardADD;
    @BindView(R.id.cardHowtoPlay)
    CardView cardHowtoPlay;
    @BindView(R.id.rlResult)
    RelativeLayout rlResult;
    @BindView(R.id.rlLatest)
    RelativeLayout rlLatest;
    @BindView(R.id.scroller)
    TextView scroller;
    @BindView(R.id.linearPlay)
    LinearLayout linearPlay;
    @BindView(R.id.cardUser)
    CardView cardUser;
    @BindView(R.id.txtHowToPlay)
    TextView txtHowToPlay;
    @BindView(R.id.imgUser)
    CircleImageView imgUser;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.scrollerNews)
    TextView scrollerNews;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    /**
     * Used only in onCreateView to report the screen name.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.labelScroll)
    TextView labelScroll;


    /**
     * Index the carousel last scrolled to; it is not reset when the list is reloaded, and the wrap
     * check in scrollList keeps it in range.
     */
    private int pos = 0;
    /** The results carousel's timer, replaced on each games reply and cancelled with the views. */
    private Timer timer;

    @OnClick(R.id.cardHistory)
    public void onResultHistoryClick() {
        startActivity(new Intent(getActivity(), ViewAllResultActivity.class));
    }

    @OnClick(R.id.cardTerms)
    public void onHowToPlayClick() {
        // The title extra is the only input passed, and onCardHowtoPlayClick sends the same one,
        // so both cards open the same page.
        startActivity(new Intent(getActivity(), PageDetailActivity.class).putExtra("title", "How To Play?"));
    }

    @OnClick(R.id.cardBanks)
    public void onAddClick() {
        startActivity(new Intent(getActivity(), PageDetailActivity.class).putExtra("title", "Add Money"));
    }

    /**
     * Opens the same all-results screen as the history card.
     */
    @OnClick(R.id.cardResult)
    public void onResultClick() {
        startActivity(new Intent(getActivity(), ViewAllResultActivity.class));
    }

    /**
     * Builds the same {"data":{"user_id":...}} body as init and fetches only the wallet balance.
     * On first display this runs after onActivityCreated, so its reply replaces the "0"
     * placeholder set in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> jsonParams = new HashMap<>();
        // The session must already hold a user model with data; the chained getters have no null
        // checks.
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        getWalletBalance(jsonParamsData);
    }

    @OnClick(R.id.linearWallet)
    public void onLinearWalletClick() {
        startActivity(new Intent(getActivity(), MyTransactionsActivity.class));
    }

    @OnClick(R.id.cardPlay)
    public void onCardPlayClick() {
        // The cast requires the host to be MainActivityNew; any other host throws
        // ClassCastException here.
        MainActivityNew mainActivityNew = (MainActivityNew) getActivity();
        mainActivityNew.switchTab();

    }

    @OnClick(R.id.cardWallet)
    public void onCardWalletClick() {
        startActivity(new Intent(getActivity(), MyTransactionsActivity.class));

    }

    @OnClick(R.id.cardADD)
    public void onCardAddClick() {
        startActivity(new Intent(getActivity(), PageDetailActivity.class).putExtra("title", "Add Money"));


    }

    @OnClick(R.id.cardHowtoPlay)
    public void onCardHowtoPlayClick() {
        startActivity(new Intent(getActivity(), PageDetailActivity.class).putExtra("title", "How To Play?"));

    }


    /**
     * The layout managers are set before getGames and getBanners are called because both may
     * attach adapters at once from the session cache, before any network reply.
     */
    private void init() {
        Glide.with(getActivity()).load(sessionManager.getUserModel().getData().getUserImage()).into(imgUser);
        txtUserName.setText(sessionManager.getUserModel().getData().getUserName());
        // A TextView with marquee ellipsizing only animates while selected, so both notice lines
        // are selected to let them scroll.
        scroller.setSelected(true);
        scrollerNews.setSelected(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off on both horizontal lists so their scrolling does not
        // drive the enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        recyclerViewBanner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewBanner.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBanner.setNestedScrollingEnabled(false);
        recyclerViewBanner.setHasFixedSize(false);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark);

        // Placeholder shown until the wallet reply sets the real amount.
        txtAmount.setText(getString(R.string.currency_symbol) + "0");


        // JSONObject turns this nested map into {"data":{"user_id":...}}, the shape every request
        // in this class sends.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);

        // Only games and banners are requested here; the wallet balance comes from onResume.
        getGames(jsonParamsData);
        getBanners(jsonParamsData);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // With zero delay the refresh is simply queued on the main thread and runs
                        // after this listener returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                                refreshData();
                            }
                        }, 0);
                    }
                }
        );

        nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> swipeRefreshLayout.setEnabled(scrollY >= 0));

    }

    /**
     * Dashboard status "1" shows the play card, result and latest sections, the main scroller, the
     * user card and the how-to text. Any other value, including the "0" default used when
     * sessionManager is null, hides all twelve views. It runs only once, so a later games reply
     * can make the scroller and news line visible again.
     */
    private void setDashboard() {


        String status = "0";
        if (sessionManager != null) {

            status = sessionManager.getDashboardStatus();

        }
        if (status.equalsIgnoreCase("1")) {
            cardWallet.setVisibility(View.GONE);
            cardADD.setVisibility(View.GONE);
            cardPlay.setVisibility(View.VISIBLE);
            cardHowtoPlay.setVisibility(View.GONE);
            rlResult.setVisibility(View.VISIBLE);
            rlLatest.setVisibility(View.VISIBLE);
            scroller.setVisibility(View.VISIBLE);
            linearPlay.setVisibility(View.GONE);
            cardUser.setVisibility(View.VISIBLE);
            txtHowToPlay.setVisibility(View.VISIBLE);
            scrollerNews.setVisibility(View.GONE);
            labelScroll.setVisibility(View.GONE);


        } else {


            cardWallet.setVisibility(View.GONE);
            cardADD.setVisibility(View.GONE);
            cardPlay.setVisibility(View.GONE);
            cardHowtoPlay.setVisibility(View.GONE);
            rlResult.setVisibility(View.GONE);
            rlLatest.setVisibility(View.GONE);
            scroller.setVisibility(View.GONE);
            linearPlay.setVisibility(View.GONE);
            cardUser.setVisibility(View.GONE);
            txtHowToPlay.setVisibility(View.GONE);
            scrollerNews.setVisibility(View.GONE);
            labelScroll.setVisibility(View.GONE);

        }
    }

    /**
     * Sends all three requests with the same body. The spinner is cleared as soon as they are
     * queued, not when the replies arrive; the list and banner progress bars show loading instead.
     */
    private void refreshData() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);

        getGames(jsonParamsData);
        getWalletBalance(jsonParamsData);
        getBanners(jsonParamsData);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getGames(Map<String, Object> jsonParams) {
        // A non-empty cached list is drawn at once, with no spinner, and the request below still
        // runs to replace it.
        if (sessionManager != null && sessionManager.getResultList() != null && sessionManager.getResultList().size() > 0) {

            list = sessionManager.getResultList();
            progressBar.setVisibility(View.GONE);
            txtStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new HomeResultAdapter(getActivity(), list, HomeFragment.this));


            // The latest-result panel is filled from the cache only when one was stored by an
            // earlier reply.
            if (sessionManager.getLatestTodaysResult() != null) {
                DataItem dataItem = sessionManager.getLatestTodaysResult();
                txtName.setText(Html.fromHtml(dataItem.getGtTitle()));
                txtResult.setText(Html.fromHtml(dataItem.getResultNumber()));
                txtTime.setText(dataItem.getResultTime());
                txtDate.setText(dataItem.getResultDate());
            }

        } else {
            // With no cache, only the spinner shows until the reply decides between the list and
            // the status text.
            progressBar.setVisibility(View.VISIBLE);
            txtStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The map is sent as a JSON string with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        final Call<TodaysResultModel> response = apiInterface.getTodaysResult(body);
        response.enqueue(new Callback<TodaysResultModel>() {
            @Override
            public void onResponse(Call<TodaysResultModel> call, Response<TodaysResultModel> rawResponse) {

                try {

                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());

                    final TodaysResultModel todaysResultModel = rawResponse.body();


                    // A null body makes getSuccess throw; the catch below then shows the
                    // no-network text. Codes other than "1" and "2" leave the views as they were.
                    if (todaysResultModel.getSuccess().equalsIgnoreCase("1")) {


                        // The cast requires getData to return an ArrayList; any other List type
                        // throws ClassCastException, which the catch handles.
                        list = (ArrayList<DataItem>) todaysResultModel.getData();

                        // An empty list hides the carousel and shows the server's message in
                        // txtStatus instead.
                        if (list.size() > 0) {

                            sessionManager.storeResultList(list);
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(new HomeResultAdapter(getActivity(), list, HomeFragment.this));
                            // The latest result comes from its own field in the reply, not from
                            // the list, and is cached separately for the next cache-first draw.
                            DataItem dataItem = todaysResultModel.getTodayResult();
                            sessionManager.storeLatestTodaysResult(dataItem);
                            txtName.setText(Html.fromHtml(dataItem.getGtTitle()));
                            txtResult.setText(Html.fromHtml(dataItem.getResultNumber()));
                            txtTime.setText(dataItem.getResultTime());
                            txtDate.setText(dataItem.getResultDate());

                            // The news line and its label show only when text1 is non-empty. A tap
                            // opens the reply's click URL with ACTION_VIEW, so any app that
                            // handles that URI may take it.
                            if (!TextUtils.isEmpty(todaysResultModel.getHome_text1())) {
                                labelScroll.setText(todaysResultModel.getHome_label1());
                                labelScroll.setVisibility(View.VISIBLE);
                                scrollerNews.setVisibility(View.VISIBLE);
                                scrollerNews.setText(Html.fromHtml(todaysResultModel.getHome_text1()));
                                scrollerNews.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(todaysResultModel.getHome_text1_click()));
                                        startActivity(browserIntent);

                                    }
                                });

                            } else {
                                scrollerNews.setVisibility(View.GONE);
                                labelScroll.setVisibility(View.GONE);

                            }
                            // The carousel timer starts only when the main home text is present,
                            // so without it the list does not auto-scroll.
                            if (!TextUtils.isEmpty(todaysResultModel.getHomeText())) {

                                scroller.setText(Html.fromHtml(todaysResultModel.getHomeText()));
                                scroller.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(todaysResultModel.getHomeTextClick()));
                                        startActivity(browserIntent);

                                    }
                                });
                                scroller.setVisibility(View.VISIBLE);
                                scrollList();

                            } else {
                                scroller.setVisibility(View.GONE);

                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            txtStatus.setText(todaysResultModel.getMessage());

                        }

                    } else if (todaysResultModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    txtStatus.setText(R.string.alert_no_network);
                }
            }

            @Override
            public void onFailure(Call<TodaysResultModel> call, Throwable t) {

                AndroidLogger.error("exception", "" + t);
                call.cancel();
                progressBar.setVisibility(View.GONE);
                txtStatus.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                txtStatus.setText(R.string.alert_no_network);


            }
        });

    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AndroidLogger.error("click");

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }


    @Override
    public void onCardClick(int pos) {

    }

    /**
     * Only updates txtAmount; it has no progress indicator of its own.
     */
    public void getWalletBalance(Map<String, Object> jsonParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        final Call<WalletModel> response = apiInterface.getWalletBalance(body);
        response.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> rawResponse) {

                try {

                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());

                    WalletModel walletModel = rawResponse.body();


                    if (walletModel.getSuccess().equalsIgnoreCase("1")) {

                        // The amount is shown exactly as the server sends it, after the currency
                        // symbol.
                        txtAmount.setText(getString(R.string.currency_symbol) + walletModel.getData().getWallet_total_amount());
                    } else if (walletModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {

                AndroidLogger.error("exception", "" + t);
                call.cancel();


            }
        });

    }

    /**
     * Works like getGames: cached banners first, then the network reply. This reply also carries
     * the dashboard status.
     */
    public void getBanners(Map<String, Object> jsonParams) {

        if (sessionManager != null && sessionManager.getBannerList() != null && sessionManager.getBannerList().size() > 0) {

            ArrayList<BannerData> bannerList = sessionManager.getBannerList();
            // Logs the cached banner count at error level.
            AndroidLogger.error(bannerList.size() + "<>");

            progressBarBanner.setVisibility(View.GONE);
            recyclerViewBanner.setVisibility(View.VISIBLE);
            recyclerViewBanner.setAdapter(new BannerAdapter(getActivity(), bannerList));

        } else {
            progressBarBanner.setVisibility(View.VISIBLE);
            recyclerViewBanner.setVisibility(View.GONE);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        final Call<BannerModel> response = apiInterface.getBanners(body);
        response.enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> rawResponse) {

                try {

                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());

                    BannerModel bannerModel = rawResponse.body();
                    // getDashboardStatus is called here without the null guard that setDashboard
                    // uses. Any exception in this block is caught and hides the banner spinner.
                    String status = sessionManager.getDashboardStatus();
                    // Dashboard mode changed on the server: restart the main screen
                    if (!status.equalsIgnoreCase(bannerModel.getDashboard_status())) {
                        startActivity(new Intent(getActivity(), MainActivityNew.class));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                    // The server's status is stored whether or not it changed, so the next
                    // comparison uses the new value.
                    sessionManager.storeDashboardStatus(bannerModel.getDashboard_status());


                    // The success code is checked only after the status comparison, so a status
                    // change restarts the screen even when the banner result is not "1".
                    if (bannerModel.getSuccess().equalsIgnoreCase("1")) {

                        ArrayList<BannerData> bannerList = bannerModel.getData();
                        AndroidLogger.error(bannerList.size() + "<>");
                        // The list is cached before it is drawn, so the next getBanners call draws
                        // it before its reply arrives.
                        sessionManager.storeBannerList(bannerList);
                        recyclerViewBanner.setAdapter(new BannerAdapter(getActivity(), bannerList));
                        progressBarBanner.setVisibility(View.GONE);
                        recyclerViewBanner.setVisibility(View.VISIBLE);

                    } else if (bannerModel.getSuccess().equalsIgnoreCase("2")) {

                        sessionManager.logoutUser();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }


                    } else {
                        // Any other code hides the strip and clears the cache with null, so the
                        // next call takes the spinner path.
                        progressBarBanner.setVisibility(View.GONE);
                        recyclerViewBanner.setVisibility(View.GONE);
                        sessionManager.storeBannerList(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the spinner is hidden; the strip keeps whatever visibility it had.
                    progressBarBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {

                AndroidLogger.error("exception", "" + t);
                call.cancel();
                // The cached strip, if one was drawn, stays visible after a failure.
                progressBarBanner.setVisibility(View.GONE);


            }
        });

    }


    // Advances the results carousel by one item every 4 seconds, wrapping at the end
    private void scrollList() {
        // The timer starts with no delay and fires every 4000 ms. Every successful games response
        // calls scrollList again, so the previous timer is cancelled first; onDestroyView cancels
        // the last one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts; pos, list and the RecyclerView are used on the main
                // thread.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // pos wraps to 0 at or past the last index, e.g. with 5 items it goes
                        // 1,2,3,4,0,1, and also when a refresh brings a shorter list.
                        if (pos >= list.size() - 1) {
                            pos = 0;
                        } else {
                            pos++;
                        }
                        recyclerView.smoothScrollToPosition(pos);
                    }
                });
            }
        }, 0, 4000);
    }

    /**
     * The timer's ticks post scroll calls to recyclerView, so the timer is stopped along with the
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * ButterKnife.bind must run before any bound field is used. The session store and API client
     * are created anew each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);


        sessionManager = new SessionManager(getActivity());
        apiInterface = APIClient.getClient().create(APIInterface.class);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "HOME FRAGMENT", null);
        return view;
    }


    /**
     * init runs before setDashboard, so the dashboard visibility is applied after the cache-first
     * draws that init triggers.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        setDashboard();

    }


}
