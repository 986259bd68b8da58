package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetia.model.login.LoginModel;
import com.quatetia.retrofit.APIClient;
import com.quatetia.retrofit.APIInterface;
import com.quatetia.stub.BackendStub;
import com.quatetia.utils.SessionManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, started afresh for each
 * test on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded account: verified, dashboard "1", a wallet of 1100. */
    static final String MOBILE = "9876543210", PASSWORD = "play1234";
    protected BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the system pick a free port, so parallel runs don't clash.
        backend = BackendStub.start(0);
        System.setProperty(APIClient.BASE_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stops the stand-in and answers every request at its address with HTTP 500 instead. */
    HttpServer serverErrors() throws IOException {
        // The same port is reused so the app's client, still pointed there, now gets 500s. The
        // caller must stop the returned server.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // -1 sends no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Replies from OkHttp, Glide and Firebase threads are posted to the paused main looper. */
    static void idleUntil(BooleanSupplier done) {
        // After ten seconds the wait gives up without failing; the caller's assertion reports the
        // miss.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing the paused looper's clock makes delayed posts fire as well as due ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // Real time passes so background threads can deliver their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the main looper run a frame (layout included). */
    static void click(View view) {
        view.performClick();
        // This also runs the reset the debounced listeners post, so the next click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks and waits for the toast that answers it. */
    static String clickForToast(View view) {
        // Cleared first so an earlier toast is not mistaken for the answer.
        ShadowToast.reset();
        click(view);
        idleUntil(() -> toast() != null);
        // Returns null if no toast came within ten seconds.
        return toast();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every shown TextView under root, one a line; an empty field shows [its hint]. */
    static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Non-empty text is shown in place of the hint.
            if (textView.getText().length() > 0) {
                out.append(textView.getText()).append('\n');
            } else if (textView.getHint() != null) {
                out.append('[').append(textView.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that from started last, started the way the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Fails unless the last screen started from this one is of the given class; its intent,
        // extras included, is reused.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    static SessionManager session() {
        // Built on the same application the screens run in.
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    static APIInterface api() {
        return APIClient.getClient().create(APIInterface.class);
    }

    /** Signs in through login.php and keeps the session as LoginActivity keeps it. */
    static void signIn(String mobile, String password) throws IOException {
        // The values go into the JSON unescaped, so they must not contain quotes.
        LoginModel loginModel = api().doLogin(body("{\"data\":{\"user_mobile\":\"" + mobile
                + "\",\"user_password\":\"" + password + "\"}}")).execute().body();
        SessionManager sessionManager = session();
        // Same order as LoginActivity: dashboard status, then the login flag, then the model.
        sessionManager.storeDashboardStatus(loginModel.getDashboard_status());
        sessionManager.createLoginSession();
        sessionManager.storeLoginModel(loginModel);
    }

    /** The wallet balance walletbalance.php reports for a user. */
    static String balance(String userId) throws IOException {
        // Example: "1100" for the seeded user before any bid. A missing body throws.
        return api().getWalletBalance(body("{\"data\":{\"user_id\":\"" + userId + "\"}}")).execute()
                .body().getData().getWallet_total_amount();
    }
}
