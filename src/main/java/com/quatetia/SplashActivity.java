package com.quatetia;

import android.content.Intent;
import android.os.Bundle;

import com.quatetia.credentials.LoginActivity;

/**
 * The launcher: the home screen for a signed-in user, else the sign-in screen.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, sessionManager.isLoggedIn() ? MainActivityNew.class : LoginActivity.class));
        // Finishing means Back from the next screen does not return here; no layout is ever set.
        finish();
    }
}
