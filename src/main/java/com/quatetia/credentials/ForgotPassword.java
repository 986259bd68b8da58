/*
 * Starts a password reset from a mobile number. It checks the input, posts
 * {"data":{"user_mobile":...}} and on success opens OTPActivity with the returned data and
 * isFromForget set to true. This screen stays on the back stack while the OTP step runs, and
 * onResume closes it once Constants.isResetCompleted is true. Input errors appear in lbError1 with
 * a red border on the wrapper; server refusals appear in lbError2.
 */
package com.quatetia.credentials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.BaseActivity;
import com.quatetia.R;
import com.quatetia.model.forgotpw.ForgotPWModel;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;
import com.quatetia.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * use for forget password
 */
public class ForgotPassword extends BaseActivity {
    /**
     * Wrapper around the mobile field. Its background, not the EditText's, shows the error state.
     */
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.lbError1)
    TextView lbError1;
    @BindView(R.id.lbError2)
    TextView lbError2;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept as a field so both callbacks can reach it. Each request replaces it with a new dialog.
     */
    ProgressDialog progressDialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "ForgotPassword", null);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Forgot Password");
            CommonUtils.applyFontForToolbarTitle(this, toolbar);
        }
    }

    /**
     * ButterKnife wires this to the btnFPW click when onCreate calls bind.
     */
    @OnClick({R.id.btnFPW})
    public void onFPWClick() {
        CommonUtils.hideKeyboard(this);
        String un = etMobile.getText().toString().trim();
        // Earlier errors and the red border are cleared so only this attempt's result shows.
        lbError1.setVisibility(View.GONE);
        lbError2.setVisibility(View.GONE);
        linear.setBackground(ContextCompat.getDrawable(ForgotPassword.this, R.drawable.et_bg));
        // Checks run in order, empty and then format, so at most one of the two input messages
        // appears.
        if (TextUtils.isEmpty(un)) {
            lbError1.setText("Please enter your mobile number.");
            lbError1.setVisibility(View.VISIBLE);
            linear.setBackgroundResource(R.drawable.et_bg_error);
        } else if (!CommonUtils.isValidMobile(un)) {
            lbError1.setVisibility(View.VISIBLE);
            lbError1.setText("Please enter valid mobile number.");
            linear.setBackgroundResource(R.drawable.et_bg_error);
        } else {
            Map<String, Object> jsonParams = new HashMap<>();
            // Sends the trimmed number that passed isValidMobile.
            jsonParams.put("user_mobile", un);
            Map<String, Object> jsonParamsData = new HashMap<>();
            jsonParamsData.put("data", jsonParams);
            doForgotPW(jsonParamsData);
        }

    }

    public void doForgotPW(Map<String, Object> jsonParams) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<ForgotPWModel> response = apiInterface.doForgotPW(body);
        response.enqueue(new Callback<ForgotPWModel>() {
            @Override
            public void onResponse(Call<ForgotPWModel> call, Response<ForgotPWModel> rawResponse) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    ForgotPWModel forgotPWModel = rawResponse.body();
                    // A null body throws here and the catch below says so.
                    if (forgotPWModel.getSuccess().equalsIgnoreCase("1")) {
                        // Passes the server's data object as the "forgotData" extra. isFromForget
                        // tells OTPActivity this is the reset path.
                        Intent i = new Intent(ForgotPassword.this, OTPActivity.class);
                        i.putExtra("forgotData", forgotPWModel.getData());
                        i.putExtra("isFromForget", true);
                        startActivity(i);
                    } else {
                        // A server refusal is shown in lbError2, which leaves the input error
                        // label and border untouched.
                        lbError2.setVisibility(View.VISIBLE);
                        lbError2.setText(forgotPWModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.toastShort(ForgotPassword.this, R.string.alert_try_again);
                }
            }

            @Override
            public void onFailure(Call<ForgotPWModel> call, Throwable throwable) {

                // A network failure only logs and dismisses the dialog. The user gets no message.
                AndroidLogger.error("exception", "" + throwable);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is read on every resume. Once set, coming back here closes this screen
        // at once.
        if (Constants.isResetCompleted)
            finish();
    }
}
