/*
 * Builds a crossing bid: each digit of the first number is paired with each digit of the second,
 * and every pair carries the entered amount. The pairs are shown in a list with a running total.
 * On start the screen loads the wallet balance and the game times for the spinner. Submit checks
 * the game choice, the minimum price, the balance and the bid ratio, then posts the user, game,
 * time, total and every pair. Server replies use "1" for success and "2" to log the user out and
 * close. The pair list, its adapter and the total are shared state that add and delete rebuild.
 */
package com.quatetia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.adapter.CrossingNumberAdapter;
import com.quatetia.adapter.GameTimeAdapter;
import com.quatetia.model.ChangePasswordModel;
import com.quatetia.model.CrossingNumberModel;
import com.quatetia.model.game.GameData;
import com.quatetia.model.game_time.GameTimeData;
import com.quatetia.model.game_time.GameTimeModel;
import com.quatetia.model.wallet.WalletModel;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's row callback, so a delete tapped in a row lands in onDelete with that
 * row's position.
 */
public class CrossingGameActivity extends BaseActivity implements CrossingNumberAdapter.OnHistoryClick {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.linearHeader)
    LinearLayout linearHeader;

    @BindView(R.id.txtTotal)
    TextView txtTotal;

    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.etFirst)
    EditText etFirst;

    @BindView(R.id.etSecond)
    EditText etSecond;

    @BindView(R.id.chkBox)
    CheckBox chkBox;

    @BindView(R.id.linearAdd)
    LinearLayout linearAdd;

    @BindView(R.id.linearSubmit)
    LinearLayout linearSubmit;

    @BindView(R.id.txtWalletAmount)
    TextView txtWalletAmount;

    /**
     * Backs the spinner, and index 0 is the placeholder added in getGameTimes, so a spinner
     * position maps straight to an entry here.
     */
    ArrayList<GameTimeData> gameTimeList;

    /**
     * Read from the intent in init; it supplies the game id, the minimum price and the bid ratio,
     * whose strings the add and submit checks parse as numbers.
     */
    private GameData gameData;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Replaced by a new list on each add, so a second add discards the earlier pairs rather than
     * appending to them.
     */
    ArrayList<CrossingNumberModel> crossingNumberList=new ArrayList<>();

    private CrossingNumberAdapter crossingNumberAdapter;

    /**
     * Starts as the intent's value and is then replaced by each spinner selection once the game
     * times load.
     */
    GameTimeData gameTimeData;

    /**
     * Kept equal to the sum of the list's amounts by setTotal; submit compares it with the minimum
     * price and the wallet balance.
     */
    float total = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crossing);
        // Binding must come before init, which uses the toolbar, the list and the text views.
        ButterKnife.bind(this);
        init();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "CrossingGameActivity", null);
    }

    @OnClick(R.id.linearSubmit)
    public void onLinearSubmitClick() {
        // The bid amount, checked against the bid ratio below.
        String amount = etAmount.getText().toString().trim();
        // Until the balance reply arrives the text is "0", so walletBal is 0 and any positive
        // total fails the balance check below.
        float walletBal = Float.parseFloat(txtWalletAmount.getText().toString().replaceAll(getString(R.string.currency_symbol), ""));
        // The "-1" entry is the "Select Game" placeholder that getGameTimes puts first in the
        // spinner list.
        if (gameTimeData != null && gameTimeData.getGt_id().equalsIgnoreCase("-1")) {
            CommonUtils.toastShort(this, "Please select game.");
        } else if (total < Float.parseFloat(gameData.getGame_min_price())) {
            CommonUtils.toastShort(this, "Bid must be higher than " + gameData.getGame_min_price() + ".");
        } else if (total > walletBal) {
            CommonUtils.toastShort(this, "You don't have sufficient balance to bid.");
            // After the toast a page titled "How To Play?" opens, while this screen stays open
            // under it.
            startActivity(new Intent(this, PageDetailActivity.class).putExtra("title", "How To Play?"));
        } else {
            // The bid amount must be a multiple of the bid ratio.
            if (!TextUtils.isEmpty(amount)
                    && Integer.parseInt(amount) % Integer.parseInt(gameData.getGame_bid_ratio()) != 0) {
                CommonUtils.toastShort(this, "Your bid must be in the " + gameData.getGame_bid_ratio() + "s");
            } else {
                // The payload is wrapped as {"data": {...}}, the same shape the other requests
                // send.
                Map<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
                jsonParams.put("game_id", gameData.getGame_id());
                jsonParams.put("game_time_id", gameTimeData.getGt_id());
                jsonParams.put("total_amount", total);

                ArrayList<Map<String, Object>> selectedList = new ArrayList<>();
                // Never set in the loop below, so the isErrorFound branch further down is not taken
                // while this stays false.
                boolean isErrorFound = false;
                // Each pair becomes one game_details entry carrying its own stored amount and an
                // empty group.
                for (int i = 0; i < crossingNumberList.size(); i++) {
                    Map<String, Object> jsonParamsGame = new HashMap<>();
                    jsonParamsGame.put("number", crossingNumberList.get(i).getNumber());
                    jsonParamsGame.put("amount", crossingNumberList.get(i).getAmount());
                    jsonParamsGame.put("group", "");
                    selectedList.add(jsonParamsGame);
                }
                jsonParams.put("game_details", selectedList);

                Map<String, Object> jsonParamsData = new HashMap<>();
                jsonParamsData.put("data", jsonParams);

                if (isErrorFound) {
                    CommonUtils.toastShort(this, "Your bid must be in the " + gameData.getGame_bid_ratio() + "s");
                } else {
                    // Submit stays disabled during the request. The screen closes when the server
                    // answers "1" or "2"; a refusal or a failure enables submit again.
                    linearSubmit.setEnabled(false);
                    addBetting(jsonParamsData);
                }
            }
        }
    }

    /**
     * Validates the three fields in order and stops at the first failure with a toast, then
     * rebuilds the pair list and the total.
     */
    @OnClick(R.id.linearAdd)
    public void onAddClick() {
        String fNumber = etFirst.getText().toString().trim();
        String sNumber = etSecond.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();

        if (TextUtils.isEmpty(fNumber)) {
            CommonUtils.toastShort(this, "Please enter first number.");
        } else if (TextUtils.isEmpty(sNumber)) {
            CommonUtils.toastShort(this, "Please enter second number.");
        } else if (TextUtils.isEmpty(amount)) {
            CommonUtils.toastShort(this, "Please enter amount.");
        } else if (Float.parseFloat(amount) < Float.parseFloat(gameData.getGame_min_price())) {
            CommonUtils.toastShort(this, "Amount must be higher than " + gameData.getGame_min_price() + ".");
        } else {
            if (!TextUtils.isEmpty(amount)) {
                if (Integer.parseInt(amount) % Integer.parseInt(gameData.getGame_bid_ratio()) != 0) {
                    CommonUtils.toastShort(this, "Your bid must be in the " + gameData.getGame_bid_ratio() + "s");
                } else {
                    // A fresh list drops the pairs from any earlier add.
                    crossingNumberList = new ArrayList<>();

                    // The lookahead splits before every character except the first, giving single
                    // characters: "123" becomes ["1", "2", "3"].
                    String[] fArray = fNumber.split("(?!^)");
                    String[] sArray = sNumber.split("(?!^)");

                    // Pairs are made in first-digit order, then second-digit order: "12" and "34"
                    // give 13, 14, 23, 24, each with the entered amount.
                    for (int i = 0; i < fArray.length; i++) {
                        for (int j = 0; j < sArray.length; j++) {
                            AndroidLogger.error(fArray[i] + sArray[j] + "<>" + amount);
                            crossingNumberList.add(new CrossingNumberModel(fArray[i] + sArray[j], amount));
                        }
                    }

                    // With the box checked, repeated pairs are dropped: "11" and "2" give 12
                    // twice, and only one is kept.
                    if (chkBox.isChecked()) {
                        AndroidLogger.error("inside");
                        // The cast holds because removeDuplicates builds an ArrayList.
                        crossingNumberList = (ArrayList<CrossingNumberModel>) removeDuplicates(crossingNumberList);
                        // A new adapter is set in both branches because the list object itself has
                        // changed.
                        crossingNumberAdapter = new CrossingNumberAdapter(this, crossingNumberList, this);
                        recyclerView.setAdapter(crossingNumberAdapter);
                    } else {
                        AndroidLogger.error("outside");
                        crossingNumberAdapter = new CrossingNumberAdapter(this, crossingNumberList, this);
                        recyclerView.setAdapter(crossingNumberAdapter);
                    }

                    setTotal();
                }
            }
        }
    }

    /**
     * Keeps the list order and the first item for each number, comparing numbers
     * case-insensitively; an empty list gives an empty list.
     */
    public List<CrossingNumberModel> removeDuplicates(List<CrossingNumberModel> list) {
        // Set都具有不允许出现重复元素的属性
        Set<String> seen = new HashSet<>();
        List<CrossingNumberModel> unique = new ArrayList<>();
        for (CrossingNumberModel model : list) {
            // add is false for a number met before, so only its first item is kept
            if (seen.add(model.getNumber().toLowerCase(Locale.US))) {
                unique.add(model);
            }
        }
        return unique;
    }

    @OnClick(R.id.txtWallet)
    public void onWalletClick() {
        startActivity(new Intent(this, MyTransactionsActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing, the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.crossing_game);
            CommonUtils.applyFontForToolbarTitle(this, toolbar);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are cast from Serializable, and a missing extra leaves the field null.
            gameData = (GameData) intent.getSerializableExtra("gameData");
            gameTimeData = (GameTimeData) intent.getSerializableExtra("gameTimeData");
        }
        linearHeader.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // One map shaped {"data": {"user_id": ...}} serves both requests, and each request turns
        // it into its JSON body at once.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());

        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        getWalletBalance(jsonParamsData);
        getGameTimes(jsonParamsData);
        // Shows the currency symbol followed by the starting total of 0.
        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }

    /**
     * Fills the spinner with the placeholder followed by the server's game times, showing a
     * blocking dialog until the reply or failure.
     */
    public void getGameTimes(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        gameTimeList = new ArrayList<>();
        gameTimeList.add(new GameTimeData("-1", "Select Game", "", "", "", "", ""));

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<GameTimeModel> response = apiInterface.getGameTimeList(body);
        response.enqueue(new Callback<GameTimeModel>() {
            @Override
            public void onResponse(Call<GameTimeModel> call, Response<GameTimeModel> rawResponse) {
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    GameTimeModel gameTimeModel = rawResponse.body();
                    // A null body makes this throw, and the catch only prints the trace.
                    if (gameTimeModel.getSuccess().equalsIgnoreCase("1")) {
                        gameTimeList.addAll(gameTimeModel.getData());
                        // Always true because of the placeholder, so the spinner is set even when
                        // the server sends no times.
                        if (gameTimeList.size() > 0) {
                            spinner.setAdapter(new GameTimeAdapter(getApplicationContext(), gameTimeList));
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Choosing the placeholder stores the "-1" entry, which submit
                                    // then refuses.
                                    gameTimeData = gameTimeList.get(i);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }
                    } else if (gameTimeModel.getSuccess().equalsIgnoreCase("2")) {
                        // Reply "2" ends the session and closes the screen; any other code leaves
                        // only the placeholder without a spinner adapter.
                        sessionManager.logoutUser();
                        CrossingGameActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GameTimeModel> call, Throwable throwable) {
                AndroidLogger.error("exception", "" + throwable);
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the bid behind a blocking dialog; its reply either closes the screen or enables submit
     * again.
     */
    public void addBetting(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<ChangePasswordModel> response = apiInterface.addBetting(body);
        response.enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> rawResponse) {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    ChangePasswordModel bettingModel = rawResponse.body();
                    // Reply "1" means the bid was accepted, and the screen closes.
                    if (bettingModel.getSuccess().equalsIgnoreCase("1")) {
                        CrossingGameActivity.this.finish();
                    } else if (bettingModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        CrossingGameActivity.this.finish();
                    } else {
                        // Any other code keeps the screen open so the user can retry.
                        linearSubmit.setEnabled(true);
                    }
                    // The server's message is shown for every code, after finish for "1" and "2".
                    CommonUtils.toastShort(CrossingGameActivity.this, bettingModel.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure, such as a null body, also enables submit again and asks the
                    // user to retry.
                    linearSubmit.setEnabled(true);
                    CommonUtils.toastShort(CrossingGameActivity.this, R.string.alert_try_again);
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable throwable) {
                AndroidLogger.error("exception", "" + throwable);
                call.cancel();
                linearSubmit.setEnabled(true);
                CommonUtils.toastShort(CrossingGameActivity.this, R.string.alert_try_again);
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the balance in txtWalletAmount, which submit later reads back as a number; no dialog
     * is shown.
     */
    public void getWalletBalance(Map<String, Object> jsonParams) {
        // Resets the balance to "0" so submit has a number to parse before the reply.
        txtWalletAmount.setText("0");

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<WalletModel> response = apiInterface.getWalletBalance(body);
        response.enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> rawResponse) {
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    WalletModel walletModel = rawResponse.body();
                    if (walletModel.getSuccess().equalsIgnoreCase("1")) {
                        // The currency symbol is prefixed here, and submit strips it again before
                        // parsing.
                        txtWalletAmount.setText(getString(R.string.currency_symbol) + walletModel.getData().getWallet_total_amount());
                    } else if (walletModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        CrossingGameActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the text stays "0", so any positive total fails the
                    // balance check.
                    CommonUtils.toastShort(CrossingGameActivity.this, R.string.alert_try_again);
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable throwable) {
                AndroidLogger.error("exception", "" + throwable);
                call.cancel();
                CommonUtils.toastShort(CrossingGameActivity.this, R.string.alert_try_again);
            }
        });
    }

    @Override
    public void onDelete(int pos) {
        // pos indexes crossingNumberList; later rows shift up, and the total is summed again from
        // what remains.
        crossingNumberList.remove(pos);
        crossingNumberAdapter.notifyItemRemoved(pos);
        crossingNumberAdapter.notifyDataSetChanged();
        setTotal();
    }

    /**
     * Total is the sum of the stored amount of each item, so editing the amount field after adding
     * does not change it, and an empty list gives 0.
     */
    private void setTotal() {
        total = 0;
        for (CrossingNumberModel model : crossingNumberList) {
            total += Float.parseFloat(model.getAmount());
        }
        // "%.0f" shows whole units with half-up rounding: a total of 12.5 shows as 13, and 40
        // shows as 40.
        txtTotal.setText(getString(R.string.currency_symbol) + String.format(Locale.US, "%.0f", total));
    }
}
