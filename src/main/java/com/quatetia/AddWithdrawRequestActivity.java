/*
 * Collects a withdrawal amount, a destination type from a spinner, a mobile number and an optional
 * note, checks the amount and the number, and posts them to the backend as JSON. onSubmitClick
 * validates the input and builds a nested map, then hands it to addWithdrawRequest, which shows a
 * blocking progress dialog while the call runs. The screen closes when the server answers success
 * "1", signs the user out and closes on "2", and otherwise stays open with the server's message
 * shown.
 */
package com.quatetia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.quatetia.model.ChangePasswordModel;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a withdrawal: amount, where to (type and mobile number) and a note.
 */
public class AddWithdrawRequestActivity extends BaseActivity {
    Toolbar toolbar;
    EditText etDesc;
    EditText etAmount;
    Button btnSubmit;
    TextView txtDesc;
    EditText etMobile;
    Spinner spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_withdraw_request);
        ButterKnife.bind(this);
        setUpToolbar(toolbar, "Withdraw Money");
        // Spinner rows come from the withdraw_types array, and the selected row's text is sent as
        // withdraw_type, so renaming an entry changes the value the server receives.
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.withdraw_types, android.R.layout.simple_spinner_dropdown_item));
        btnSubmit.setOnClickListener(v -> onSubmitClick());
    }

    private void onSubmitClick() {
        CommonUtils.hideKeyboard(this);
        String amount = etAmount.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Both fields are reset to the normal background before checking, so an error highlight
        // from an earlier attempt clears once the field is corrected.
        etAmount.setBackgroundResource(R.drawable.et_bg);
        etMobile.setBackgroundResource(R.drawable.et_bg);
        // Only the first failing check is reported: an empty amount stops before the mobile number
        // is looked at. The amount is sent as typed text, and no numeric or range check happens
        // here.
        if (TextUtils.isEmpty(amount)) {
            etAmount.setBackgroundResource(R.drawable.et_bg_error);
            CommonUtils.toastShort(this, "Please enter amount.");
        } else if (!CommonUtils.isValidMobile(mobile)) {
            etMobile.setBackgroundResource(R.drawable.et_bg_error);
            CommonUtils.toastShort(this, "Please enter valid mobile number.");
        } else {
            // Builds
            // {"data":{"user_id":...,"withdraw_amount":"500","withdraw_type":...,"withdraw_mobile":...,"withdraw_desc":...}}.
            // An empty note is still sent, as an empty string.
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
            jsonParams.put("withdraw_amount", amount);
            jsonParams.put("withdraw_type", spinner.getSelectedItem().toString());
            jsonParams.put("withdraw_mobile", mobile);
            jsonParams.put("withdraw_desc", etDesc.getText().toString().trim());
            Map<String, Object> jsonParamsData = new HashMap<>();
            jsonParamsData.put("data", jsonParams);
            addWithdrawRequest(jsonParamsData);
        }
    }

    public void addWithdrawRequest(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        // The dialog cannot be cancelled, so the user cannot back out or submit again while the
        // request is in flight; both callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        apiInterface.addWithdrawRequest(body).enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> rawResponse) {
                progressDialog.dismiss();
                try {
                    ChangePasswordModel model = rawResponse.body();
                    CommonUtils.toastShort(AddWithdrawRequestActivity.this, model.getMessage());
                    if (model.getSuccess().equalsIgnoreCase("1")) {
                        finish();
                    } else if (model.getSuccess().equalsIgnoreCase("2")) {
                        sessionManager.logoutUser();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                AndroidLogger.error("exception", "" + t);
                progressDialog.dismiss();
                CommonUtils.toastShort(AddWithdrawRequestActivity.this, R.string.alert_try_again);
            }
        });
    }
}
