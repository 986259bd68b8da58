/*
 * Shows the user's wallet: the total balance, the credit and debit totals, and a list of
 * transactions. onCreateView binds the views, hides the layout's toolbar and creates the session
 * and API helpers. onActivityCreated sets up the list, loads data and wires pull-to-refresh. Each
 * load first draws any wallet data cached in SessionManager, then posts {"data": {"user_id":
 * ...}}; on success it stores the fresh data back in the cache and redraws. A success code of "2"
 * logs the user out and may close the host activity, and any other code shows zero amounts.
 */
package com.quatetia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.AddWithdrawRequestActivity;
import com.quatetia.MainActivityNew;
import com.quatetia.PageDetailActivity;
import com.quatetia.R;
import com.quatetia.adapter.WalletHistoryAdapter;
import com.quatetia.model.wallet_history.WalletHistory;
import com.quatetia.model.wallet_history.WalletHistoryModel;
import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.txtCredit)
    TextView txtCredit;
    @BindView(R.id.txtdebit)
    TextView txtdebit;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public SessionManager sessionManager;
    public APIInterface apiInterface;
    private FirebaseAnalytics mFirebaseAnalytics;

    public WalletFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_my_wallet, container, false);
        ButterKnife.bind(this, rootView);

        sessionManager = new SessionManager(getActivity());
        // The inflated layout carries its own toolbar, which stays hidden inside this fragment.
        toolbar.setVisibility(View.GONE);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Reports this screen under the name "MyTransactionsActivity" rather than the fragment's
        // class name.
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "MyTransactionsActivity", null);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        // A vertical list, not reversed, so transactions appear in the order the adapter gives
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // The first load runs before the refresh listener is attached; it draws cached data or
        // shows the progress bar.
        refreshData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still defers the reload to a later message on the main thread,
                // after onRefresh returns.
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  swipeRefreshLayout.setRefreshing(true);
                                                  refreshData();

                                              }
                                          }
                        , 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Allow pull-to-refresh only when the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // A first visible row with a top of -40 turns the swipe off, while 0 or no
                // children turn it on, so pulling down in the middle of the list scrolls instead
                // of reloading.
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
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());

        //put it inside data
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        // The indicator stops when the reply arrives or the call fails.
        getWalletHistory(jsonParamsData);
    }

    /**
     * Draws the cached copy first, then fetches fresh data; the request goes out in both branches,
     * so cached data never skips the network call.
     */
    public void getWalletHistory(Map<String, Object> jsonParams) {
        // Show cached wallet data while the fresh copy is loading
        if (sessionManager != null && sessionManager.getWalletTransactionsList() != null) {
            ArrayList<WalletHistory> list = sessionManager.getWalletTransactionsList().getWallet_history();

            // Each amount is shown as the currency symbol followed by the raw value, e.g. a total
            // of 150 gives the symbol then "150"; credit and debit get "+ " and "- " prefixes.
            txtBalance.setText(getString(R.string.currency_symbol) + sessionManager.getWalletTransactionsList().getWallet_total_amount());
            txtCredit.setText("+ " + getString(R.string.currency_symbol) + sessionManager.getWalletTransactionsList().getWallet_credit_amount());
            txtdebit.setText("- " + getString(R.string.currency_symbol) + sessionManager.getWalletTransactionsList().getWallet_debit_amount());
            // Every path in this method and its callbacks that sets linear hides it.
            linear.setVisibility(View.GONE);
            txtBalance.setVisibility(View.VISIBLE);

            // An empty cached list changes no visibility here, so the progress bar, status and
            // list keep their current state until the reply arrives.
            if (list.size() > 0) {
                progressBar.setVisibility(View.GONE);
                txtStatus.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new WalletHistoryAdapter(getActivity(), list));
            }

        } else {
            // With no cache, only the progress bar is visible while the request runs.
            progressBar.setVisibility(View.VISIBLE);
            txtStatus.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            txtBalance.setVisibility(View.GONE);
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParams).toString());

        Call<WalletHistoryModel> response = apiInterface.getWalletHistory(body);
        response.enqueue(new Callback<WalletHistoryModel>() {
            @Override
            public void onResponse(@NonNull Call<WalletHistoryModel> call, @NonNull Response<WalletHistoryModel> response) {
                // Stops the refresh indicator before parsing, so it also stops when parsing
                // throws.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());

                    // A null body from a non-2xx reply makes getSuccess throw, which lands in the
                    // catch and shows the no-network text.
                    WalletHistoryModel walletHistoryModel = response.body();

                    if (walletHistoryModel.getSuccess().equalsIgnoreCase("1")) {
                        // Saving the data here supplies the cached view drawn at the start of the
                        // next load.
                        sessionManager.storeWalletTransactionsList(walletHistoryModel.getData());
                        ArrayList<WalletHistory> list = walletHistoryModel.getData().getWallet_history();

                        txtBalance.setText(getString(R.string.currency_symbol) + walletHistoryModel.getData().getWallet_total_amount());
                        txtCredit.setText("+ " + getString(R.string.currency_symbol) + walletHistoryModel.getData().getWallet_credit_amount());
                        txtdebit.setText("- " + getString(R.string.currency_symbol) + walletHistoryModel.getData().getWallet_debit_amount());
                        linear.setVisibility(View.GONE);
                        txtBalance.setVisibility(View.VISIBLE);

                        // An empty history shows the server's message in place of the list, while
                        // the three totals stay visible.
                        if (list.size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(new WalletHistoryAdapter(getActivity(), list));
                        } else {
                            progressBar.setVisibility(View.GONE);
                            txtStatus.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            txtStatus.setText(walletHistoryModel.getMessage());
                        }

                    } else if (walletHistoryModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        // The instanceof check finishes the activity only when the host is
                        // MainActivityNew; in any other host the session is cleared and the screen
                        // stays.
                        if (getActivity() instanceof MainActivityNew) {
                            MainActivityNew mainActivityNew = (MainActivityNew) getActivity();
                            mainActivityNew.finish();
                        }
                    } else {

                        // Any success code other than "1" or "2" draws zero for all three totals
                        // and hides the list, the status text and the progress bar.
                        linear.setVisibility(View.GONE);
                        txtBalance.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        txtStatus.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        txtBalance.setText(getString(R.string.currency_symbol) + "0");
                        txtCredit.setText("+ " + getString(R.string.currency_symbol) + "0");
                        txtdebit.setText("- " + getString(R.string.currency_symbol) + "0");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing error shows the same no-network text as a failed call, and the
                    // totals keep whatever the cached pass drew.
                    progressBar.setVisibility(View.GONE);
                    txtStatus.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    txtStatus.setText(R.string.alert_no_network);
                }
            }

            @Override
            public void onFailure(@NonNull Call<WalletHistoryModel> call, @NonNull Throwable t) {
                AndroidLogger.error("exception", "" + t);
                // Covers network errors and unreadable replies: it stops the indicator and shows
                // the no-network text.
                swipeRefreshLayout.setRefreshing(false);
                call.cancel();
                progressBar.setVisibility(View.GONE);
                txtStatus.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                txtStatus.setText(R.string.alert_no_network);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.linearAddMoney)
    public void onAddMoneyClick() {
        // Add Money opens PageDetailActivity with the title extra set to "Add Money".
        startActivity(new Intent(getActivity(), PageDetailActivity.class).putExtra("title", "Add Money"));
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.linearWithdraw)
    public void onWithdrawMoneyClick() {
        // Withdraw opens AddWithdrawRequestActivity with no extras.
        startActivity(new Intent(getActivity(), AddWithdrawRequestActivity.class));
    }
}
