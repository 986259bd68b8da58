/*
 * Collects the OTP and sends it to one of two endpoints, chosen by the isFromForget extra. Account
 * verification, on success, stores the login session and opens MainActivityNew on a fresh task.
 * Password reset also needs a new password and its confirmation, and on success sets
 * Constants.isResetCompleted and finishes. A resend link asks the backend to send the OTP again to
 * the mobile number from the intent or from the forgot-password data. Every request goes through
 * startRequest, which shows a progress dialog (kept in a field that each callback dismisses) and
 * builds a JSON body.
 */
package com.quatetia.credentials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetia.BaseActivity;
import com.quatetia.MainActivityNew;
import com.quatetia.R;
import com.quatetia.model.ChangePasswordModel;
import com.quatetia.model.forgotpw.ForgotPWData;
import com.quatetia.model.login.LoginModel;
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
 * Takes the OTP sent by SMS. After sign-up ("user_id", "user_mobile") it verifies the account and
 * signs in; from ForgotPassword ("isFromForget", "forgotData") it also takes a new password and
 * resets it.
 */
public class OTPActivity extends BaseActivity {
    private EditText etOTP, etNewPassword, etConfirmPassword;
    private TextView lbError;
    private boolean isFromForget;
    private ForgotPWData forgotData;
    private String mobile;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        etOTP = findViewById(R.id.etOTP);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        lbError = findViewById(R.id.lbError);
        TextView txtMessage = findViewById(R.id.txtMessage);
        // The mode is fixed at creation. It defaults to verification when the extra is absent.
        isFromForget = getIntent().getBooleanExtra("isFromForget", false);
        if (isFromForget) {
            // In reset mode the mobile, the message and, later, verify_id all come from this
            // forgot-password data.
            forgotData = (ForgotPWData) getIntent().getSerializableExtra("forgotData");
            mobile = forgotData.getVerifyMobile();
            txtMessage.setText(forgotData.getVerifyMsg());
            etNewPassword.setVisibility(View.VISIBLE);
            etConfirmPassword.setVisibility(View.VISIBLE);
        } else {
            mobile = getIntent().getStringExtra("user_mobile");
            txtMessage.setText("Enter the OTP sent to " + mobile + ".");
        }
        // The password fields are made visible only in reset mode; in verification mode
        // onVerifyClick never reads their confirmation.
        setUpToolbar(findViewById(R.id.toolbar), isFromForget ? "Reset Password" : "Verify Mobile");
        findViewById(R.id.btnVerify).setOnClickListener(v -> onVerifyClick());
        findViewById(R.id.txtResend).setOnClickListener(v -> onResendClick());
    }

    private void onVerifyClick() {
        CommonUtils.hideKeyboard(this);
        String otp = etOTP.getText().toString().trim();
        String newPW = etNewPassword.getText().toString().trim();
        lbError.setVisibility(View.GONE);
        // The params map is wrapped under "data" before the checks, so each branch only adds its
        // keys to jsonParams. The outer map holds the same reference, so those later puts still
        // reach the request.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("otp", otp);
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        // Checks run in order and stop at the first failure. For example, an empty OTP shows that
        // error even in reset mode when the passwords are also empty.
        if (TextUtils.isEmpty(otp)) {
            showError("Please enter the OTP.");
        } else if (!isFromForget) {
            // Verification sends the otp, user_id from the sign-up intent, the device id from
            // getDeviceIMEI and device_type "android".
            jsonParams.put("user_id", getIntent().getStringExtra("user_id"));
            jsonParams.put("device_id", getDeviceIMEI());
            jsonParams.put("device_type", "android");
            doOTPVerify(jsonParamsData);
        } else if (TextUtils.isEmpty(newPW)) {
            showError("Please enter new password.");
        } else if (!CommonUtils.checkPassWordAndConfirmPassword(newPW, etConfirmPassword.getText().toString().trim())) {
            showError("New password and confirm password are not same.");
        } else {
            // Reset sends the otp, verify_id from the forgot-password data and new_pass; the
            // confirmation itself is not sent.
            jsonParams.put("verify_id", forgotData.getVerifyId());
            jsonParams.put("new_pass", newPW);
            doResetPW(jsonParamsData);
        }
    }

    private void showError(String message) {
        lbError.setText(message);
        lbError.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces the progressDialog field that the callbacks dismiss. The dialog cannot be
     * cancelled, so it covers the screen until a response or failure arrives. The body is the
     * params map serialised by JSONObject as UTF-8 JSON.
     */
    private RequestBody startRequest(Map<String, Object> jsonParams) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
    }

    /**
     * Shared network-failure path for all three requests: it logs the throwable, dismisses the
     * dialog and shows the generic retry toast.
     */
    private void onRequestFailed(Throwable t) {
        AndroidLogger.error("exception", "" + t);
        progressDialog.dismiss();
        CommonUtils.toastShort(this, R.string.alert_try_again);
    }

    /**
     * On "1" the session is stored as the login screen stores it and the home opens as a new task.
     */
    public void doOTPVerify(Map<String, Object> jsonParams) {
        apiInterface.doOTPVerify(startRequest(jsonParams)).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> rawResponse) {
                // The dialog is dismissed before parsing, so it closes even when the body cannot
                // be used.
                progressDialog.dismiss();
                try {
                    LoginModel loginModel = rawResponse.body();
                    // Success is the string "1" in any case. A null body or success field throws
                    // inside the try and is only printed, leaving the screen unchanged.
                    if (loginModel.getSuccess().equalsIgnoreCase("1")) {
                        sessionManager.storeDashboardStatus(loginModel.getDashboard_status());
                        sessionManager.createLoginSession();
                        sessionManager.storeLoginModel(loginModel);
                        Intent i = new Intent(OTPActivity.this, MainActivityNew.class);
                        // NEW_TASK with CLEAR_TASK removes this screen and every screen beneath it
                        // from the back stack, so Back from the home screen does not return here.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        showError(loginModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                onRequestFailed(t);
            }
        });
    }

    /**
     * On "1" the flag tells ForgotPassword to close and LoginActivity to clear it.
     */
    public void doResetPW(Map<String, Object> jsonParams) {
        apiInterface.doResetPW(startRequest(jsonParams)).enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> rawResponse) {
                progressDialog.dismiss();
                try {
                    ChangePasswordModel model = rawResponse.body();
                    if (model.getSuccess().equalsIgnoreCase("1")) {
                        // Set before finish, so the flag is already true when the screen below
                        // resumes.
                        Constants.isResetCompleted = true;
                        CommonUtils.toastShort(OTPActivity.this, model.getMessage());
                        finish();
                    } else {
                        showError(model.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                onRequestFailed(t);
            }
        });
    }

    /**
     * Resend uses the mobile number resolved in onCreate for either mode and needs no OTP input.
     */
    private void onResendClick() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_mobile", mobile);
        Map<String, Object> jsonParamsData = new HashMap<>();
        jsonParamsData.put("data", jsonParams);
        apiInterface.doResendOTP(startRequest(jsonParamsData)).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> rawResponse) {
                progressDialog.dismiss();
                // Only the message is shown. A null body, as Retrofit gives for an HTTP error
                // status, just closes the dialog.
                if (rawResponse.body() != null) {
                    CommonUtils.toastShort(OTPActivity.this, rawResponse.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                onRequestFailed(t);
            }
        });
    }
}
