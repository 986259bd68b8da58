/*
 * Drives the sign-in, sign-up, OTP, forgotten-password and change-password screens end to end
 * under Robolectric, typing into fields, clicking buttons and checking error labels, started
 * screens and the stored session. Each test starts a screen, waits with idleUntil wherever the
 * result depends on a backend reply, and then follows the next started screen with next. Outcomes
 * are also checked against the backend directly: canSignIn calls the login API itself, and OTP
 * codes are read from backend.lastOtp instead of being guessed. The reset test shares the static
 * flag Constants.isResetCompleted with the screens, so it sets that flag first and checks that it
 * is cleared again at the end.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatetia.credentials.ChangePasswordActivity;
import com.quatetia.credentials.ForgotPassword;
import com.quatetia.credentials.LoginActivity;
import com.quatetia.credentials.OTPActivity;
import com.quatetia.credentials.SignUpActivity;
import com.quatetia.model.login.LoginModel;
import com.quatetia.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Relies on AppTestBase for the seeded account MOBILE and PASSWORD, the backend and the helpers
 * used below.
 */
public class CredentialsTest extends AppTestBase {

    /**
     * Only View.VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private static boolean visible(LoginActivity login, int id) {
        return login.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Launches a fresh LoginActivity on every call, so the error labels from one attempt never
     * carry over into the next. It returns straight after the click, so a caller that needs the
     * backend's reply must idle on its own.
     */
    private LoginActivity submitLogin(String number, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etNumber, number);
        type(login, R.id.etPassword, password);
        click(login.findViewById(R.id.btnLogin));
        return login;
    }

    /**
     * Bypasses the UI and posts the login body synchronously through execute(). The account counts
     * as able to sign in only when getSuccess() is the string "1".
     */
    private boolean canSignIn(String password) throws Exception {
        return "1".equals(api().doLogin(body("{\"data\":{\"user_mobile\":\"" + MOBILE + "\",\"user_password\":\""
                + password + "\"}}")).execute().body().getSuccess());
    }

    @Test
    public void signInOpensHome() {
        LoginActivity login = submitLogin(MOBILE, PASSWORD);
        // The login reply arrives asynchronously, so the test waits until a screen has been
        // started before it reads that screen.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(next(login, MainActivityNew.class));
        assertTrue(session().isLoggedIn());
        assertEquals("Asha Verma", session().getUserModel().getData().getUserName());
    }

    @Test
    public void loginRejectsEmptyShortBadEmailAndRefusedInput() {
        // With empty input both labels appear straight away, without waiting on any request.
        LoginActivity empty = submitLogin("", "");
        assertTrue(visible(empty, R.id.lbError1) && visible(empty, R.id.lbError2));
        assertEquals("Please enter your password.", text(empty, R.id.lbError2));

        // The same lbError1 label carries either a mobile or an email message, depending on the
        // input: five digits here, and a bare "asha@" on the next line.
        assertEquals("Please enter your valid mobile number.", text(submitLogin("98765", PASSWORD), R.id.lbError1));
        assertEquals("Please enter your valid email address.", text(submitLogin("asha@", PASSWORD), R.id.lbError1));

        // A well-formed email with a wrong password gets past the local checks and is refused by
        // the backend, so lbError3 appears only after the reply. The session must stay signed out.
        LoginActivity refused = submitLogin("asha@example.com", "wrong");
        idleUntil(() -> visible(refused, R.id.lbError3));
        assertEquals("Invalid mobile number or password.", text(refused, R.id.lbError3));
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void signUpWithOtpSignsIn() {
        LoginActivity login = launch(LoginActivity.class);
        // The sign-up screen is reached through the create-account link on the login screen, and
        // next returns it.
        click(login.findViewById(R.id.txtCreateAc));
        SignUpActivity signUp = next(login, SignUpActivity.class);
        type(signUp, R.id.etName, "Meera Shah");
        type(signUp, R.id.etMobile, "9000000001");
        type(signUp, R.id.etPassword, "meera123");
        type(signUp, R.id.etConfirmPassword, "meera123");
        click(signUp.findViewById(R.id.btnSignUp));
        idleUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);

        OTPActivity otp = next(signUp, OTPActivity.class);
        assertEquals("Enter the OTP sent to 9000000001.", text(otp, R.id.txtMessage));
        // The code is the one the backend last issued for this mobile, so the check runs the real
        // verification path.
        type(otp, R.id.etOTP, backend.lastOtp("9000000001"));
        click(otp.findViewById(R.id.btnVerify));
        idleUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertNotNull(next(otp, MainActivityNew.class));
        // Verifying the OTP signs in the new account itself, not the seeded one.
        assertEquals("Meera Shah", session().getUserModel().getData().getUserName());
    }

    @Test
    public void signUpRefusesMismatchAndRegisteredMobile() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.etName, "Asha");
        type(signUp, R.id.etMobile, MOBILE);
        type(signUp, R.id.etPassword, "abc12345");
        type(signUp, R.id.etConfirmPassword, "abc1234");
        // The mismatch is caught before any request is sent, so the label is read right after the
        // click with no idle.
        click(signUp.findViewById(R.id.btnSignUp));
        assertEquals("Password and confirm password are not same.", text(signUp, R.id.lbError));

        // Once the confirmation matches, the request reaches the backend, which refuses MOBILE as
        // already registered. The wait polls on the label text.
        type(signUp, R.id.etConfirmPassword, "abc12345");
        click(signUp.findViewById(R.id.btnSignUp));
        idleUntil(() -> text(signUp, R.id.lbError).contains("already registered"));
        assertEquals("This mobile number is already registered.", text(signUp, R.id.lbError));
    }

    @Test
    public void wrongOtpIsRefusedAndResendIssuesANewOne() throws Exception {
        // Creates the account through the API and opens the OTP screen directly with the user_id
        // and user_mobile extras, skipping the sign-up screen.
        LoginModel account = api().doSignUp(body("{\"data\":{\"user_name\":\"Dev\",\"user_mobile\":\"9000000002\","
                + "\"user_password\":\"dev12345\"}}")).execute().body();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class)
                .putExtra("user_id", account.getData().getUserId()).putExtra("user_mobile", "9000000002");
        OTPActivity otp = launch(OTPActivity.class, intent);
        String first = backend.lastOtp("9000000002");
        // Picks a code that is certain to be wrong: if the issued code is "111111" the test types
        // "222222", and otherwise it types "111111".
        type(otp, R.id.etOTP, first.equals("111111") ? "222222" : "111111");
        click(otp.findViewById(R.id.btnVerify));
        idleUntil(() -> text(otp, R.id.lbError).length() > 0);
        assertEquals("Invalid OTP.", text(otp, R.id.lbError));
        assertFalse(session().isLoggedIn());

        // Resend issues a new code, and its toast confirms the mobile. The new code is read back
        // from the backend and must then be accepted.
        assertEquals("OTP sent again to 9000000002.", clickForToast(otp.findViewById(R.id.txtResend)));
        type(otp, R.id.etOTP, backend.lastOtp("9000000002"));
        click(otp.findViewById(R.id.btnVerify));
        idleUntil(() -> session().isLoggedIn());
        assertTrue(session().isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetWithOtp() throws Exception {
        // The flag is static and survives between tests, so it is cleared first to make the final
        // checks mean something.
        Constants.isResetCompleted = false;
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.txtForgotPW));
        // The forgot screen is built with its own controller from the started intent instead of
        // through launch, so the test can pause and later resume it.
        Intent forgotIntent = shadowOf(login).getNextStartedActivity();
        ActivityController<ForgotPassword> forgotController = Robolectric.buildActivity(ForgotPassword.class, forgotIntent).setup();
        ForgotPassword forgot = forgotController.get();
        type(forgot, R.id.etMobile, MOBILE);
        click(forgot.findViewById(R.id.btnFPW));
        idleUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        // Pausing it reproduces the forgot screen sitting behind the OTP screen. Resuming it later
        // is what makes it act on the reset flag.
        forgotController.pause();

        OTPActivity otp = next(forgot, OTPActivity.class);
        assertEquals("Enter the OTP sent to 9876543210 and choose a new password.", text(otp, R.id.txtMessage));
        type(otp, R.id.etOTP, backend.lastOtp(MOBILE));
        type(otp, R.id.etNewPassword, "fresh123");
        type(otp, R.id.etConfirmPassword, "fresh123");
        click(otp.findViewById(R.id.btnVerify));
        // The OTP screen finishes once the reset succeeds, and it sets Constants.isResetCompleted.
        idleUntil(otp::isFinishing);
        assertTrue(Constants.isResetCompleted);

        // With the flag set, the resumed forgot screen must finish. A fresh LoginActivity then
        // clears the flag, as the check after it expects.
        forgotController.resume();
        assertTrue(forgot.isFinishing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertFalse(Constants.isResetCompleted);
        // After the reset the backend accepts the new password and refuses the old one.
        assertTrue(canSignIn("fresh123"));
        assertFalse(canSignIn(PASSWORD));
    }

    @Test
    public void forgotPasswordRefusesUnknownMobile() {
        ForgotPassword forgot = launch(ForgotPassword.class);
        type(forgot, R.id.etMobile, "9999999999");
        click(forgot.findViewById(R.id.btnFPW));
        idleUntil(() -> text(forgot, R.id.lbError2).length() > 0);
        assertEquals("This mobile number is not registered.", text(forgot, R.id.lbError2));
    }

    @Test
    public void changePasswordLogsOut() throws Exception {
        // The change-password screen needs a signed-in user, so the session is set up first.
        signIn(MOBILE, PASSWORD);
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.etOPW, PASSWORD);
        type(change, R.id.etNPW, "newpass1");
        type(change, R.id.etNCPW, "newpass1");
        click(change.findViewById(R.id.btnChange));
        // A successful change closes the screen, shows a toast, opens login and ends the session.
        // The backend then accepts the new password.
        idleUntil(change::isFinishing);
        assertEquals("Password changed. Please login again.", toast());
        assertNotNull(next(change, LoginActivity.class));
        assertFalse(session().isLoggedIn());
        assertTrue(canSignIn("newpass1"));
    }

    @Test
    public void mismatchedOrWrongPasswordsAreRefused() throws Exception {
        signIn(MOBILE, PASSWORD);
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.etOPW, PASSWORD);
        type(change, R.id.etNPW, "newpass1");
        type(change, R.id.etNCPW, "newpass2");
        click(change.findViewById(R.id.btnChange));
        // A mismatched confirmation is caught locally, before any request is sent.
        assertEquals("New password and confirm password are not same.", text(change, R.id.lbError4));

        // The confirmation is typed back to "newpass1" so that only the current password is wrong.
        // That refusal comes from the backend, so the test waits for the label.
        type(change, R.id.etOPW, "not-mine");
        type(change, R.id.etNCPW, "newpass1");
        click(change.findViewById(R.id.btnChange));
        idleUntil(() -> text(change, R.id.lbError4).startsWith("Current"));
        assertEquals("Current password is incorrect.", text(change, R.id.lbError4));

        // Opens the OTP screen in forgot mode, with isFromForget and the data the forgot-password
        // API returns. That call also leaves a code that backend.lastOtp reads next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class).putExtra("isFromForget", true)
                .putExtra("forgotData", api().doForgotPW(body("{\"data\":{\"user_mobile\":\"" + MOBILE + "\"}}"))
                        .execute().body().getData());
        OTPActivity otp = launch(OTPActivity.class, intent);
        type(otp, R.id.etOTP, backend.lastOtp(MOBILE));
        type(otp, R.id.etNewPassword, "fresh123");
        type(otp, R.id.etConfirmPassword, "fresh124");
        click(otp.findViewById(R.id.btnVerify));
        // The mismatch stops the reset locally, so the original password must still work.
        assertEquals("New password and confirm password are not same.", text(otp, R.id.lbError));
        assertTrue(canSignIn(PASSWORD));
    }
}
