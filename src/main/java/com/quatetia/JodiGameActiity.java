/*
 * Runs a betting screen for the two-digit numbers 00 to 99. It fills a five-column grid with one
 * entry per number, keeps a running total as the adapter reports amount changes, and on submit
 * sends every filled entry to the server. On start it fires two independent asynchronous requests
 * with the same user_id body: one for the wallet balance shown in txtWalletAmount, and one for the
 * game times that fill the spinner. Submit reads the balance back from that text and the game time
 * from gameTimeData, which the spinner listener replaces, so both replies affect what a submit
 * does. A success code of "2" from any request logs the user out and closes the screen.
 */
package com.quatetia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.adapter.GameTimeAdapter;
import com.quatetia.adapter.JodiAdapter;
import com.quatetia.model.ChangePasswordModel;
import com.quatetia.model.JodiModel;
import com.quatetia.model.game.GameData;
import com.quatetia.model.game_time.GameTimeData;
import com.quatetia.model.game_time.GameTimeModel;
import com.quatetia.model.wallet.WalletModel;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiGameActiity extends BaseActivity implements JodiAdapter.OnJodiClick {

    /**
     * Sum of every non-empty bid amount in list, rebuilt from scratch by onBidAmountChange; submit
     * compares it with the minimum price and the wallet balance and sends it as total_amount.
     */
    float total = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTotal)
    TextView txtTotal;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.txtWalletAmount)
    TextView txtWalletAmount;

    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;

    /**
     * Holds one JodiModel per number in the order 01..99 then 00, so index 99 is "00". The
     * activity only creates these with empty amounts and later reads getBidAmt and isError back,
     * so those values come from the adapter that shares this list.
     */
    private ArrayList<JodiModel> list;

    /**
     * Read from the intent extras and required, since init parses its bid ratio straight away.
     */
    private GameData gameData;
    /**
     * Starts as the intent's value and is replaced by the spinner's selection once the game times
     * arrive.
     */
    GameTimeData gameTimeData;

    /**
     * Index 0 is always the "-1" placeholder, so spinner positions map one to one onto this list.
     */
    ArrayList<GameTimeData> gameTimeList;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi);
        ButterKnife.bind(this);

        init();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "JodiGameActiity", null /* class override */);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, as enabled in init.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void init() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.jodi);
            CommonUtils.applyFontForToolbarTitle(this, toolbar);
        }

        // With no intent or no "gameData" extra, gameData stays null and the parse of its bid
        // ratio below fails.
        Intent intent = getIntent();
        if (intent != null) {
            gameData = (GameData) intent.getSerializableExtra("gameData");
            gameTimeData = (GameTimeData) intent.getSerializableExtra("gameTimeData");
        }

        // Five columns turn the 100 numbers into 20 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        list = new ArrayList<>();
        // Formats 1..99 with two digits, e.g. 7 becomes "07"; "00" is appended after the loop
        // rather than first.
        for (int i = 1; i < 100; i++) {
            String number = String.format(Locale.US, "%02d", i);
            list.add(new JodiModel(number, ""));
        }

        list.add(new JodiModel("00", ""));

        // game_bid_ratio must be an integer string because it goes through Integer.parseInt;
        // submit's error message calls it the unit every bid must be a multiple of.
        JodiAdapter jodiAdapter = new JodiAdapter(this, list, this, Integer.parseInt(gameData.getGame_bid_ratio()));
        recyclerView.setAdapter(jodiAdapter);

        // Builds the body {"data":{"user_id":...}}, which both start-up requests share.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());

        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);

        getWalletBalance(jsonParamsData);
        getGameTimes(jsonParamsData);
        // Shows the initial total of 0. "%.0f" drops decimals with half-up rounding, e.g. 12.5
        // shows as 13.
        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }

    @OnClick(R.id.rlWallet)
    public void onWalletClick() {
        startActivity(new Intent(this, MyTransactionsActivity.class));
    }

    @Override
    public void onBidAmountChange(int pos) {
        // Adds up the whole list rather than applying a delta, so edited or cleared amounts are
        // counted once. For example, "10" on 05 and "20" on 42 give 30; pos is used only for the
        // log line.
        total = 0;
        AndroidLogger.error(list.get(pos).getBidAmt());
        for (int i = 0; i < list.size(); i++) {
            JodiModel jodiModel = list.get(i);
            if (!TextUtils.isEmpty(jodiModel.getBidAmt())) {
                total += Float.parseFloat(jodiModel.getBidAmt());
            }
        }

        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmitClick() {

        // Parses the text set by getWalletBalance after removing the currency symbol, e.g. symbol
        // plus "250" gives 250. Until the wallet reply arrives the text is "0", so any positive
        // total fails the balance check.
        float walletBal = Float.parseFloat(txtWalletAmount.getText().toString().replaceAll(getString(R.string.currency_symbol), ""));

        // "-1" marks the placeholder "Select Game" entry added by getGameTimes. If gameTimeData is
        // null, this check passes and the request is built from it below.
        if (gameTimeData != null && gameTimeData.getGt_id().equalsIgnoreCase("-1")) {
            CommonUtils.toastShort(this, "Please select game.");
        } else if (total < Float.parseFloat(gameData.getGame_min_price())) {
            CommonUtils.toastShort(this, "Bid must be higher than " + gameData.getGame_min_price() + ".");
        } else if (total > walletBal) {
            CommonUtils.toastShort(this, "You don't have sufficient balance to bid.");
            // Besides the toast, an over-balance bid opens the "How To Play?" page.
            startActivity(new Intent(this, PageDetailActivity.class)
                    .putExtra("title", "How To Play?"));
        } else {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
            jsonParams.put("game_id", gameData.getGame_id());
            jsonParams.put("game_time_id", gameTimeData.getGt_id());
            // Sent as a float. Because the request goes out only when no entry is flagged, this
            // equals the sum of the amounts in game_details.
            jsonParams.put("total_amount", total);

            ArrayList<Map<String, Object>> selectedList = new ArrayList<>();

            boolean isErrorFound = false;

            // Empty entries are skipped. A filled, unflagged entry goes into game_details. A
            // filled but flagged entry sets isErrorFound, which rejects the whole submission.
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getBidAmt()) && !list.get(i).isError()) {
                    AndroidLogger.error(i + " <> " + list.get(i).isError());
                    Map<String, Object> jsonParamsGame = new HashMap<>();
                    jsonParamsGame.put("number", list.get(i).getNumber());
                    // The amount is sent as the string the entry holds, not as a number.
                    jsonParamsGame.put("amount", list.get(i).getBidAmt());
                    jsonParamsGame.put("group", "");
                    selectedList.add(jsonParamsGame);
                } else if (!TextUtils.isEmpty(list.get(i).getBidAmt())) {
                    isErrorFound = true;
                }
            }

            jsonParams.put("game_details", selectedList);

            Map<String, Object> jsonParamsData = new HashMap<>();
            jsonParamsData.put("data", jsonParams);

            // Nothing is sent if any entry was flagged, even if others are valid.
            if (isErrorFound) {
                CommonUtils.toastShort(this, "Your bid must be in the " + gameData.getGame_bid_ratio() + "s");
            } else {
                // Disabled before the request to stop a second submit. On success the screen
                // finishes; a refusal or a failure enables it again for a retry.
                linearSubmit.setEnabled(false);
                addBetting(jsonParamsData);
            }
        }
    }

    /*
     * API CALL  - Get Game Times
     * */
    public void getGameTimes(Map<String, Object> jsonParams) {
        // A non-cancelable dialog blocks the screen until a callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Rebuilt on every call, so the placeholder is always at position 0 and earlier results
        // are dropped.
        gameTimeList = new ArrayList<>();
        gameTimeList.add(new GameTimeData("-1", "Select Game", "", "", "", "", ""));

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(jsonParams).toString());

        Call<GameTimeModel> response = apiInterface.getGameTimeList(body);
        response.enqueue(new Callback<GameTimeModel>() {
            @Override
            public void onResponse(Call<GameTimeModel> call, final Response<GameTimeModel> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    final GameTimeModel gameTimeModel = response.body();
                    // An error HTTP reply gives a null body; the exception from reading it lands
                    // in the catch below.
                    if (gameTimeModel.getSuccess().equalsIgnoreCase("1")) {

                        gameTimeList.addAll(gameTimeModel.getData());

                        if (list.size() > 0) {
                            spinner.setAdapter(new GameTimeAdapter(getApplicationContext(), gameTimeList));

                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    // Setting the adapter makes the spinner report its initial
                                    // position 0, so gameTimeData becomes the placeholder and the
                                    // user must pick a real time before submit passes.
                                    gameTimeData = gameTimeList.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else if (gameTimeModel.getSuccess().equalsIgnoreCase("2")) {
                        // Code "2" ends the session and closes the screen.
                        sessionManager.logoutUser();
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GameTimeModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /*
     * API CALL  - Place Bets
     * */
    public void addBetting(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(jsonParams).toString());

        // Only the success code and message of the reply are read.
        Call<ChangePasswordModel> response = apiInterface.addBetting(body);
        response.enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, final Response<ChangePasswordModel> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    final ChangePasswordModel bettingModel = response.body();

                    // "1" closes the screen and "2" logs out and closes it; any other code
                    // re-enables submit for another try.
                    if (bettingModel.getSuccess().equalsIgnoreCase("1")) {
                        finish();
                    } else if (bettingModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        linearSubmit.setEnabled(true);
                    }

                    // The server's message is shown in all three branches, including after finish.
                    CommonUtils.toastShort(JodiGameActiity.this, bettingModel.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An unreadable reply also re-enables submit so the user can retry.
                    linearSubmit.setEnabled(true);
                    CommonUtils.toastShort(JodiGameActiity.this, R.string.alert_try_again);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();

                linearSubmit.setEnabled(true);
                CommonUtils.toastShort(JodiGameActiity.this, R.string.alert_try_again);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /*
     * API CALL  - Get Wallet Balance
     * */
    public void getWalletBalance(Map<String, Object> jsonParams) {

        // Reset before the request so a submit made before the reply compares against zero, not a
        // stale balance. No dialog is shown for this call.
        txtWalletAmount.setText("0");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new JSONObject(jsonParams).toString());

        Call<WalletModel> response = apiInterface.getWalletBalance(body);
        response.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, final Response<WalletModel> response) {

                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    final WalletModel walletModel = response.body();

                    if (walletModel.getSuccess().equalsIgnoreCase("1")) {
                        // Stored with the currency symbol prefixed; the submit handler strips it
                        // again before parsing.
                        txtWalletAmount.setText(getString(R.string.currency_symbol) + walletModel.getData().getWallet_total_amount());
                    } else if (walletModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A missing or unreadable body only shows a retry toast; the balance stays
                    // "0".
                    CommonUtils.toastShort(JodiGameActiity.this, R.string.alert_try_again);
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();
                CommonUtils.toastShort(JodiGameActiity.this, R.string.alert_try_again);
            }
        });
    }
}
