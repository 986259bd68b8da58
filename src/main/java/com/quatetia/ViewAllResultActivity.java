/*
 * Loads the full result list for the signed-in user and shows it through ListScreenActivity's
 * states: loading first, then the list, a server message or a network error text.
 */
package com.quatetia;

import android.os.Bundle;

import com.quatetia.adapter.ResultAdapter;
import com.quatetia.model.result.ResultModel;
import com.quatetia.utils.AndroidLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every declared result, newest first.
 */
public class ViewAllResultActivity extends ListScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList("Results");
    }

    @Override
    protected void refreshData() {
        showLoading();
        apiInterface.getResultList(userBody()).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> rawResponse) {
                try {
                    ResultModel resultModel = rawResponse.body();
                    // Success with an empty list falls through to the last branch, so the server's
                    // message shows instead of an empty list. Code "2" clears the session and
                    // closes the screen.
                    if (resultModel.getSuccess().equalsIgnoreCase("1") && resultModel.getData().size() > 0) {
                        showList(new ResultAdapter(resultModel.getData()));
                    } else if (resultModel.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        showStatus(resultModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showStatus(getString(R.string.alert_no_network));
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                showStatus(getString(R.string.alert_no_network));
            }
        });
    }
}
