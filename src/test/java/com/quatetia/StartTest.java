/*
 * Checks where SplashActivity leads: with no session it opens LoginActivity and finishes itself,
 * and after signIn it opens MainActivityNew. There the test waits for the backend-loaded wallet
 * amount before reading the user's name.
 */
package com.quatetia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quatetia.credentials.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void signedOutStartOpensSignIn() {
        SplashActivity splash = launch(SplashActivity.class);
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(screenText(login.getWindow().getDecorView()).contains("Login"));
    }

    @Test
    public void signedInStartOpensHome() throws Exception {
        signIn(MOBILE, PASSWORD);
        SplashActivity splash = launch(SplashActivity.class);
        MainActivityNew home = next(splash, MainActivityNew.class);
        idleUntil(() -> text(home, R.id.txtAmount).equals("₹1100"));
        assertTrue(text(home, R.id.txtUserName).contains("Asha"));
    }
}
