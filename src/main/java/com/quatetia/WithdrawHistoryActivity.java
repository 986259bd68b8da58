/*
 * Shows the user's withdraw requests, using the list saved in the session as an immediate first
 * view and replacing it with the server's list when that arrives. Only a successful, non-empty
 * answer is saved back to the session.
 */
package com.quatetia;

import android.os.Bundle;

import com.quatetia.adapter.WithdrawHistoryAdapter;
import com.quatetia.model.withdraw_history.WithdrawHistoryData;
import com.quatetia.model.withdraw_history.WithdrawHistoryModel;
import com.quatetia.utils.AndroidLogger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's withdraw requests with their status; the cached list shows while the fresh one loads.
 */
public class WithdrawHistoryActivity extends ListScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(getString(R.string.withdraw_history));
    }

    @Override
    protected void refreshData() {
        ArrayList<WithdrawHistoryData> cached = sessionManager.getWithdrawRequestList();
        // With a cached list no loading state is shown, but the request still runs, so the list
        // may be swapped a moment later.
        if (cached != null && cached.size() > 0) {
            showList(new WithdrawHistoryAdapter(this, cached));
        } else {
            showLoading();
        }
        apiInterface.getWithdrawHistory(userBody()).enqueue(new Callback<WithdrawHistoryModel>() {
            @Override
            public void onResponse(Call<WithdrawHistoryModel> call, Response<WithdrawHistoryModel> rawResponse) {
                try {
                    WithdrawHistoryModel historyModel = rawResponse.body();
                    if (historyModel.getSuccess().equalsIgnoreCase("1") && historyModel.getData().size() > 0) {
                        sessionManager.storeWithdrawRequestList(historyModel.getData());
                        showList(new WithdrawHistoryAdapter(WithdrawHistoryActivity.this, historyModel.getData()));
                    } else if (historyModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        // Any other answer, including success with no rows, replaces even a cached
                        // list on screen with the server's message; the stored cache is left as it
                        // was.
                        showStatus(historyModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showStatus(getString(R.string.alert_no_network));
                }
            }

            @Override
            public void onFailure(Call<WithdrawHistoryModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                // A failure also hides any cached list shown earlier, in favour of the no-network
                // text.
                showStatus(getString(R.string.alert_no_network));
            }
        });
    }
}
