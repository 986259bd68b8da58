/*
 * Runs the sign-in screen: it validates a mobile number or email plus a password, posts them with
 * device details as JSON through apiInterface, and on success stores the session and opens the
 * main screen as a fresh task. onCreate binds the views and starts an asynchronous Firebase
 * instance-ID fetch whose result fills token, which later goes into each request. A tap on
 * btnLogin reaches loginLogic through the private doLogin; loginLogic clears old error marks,
 * checks the input, and only then calls the public doLogin with the wrapped parameters. The
 * Retrofit callback dismisses the progress dialog and shows either the server's message or a
 * toast.
 */
package com.quatetia.credentials;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quatetia.BaseActivity;
import com.quatetia.MainActivityNew;
import com.quatetia.R;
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

public class LoginActivity extends BaseActivity {
	/**
	 * Created anew for each request in doLogin and dismissed by whichever callback path runs; it
	 * is null until the first request.
	 */
	ProgressDialog progressDialog;
	@BindView(R.id.etPassword)
	EditText etPassword;
	@BindView(R.id.linearPass)
	LinearLayout linearPass;
	@BindView(R.id.lbCCode)
	TextView lbCCode;
	@BindView(R.id.etNumber)
	EditText etNumber;
	@BindView(R.id.lbError1)
	TextView lbError1;
	@BindView(R.id.lbError2)
	TextView lbError2;
	@BindView(R.id.lbError3)
	TextView lbError3;
	@BindView(R.id.linear)
	LinearLayout linear;
	/**
	 * Stays null until the instance-ID task succeeds, and a failed task leaves it unchanged;
	 * whatever it holds at submit time is sent as device_token.
	 */
	private String token;
	private FirebaseAnalytics mFirebaseAnalytics;
	private static final String TAG = "LoginActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// The null override leaves the reported screen class as this activity's own.
		mFirebaseAnalytics.setCurrentScreen(this, TAG,null);
		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(@NonNull Task<InstanceIdResult> task) {
						if (!task.isSuccessful()) {
							AndroidLogger.warn(TAG, "getInstanceId failed" + task.getException());
							return;
						}
						token = task.getResult().getToken();
						AndroidLogger.debug(TAG, token);
					}
				});
	}

	@OnClick(R.id.txtCreateAc)
	public void onCreateAcClick() {
		startActivity(new Intent(LoginActivity.this, SignUpActivity.class));

	}

	@OnClick(R.id.txtForgotPW)
	public void onFPWClick() {
		startActivity(new Intent(LoginActivity.this, ForgotPassword.class));

	}

	@OnClick(R.id.btnLogin)
	public void onLoginClick() {
		doLogin();
	}

	/**
	 * Takes the already wrapped map and sends it as a JSON body. The dialog cannot be cancelled,
	 * so the screen stays blocked until onResponse or onFailure dismisses it.
	 */
	public void doLogin(Map<String, Object> jsonParams) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.progress_msg));
		progressDialog.setCancelable(false);
		progressDialog.show();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
		Call<LoginModel> response = apiInterface.doLogin(body);
		response.enqueue(new Callback<LoginModel>() {
			@Override
			public void onResponse(Call<LoginModel> call, Response<LoginModel> rawResponse) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				try {
					AndroidLogger.debug("RetroFit2.0 :RetroGetLogin: " + rawResponse.body());
					LoginModel loginModel = rawResponse.body();
					// Runs before the success check, so the dashboard status is stored even for a
					// failed login; a null body throws here and the catch below says so.
					sessionManager.storeDashboardStatus(loginModel.getDashboard_status());
					// The server marks success with the string 1, compared without case; any other
					// value shows the server's message in lbError3, and a null value throws into
					// the catch below.
					if (loginModel.getSuccess().equalsIgnoreCase("1")) {
						sessionManager.createLoginSession();
						sessionManager.storeLoginModel(loginModel);
						Intent i = new Intent(LoginActivity.this, MainActivityNew.class);
						// CLEAR_TASK together with NEW_TASK empties the current task before the
						// main screen starts, so Back from there does not return to this login
						// screen.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						finish();
					} else {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						lbError3.setVisibility(View.VISIBLE);
						lbError3.setText(loginModel.getMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
					CommonUtils.toastShort(LoginActivity.this, R.string.alert_try_again);
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			}

			@Override
			public void onFailure(Call<LoginModel> call, Throwable throwable) {
				AndroidLogger.error("exception", "" + throwable);
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				call.cancel();
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finishAffinity also finishes the activities below this one in the task that share its
		// affinity, so Back here leaves the stack instead of returning to an earlier screen.
		finishAffinity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The shared reset flag is cleared whenever this screen comes to the front.
		if (Constants.isResetCompleted) {
			Constants.isResetCompleted = false;
		}
	}

	private void doLogin() {
		loginLogic();
	}

	private void loginLogic() {
		CommonUtils.hideKeyboard(LoginActivity.this);
		String un = etNumber.getText().toString().trim();
		String pw = etPassword.getText().toString().trim();
		boolean isValidInput = false;
		// All three labels and both field backgrounds are reset first, so errors from an earlier
		// attempt do not linger when this one passes.
		lbError1.setVisibility(View.GONE);
		lbError2.setVisibility(View.GONE);
		lbError3.setVisibility(View.GONE);
		linear.setBackgroundResource(R.drawable.et_bg);
		linearPass.setBackgroundResource(R.drawable.et_bg);
		if (TextUtils.isEmpty(un) && TextUtils.isEmpty(pw)) {
			lbError1.setText("Please enter your mobile number.");
			lbError1.setVisibility(View.VISIBLE);
			linear.setBackgroundResource(R.drawable.et_bg_error);
			// lbError2 gets no text here, so it shows whatever text the layout gave it.
			lbError2.setVisibility(View.VISIBLE);
			linearPass.setBackgroundResource(R.drawable.et_bg_error);
		} else if (TextUtils.isEmpty(un)) {
			lbError1.setText("Please enter your mobile number.");
			lbError1.setVisibility(View.VISIBLE);
			linear.setBackgroundResource(R.drawable.et_bg_error);
		} else if (TextUtils.isEmpty(pw)) {
			lbError2.setVisibility(View.VISIBLE);
			linearPass.setBackgroundResource(R.drawable.et_bg_error);
		} else {
			if (un.matches("[0-9]+")) {
				if (un.length() < 10 || un.length() > 10) {
					lbError1.setText("Please enter your valid mobile number.");
					lbError1.setVisibility(View.VISIBLE);
					etNumber.requestFocus();
					linear.setBackgroundResource(R.drawable.et_bg_error);
				} else {
					isValidInput =true;
				}
			}else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(un).matches()){
				lbError1.setText("Please enter your valid email address.");
				lbError1.setVisibility(View.VISIBLE);
				etNumber.requestFocus();
				linear.setBackgroundResource(R.drawable.et_bg_error);
			} else {
				isValidInput =true;
			}

			if(isValidInput) {
				Map<String, Object> jsonParams = new HashMap<>();
				// Whether a phone number or an email passed, the identifier is sent under
				// user_mobile.
				jsonParams.put("user_mobile", "" + un);
				jsonParams.put("user_password", "" + pw);
				jsonParams.put("device_id", getDeviceIMEI());
				jsonParams.put("device_type", "android");
				jsonParams.put("device_token", token);
				Map<String, Object> jsonParamsData = new HashMap<>();
				// The fields are nested under one data key, giving {"data": {"user_mobile": ...,
				// "device_type": "android", ...}}.
				jsonParamsData.put("data", jsonParams);
				doLogin(jsonParamsData);
			}
		}
	}

}
