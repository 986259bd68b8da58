/*
 * Lets a logged-in user change their password. The button checks three fields and flags the ones
 * that are empty. Only when all pass does it post the old and new passwords together with the
 * session user's id and mobile. doChangePassword shows a blocking progress dialog and sends the
 * request asynchronously. A success flag of "1" clears the fields, logs the user out and closes
 * the screen, while any other flag shows the server message in lbError4. sessionManager and
 * apiInterface are not declared in this class; onCreate assigns both before the button can send
 * anything.
 */
package com.quatetia.credentials;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatetia.BaseActivity;
import com.quatetia.R;
import com.quatetia.model.ChangePasswordModel;
import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.utils.AndroidLogger;
import com.quatetia.utils.CommonUtils;
import com.quatetia.utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * use for Change password
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * lbError1 to lbError3 belong to the old, new and confirm fields in that order. lbError4 is
     * shared by the mismatch message and server errors.
     */
    @BindView(R.id.lbError1)
    TextView lbError1;
    @BindView(R.id.lbError2)
    TextView lbError2;
    @BindView(R.id.lbError3)
    TextView lbError3;
    @BindView(R.id.lbError4)
    TextView lbError4;
    @BindView(R.id.etOPW)
    EditText etOPW;
    @BindView(R.id.etNPW)
    EditText etNPW;

    @BindView(R.id.etNCPW)
    EditText etNCPW;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Used only to report this screen's name.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen. The event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            CommonUtils.hideKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "ChangePasswordActivity", null);
        // Both the click handler and doChangePassword read these fields, so they must be set
        // before the listener is attached below.
        sessionManager = new SessionManager(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.change_pw);
            CommonUtils.applyFontForToolbarTitle(ChangePasswordActivity.this, toolbar);
        }
        etOPW.setText("");
        etNPW.setText("");
        etNCPW.setText("");
        Button btnChange = findViewById(R.id.btnChange);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ChangePasswordActivity.this);
                String oldPW = etOPW.getText().toString().trim();
                String newPW = etNPW.getText().toString().trim();
                String newConfirmPW = etNCPW.getText().toString().trim();
                // Every error and error background is reset first, so only the current attempt's
                // problems stay marked.
                lbError1.setVisibility(View.GONE);
                lbError2.setVisibility(View.GONE);
                lbError3.setVisibility(View.GONE);
                lbError4.setVisibility(View.GONE);
                etOPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg));
                etNPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg));
                etNCPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg));
                // If all three fields are empty, all three are marked at once. Otherwise only the
                // first empty field is flagged, checked in the order old, new, confirm. Example:
                // old filled and the other two empty marks only lbError2.
                if (TextUtils.isEmpty(oldPW) && TextUtils.isEmpty(newPW) && TextUtils.isEmpty(newConfirmPW)) {
                    lbError1.setVisibility(View.VISIBLE);
                    lbError2.setVisibility(View.VISIBLE);
                    lbError3.setVisibility(View.VISIBLE);
                    etOPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                    etNPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                    etNCPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                } else if (TextUtils.isEmpty(oldPW)) {
                    lbError1.setVisibility(View.VISIBLE);
                    etOPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                } else if (TextUtils.isEmpty(newPW)) {
                    lbError2.setVisibility(View.VISIBLE);
                    etNPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                } else if (TextUtils.isEmpty(newConfirmPW)) {
                    lbError3.setVisibility(View.VISIBLE);
                    etNCPW.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.et_bg_error));
                } else if (!CommonUtils.checkPassWordAndConfirmPassword(newPW, newConfirmPW)) {
                    lbError4.setVisibility(View.VISIBLE);
                    lbError4.setText("New password and confirm password are not same.");
                } else {
                    Map<String, Object> jsonParams = new HashMap<>();
                    // User id and mobile come from the stored session model, so
                    // getUserModel().getData() must be non-null here.
                    jsonParams.put("user_id", sessionManager.getUserModel().getData().getUserId());
                    jsonParams.put("user_mobile", sessionManager.getUserModel().getData().getUserMobile());
                    jsonParams.put("current_pass", oldPW);
                    // Sends the confirm value, which has just passed
                    // checkPassWordAndConfirmPassword against newPW.
                    jsonParams.put("new_pass", newConfirmPW);
                    Map<String, Object> jsonParamsData = new HashMap<>();
                    // Nesting under "data" gives the body
                    // {"data":{"user_id":..,"user_mobile":..,"current_pass":..,"new_pass":..}}.
                    jsonParamsData.put("data", jsonParams);
                    doChangePassword(jsonParamsData);

                }
            }
        });
    }

    public void doChangePassword(Map<String, Object> jsonParams) {
        // A non-cancelable dialog blocks input until a callback dismisses it. It is final and
        // local so that both anonymous callbacks can reach it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // JSONObject turns the nested map into a nested JSON object, which is sent as the UTF-8
        // JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        Call<ChangePasswordModel> response = apiInterface.doChangePassword(body);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        response.enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> rawResponse) {
                // The dialog is dismissed before the body is read in both callbacks, so it never
                // stays up after an answer or a failure.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
                    ChangePasswordModel changePasswordModel = rawResponse.body();
                    // A null body or a null success flag throws here and is caught below, which
                    // asks the user to try again.
                    if (changePasswordModel.getSuccess().equalsIgnoreCase("1")) {
                        // On success the fields are cleared, the server message is shown, the
                        // session is ended through logoutUser and the screen closes.
                        etOPW.setText("");
                        etNPW.setText("");
                        etNCPW.setText("");
                        etOPW.requestFocus();
                        CommonUtils.toastShort(ChangePasswordActivity.this, changePasswordModel.getMessage());
                        sessionManager.logoutUser();
                        finish();
                    } else {
                        // A refusal from the server reuses the mismatch label to show the server's
                        // message.
                        lbError4.setVisibility(View.VISIBLE);
                        lbError4.setText(changePasswordModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.toastShort(ChangePasswordActivity.this, R.string.alert_try_again);
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable throwable) {
                // A network failure only logs and dismisses the dialog. The user sees no message
                // and the fields keep their values.
                AndroidLogger.error("exception", "" + throwable);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
            }
        });
    }
}
