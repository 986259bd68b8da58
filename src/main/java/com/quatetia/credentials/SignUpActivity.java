/*
 * Validates the sign-up form and posts the name, mobile, password and device details as JSON under
 * a "data" key. On success it opens OTPActivity with the new user id and mobile. A Firebase
 * instance-id token is requested in the background at creation and sent as device_token if it has
 * arrived by the time the form is submitted.
 */
package com.quatetia.credentials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.quatetia.BaseActivity;
import com.quatetia.R;
import com.quatetia.model.login.LoginModel;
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
 * Creates an account; the backend then sends an OTP that OTPActivity verifies.
 */
public class SignUpActivity extends BaseActivity {
    private EditText etName, etMobile, etPassword, etConfirmPassword;
    private TextView lbError;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        setUpToolbar(findViewById(R.id.toolbar), "Create Account");
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        lbError = findViewById(R.id.lbError);
        findViewById(R.id.btnSignUp).setOnClickListener(v -> onSignUpClick());
        // As on the login screen, the token stays null while the instance id is missing.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // The listener runs asynchronously, so a submit made before it completes sends a null
            // device_token.
            if (task.isSuccessful()) {
                token = task.getResult().getToken();
            }
        });
    }

    private void onSignUpClick() {
        CommonUtils.hideKeyboard(this);
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        lbError.setVisibility(View.GONE);
        // Every field is reset to the normal background first, so only the field failing this time
        // is highlighted.
        for (EditText field : new EditText[]{etName, etMobile, etPassword, etConfirmPassword}) {
            field.setBackgroundResource(R.drawable.et_bg);
        }
        // Checks run top to bottom and stop at the first failure; each one marks and focuses its
        // own field.
        if (TextUtils.isEmpty(name)) {
            showError(etName, "Please enter your name.");
        } else if (TextUtils.isEmpty(mobile)) {
            showError(etMobile, "Please enter your mobile number.");
        } else if (!CommonUtils.isValidMobile(mobile)) {
            showError(etMobile, "Please enter valid mobile number.");
        } else if (TextUtils.isEmpty(password)) {
            showError(etPassword, "Please enter a password.");
        } else if (!CommonUtils.checkPassWordAndConfirmPassword(password, confirmPassword)) {
            showError(etConfirmPassword, "Password and confirm password are not same.");
        } else {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("user_name", name);
            jsonParams.put("user_mobile", mobile);
            jsonParams.put("user_password", password);
            jsonParams.put("device_id", getDeviceIMEI());
            jsonParams.put("device_type", "android");
            jsonParams.put("device_token", token);
            Map<String, Object> jsonParamsData = new HashMap<>();
            jsonParamsData.put("data", jsonParams);
            doSignUp(jsonParamsData);
        }
    }

    /**
     * Gives the field the error background and focus, and shows the message in the shared label.
     */
    private void showError(EditText field, String message) {
        field.setBackgroundResource(R.drawable.et_bg_error);
        field.requestFocus();
        lbError.setText(message);
        lbError.setVisibility(View.VISIBLE);
    }

    public void doSignUp(Map<String, Object> jsonParams) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        apiInterface.doSignUp(body).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> rawResponse) {
                progressDialog.dismiss();
                try {
                    LoginModel loginModel = rawResponse.body();
                    // Success is "1" in any case. The user id and mobile from the response become
                    // the extras OTPActivity verifies with, and this screen stays on the back
                    // stack beneath it.
                    if (loginModel.getSuccess().equalsIgnoreCase("1")) {
                        startActivity(new Intent(SignUpActivity.this, OTPActivity.class)
                                .putExtra("user_id", loginModel.getData().getUserId())
                                .putExtra("user_mobile", loginModel.getData().getUserMobile()));
                    } else {
                        // Server-side rejections use the shared label without highlighting any
                        // field.
                        lbError.setText(loginModel.getMessage());
                        lbError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A null body or missing data ends up here and is only printed; the dialog is
                    // already closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Network or conversion failures log the throwable, close the dialog and show the
                // generic retry toast.
                AndroidLogger.error("exception", "" + t);
                progressDialog.dismiss();
                CommonUtils.toastShort(SignUpActivity.this, R.string.alert_try_again);
            }
        });
    }
}
