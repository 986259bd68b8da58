/*
 * Shows a bid screen of twenty rows, digits 0 to 9 each in groups A and B, in a two-column grid,
 * and re-sums every filled row into total whenever the adapter reports an amount change. init
 * reads gameData and gameTimeData from the launching Intent, then starts the wallet and game-time
 * requests, whose answers fill txtWalletAmount and the spinner later. The submit click checks the
 * game selection, the minimum price and the balance against those values, builds a
 * data/game_details JSON body from the rows and posts it through addBetting. A success code of "2"
 * from any of the three requests logs the user out and closes the screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.adapter.GameTimeAdapter;
import com.quatetia.adapter.HarupAdapter;
import com.quatetia.model.ChangePasswordModel;
import com.quatetia.model.HarupModel;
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

/**
 * Acts as the adapter's OnHarupClick listener, so edits in a row call back into onBidAmountChange.
 */
public class HarupGameActivity extends BaseActivity implements HarupAdapter.OnHarupClick {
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
    @BindView(R.id.linearHeader)
    LinearLayout linearHeader;
    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;
    /**
     * The same list object is handed to HarupAdapter, and both the running total and the submit
     * body read bid amounts from it.
     */
    private ArrayList<HarupModel> list;
    /**
     * Sum of every non-empty row amount, recomputed by onBidAmountChange; starts at 0 and is sent
     * as total_amount.
     */
    float total = 0;
    private GameData gameData;
    /**
     * Starts as the Intent's value and is then replaced by the spinner selection; an id of "-1"
     * marks the placeholder that means no game chosen.
     */
    GameTimeData gameTimeData;
    /**
     * Spinner entries: the "-1" placeholder at index 0, then the server's entries, so a spinner
     * position indexes this list directly.
     */
    ArrayList<GameTimeData> gameTimeList;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi);
        // Binding must come before init, because init uses the bound views straight away.
        ButterKnife.bind(this);
        init();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "HarupGameActivity", null /* class override */);
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmitClick() {
        // The balance is recovered by stripping the currency symbol from the label; before the
        // wallet answer the label is "0", which parses to 0. replaceAll treats the symbol string
        // as a regular expression.
        float walletBal = Float.parseFloat(txtWalletAmount.getText().toString().replaceAll(getString(R.string.currency_symbol), ""));

        // Checks run in order (game chosen, minimum price, balance) and only the first failing one
        // is reported; for example, with a minimum of "10" and a total of 5 the user sees "Bid
        // must be higher than 10.".
        if (gameTimeData != null && gameTimeData.getGt_id().equalsIgnoreCase("-1")) {
            CommonUtils.toastShort(this, "Please select game.");
        } else if (total < Float.parseFloat(gameData.getGame_min_price())) {
            CommonUtils.toastShort(this, "Bid must be higher than " + gameData.getGame_min_price() + ".");
        } else if (total > walletBal) {
            CommonUtils.toastShort(this, "You don't have sufficient balance to bid.");
            startActivity(new Intent(this, PageDetailActivity.class).putExtra("title", "How To Play?"));
        } else {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
            jsonParams.put("game_id", gameData.getGame_id());
            jsonParams.put("game_time_id", gameTimeData.getGt_id());
            jsonParams.put("total_amount", total);
            // Rows with an amount and no error flag go into game_details; rows with an amount and
            // the error flag only set isErrorFound; empty rows are skipped. For example, row 3/A
            // holding "20" becomes {number: "3", amount: "20", group: "A"}.
            ArrayList<Map<String, Object>> selectedList = new ArrayList<>();
            boolean isErrorFound = false;
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getBidAmt()) && !list.get(i).isError()) {
                    Map<String, Object> jsonParamsGame = new HashMap<>();
                    jsonParamsGame.put("number", list.get(i).getNumber());
                    jsonParamsGame.put("amount", list.get(i).getBidAmt());
                    jsonParamsGame.put("group", list.get(i).getType());
                    selectedList.add(jsonParamsGame);
                } else {
                    if (!TextUtils.isEmpty(list.get(i).getBidAmt())) {
                        isErrorFound = true;
                    }
                }
            }
            jsonParams.put("game_details", selectedList);

            Map<String, Object> jsonParamsData = new HashMap<>();
            jsonParamsData.put("data", jsonParams);

            // A single flagged row blocks the whole submission, and the message names the game's
            // bid ratio.
            if (isErrorFound) {
                CommonUtils.toastShort(this, "Your bid must be in the " + gameData.getGame_bid_ratio() + "s");
            } else {
                // Submit is disabled before the request so a second tap cannot place the same bids
                // twice; a refusal or a failure enables it again.
                linearSubmit.setEnabled(false);
                addBetting(jsonParamsData);
            }
        }
    }

    @OnClick(R.id.rlWallet)
    public void onWalletClick() {
        startActivity(new Intent(this, MyTransactionsActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after ButterKnife.bind and before any row edit, since it creates list and the
     * adapter that reports changes into it.
     */
    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.harup);
            CommonUtils.applyFontForToolbarTitle(this, toolbar);
        }
        Intent intent = getIntent();
        if (intent != null) {
            gameData = (GameData) intent.getSerializableExtra("gameData");
            gameTimeData = (GameTimeData) intent.getSerializableExtra("gameTimeData");
        }
        linearHeader.setVisibility(View.VISIBLE);
        // With two columns and rows added A then B, each digit's A and B entries sit side by side
        // on one grid line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        list = new ArrayList<>();
        list.add(new HarupModel("0", "", "A"));
        list.add(new HarupModel("0", "", "B"));
        list.add(new HarupModel("1", "", "A"));
        list.add(new HarupModel("1", "", "B"));
        list.add(new HarupModel("2", "", "A"));
        list.add(new HarupModel("2", "", "B"));
        list.add(new HarupModel("3", "", "A"));
        list.add(new HarupModel("3", "", "B"));
        list.add(new HarupModel("4", "", "A"));
        list.add(new HarupModel("4", "", "B"));
        list.add(new HarupModel("5", "", "A"));
        list.add(new HarupModel("5", "", "B"));
        list.add(new HarupModel("6", "", "A"));
        list.add(new HarupModel("6", "", "B"));
        list.add(new HarupModel("7", "", "A"));
        list.add(new HarupModel("7", "", "B"));
        list.add(new HarupModel("8", "", "A"));
        list.add(new HarupModel("8", "", "B"));
        list.add(new HarupModel("9", "", "A"));
        list.add(new HarupModel("9", "", "B"));

        // Integer.parseInt means game_bid_ratio has to be a whole-number string, and gameData must
        // have come through the Intent.
        HarupAdapter harupAdapter = new HarupAdapter(this, list, this, Integer.parseInt(gameData.getGame_bid_ratio()));
        recyclerView.setAdapter(harupAdapter);

        // The wallet and game-time requests share this one body, which holds only user_id nested
        // under "data".
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());

        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);

        // Both requests start without waiting for each other; their callbacks arrive later on the
        // main thread, in either order.
        getWalletBalance(jsonParamsData);
        getGameTimes(jsonParamsData);

        // Shows the starting total of 0; "%.0f" drops decimals, so a total of 150.0 appears as the
        // symbol followed by "150".
        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }

    @Override
    public void onBidAmountChange(int pos) {
        total = 0;
        AndroidLogger.error(list.get(pos).getBidAmt());
        for (int i = 0; i < list.size(); i++) {
            HarupModel harupModel = list.get(i);
            if (!TextUtils.isEmpty(harupModel.getBidAmt())) {
                total += Float.parseFloat(harupModel.getBidAmt());
            }
        }
        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }

    /**
     * Shows a non-cancelable dialog until the answer or failure arrives, and resets gameTimeList
     * to only the placeholder so server entries follow index 0.
     */
    public void getGameTimes(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        gameTimeList = new ArrayList<>();
        gameTimeList.add(new GameTimeData("-1", "Select Game", "", "", "", "", ""));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<GameTimeModel> response = apiInterface.getGameTimeList(body);
        response.enqueue(new Callback<GameTimeModel>() {
            @Override
            public void onResponse(@NonNull Call<GameTimeModel> call, @NonNull Response<GameTimeModel> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body or a missing field throws inside this try and is caught, which only
                // dismisses the dialog and leaves the spinner unfilled.
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    GameTimeModel gameTimeModel = response.body();
                    if (gameTimeModel.getSuccess().equalsIgnoreCase("1")) {
                        gameTimeList.addAll(gameTimeModel.getData());
                        if (list.size() > 0) {
                            // The spinner's first selection of position 0 also reaches this
                            // listener, so the "-1" placeholder replaces the Intent's value until
                            // the user picks a real game.
                            spinner.setAdapter(new GameTimeAdapter(getApplicationContext(), gameTimeList));
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    gameTimeData = gameTimeList.get(i);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }
                    } else if (gameTimeModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GameTimeModel> call, @NonNull Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the bid body behind a non-cancelable dialog; code "1" closes the screen, code "2" logs
     * out and closes, and any other code re-enables submit. The server's message is shown in all
     * three cases.
     */
    public void addBetting(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<ChangePasswordModel> response = apiInterface.addBetting(body);
        response.enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(@NonNull Call<ChangePasswordModel> call, @NonNull Response<ChangePasswordModel> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    ChangePasswordModel bettingModel = response.body();
                    if (bettingModel.getSuccess().equalsIgnoreCase("1")) {
                        finish();
                    } else if (bettingModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        linearSubmit.setEnabled(true);
                    }
                    CommonUtils.toastShort(HarupGameActivity.this, bettingModel.getMessage());
                } catch (Exception e) {
                    // Reached when the body or one of its fields is null; submit is enabled again
                    // and a retry message is shown.
                    e.printStackTrace();
                    linearSubmit.setEnabled(true);
                    CommonUtils.toastShort(HarupGameActivity.this, R.string.alert_try_again);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ChangePasswordModel> call, @NonNull Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();
                // A network failure also enables submit again so the user can retry the same bids.
                linearSubmit.setEnabled(true);
                CommonUtils.toastShort(HarupGameActivity.this, R.string.alert_try_again);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs without a dialog and resets the label to "0", with no symbol, so the submit check sees
     * a balance of 0 until the answer arrives.
     */
    public void getWalletBalance(Map<String, Object> jsonParams) {
        txtWalletAmount.setText("0");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<WalletModel> response = apiInterface.getWalletBalance(body);
        response.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(@NonNull Call<WalletModel> call, @NonNull Response<WalletModel> response) {
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + response.body());
                    WalletModel walletModel = response.body();
                    // Only code "1" updates the label. A failed or unparsed response leaves "0" and
                    // shows a message, and any positive total then fails the balance check.
                    if (walletModel.getSuccess().equalsIgnoreCase("1")) {
                        txtWalletAmount.setText(getString(R.string.currency_symbol) + walletModel.getData().getWallet_total_amount());
                    } else if (walletModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null or unparsable answer leaves the label at "0" and only shows the retry
                    // message.
                    CommonUtils.toastShort(HarupGameActivity.this, R.string.alert_try_again);
                }
            }

            @Override
            public void onFailure(@NonNull Call<WalletModel> call, @NonNull Throwable t) {
                AndroidLogger.error("exception", "" + t);
                call.cancel();
                CommonUtils.toastShort(HarupGameActivity.this, R.string.alert_try_again);
            }
        });
    }
}
