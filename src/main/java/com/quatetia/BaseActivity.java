/*
 * Base for the app's screens: onCreate creates a SessionManager and a backend interface from
 * APIClient's client, which subclasses reach through the protected fields, so a subclass must call
 * super.onCreate before using either. It also sets up a toolbar with an Up arrow and closes the
 * screen when Up is pressed.
 */
package com.quatetia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.utils.CommonUtils;
import com.quatetia.utils.SessionManager;

/**
 * Every screen extends this: it sets up the session and the backend client.
 */
public class BaseActivity extends AppCompatActivity {
    protected SessionManager sessionManager;
    protected APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);
    }

    /**
     * Makes the toolbar the action bar with the title and an Up arrow that closes the screen.
     */
    protected void setUpToolbar(Toolbar toolbar, CharSequence title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        CommonUtils.applyFontForToolbarTitle(this, toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes this screen rather than navigating to a parent, so it acts like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("HardwareIds")
    public String getDeviceIMEI() {
        // Returns the ANDROID_ID secure setting as a string.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
