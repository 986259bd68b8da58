/*
 * Checks the signed-in MainActivityNew home screen and the screens it opens: today's results, the
 * latest result, the wallet amount, the banners, the result carousel's timer thread, the bottom
 * tabs, the drawer rows, the notification toggle, page details and the full results list. Most
 * tests go through home(), which signs in, launches the screen and waits until both banners are
 * bound and the session holds the pages list, so later clicks have data to act on. Started screens
 * are read through started(), which consumes each intent in turn, so each click is matched to its
 * own screen. A missing network is shown by stopping the backend before a screen is launched.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatetia.credentials.ChangePasswordActivity;
import com.quatetia.credentials.LoginActivity;
import com.quatetia.fragment.HomeFragment;
import com.quatetia.fragment.PlayGameFragment;
import com.quatetia.fragment.WalletFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class HomeTest extends AppTestBase {

    /**
     * Waits for both the two banners and the session's pages list, so that drawer page rows and
     * banner-driven views are ready before any test clicks.
     */
    private MainActivityNew home() throws Exception {
        signIn(MOBILE, PASSWORD);
        MainActivityNew home = launch(MainActivityNew.class);
        idleUntil(() -> count(home, R.id.recyclerViewBanner) == 2 && session().getPagesList() != null);
        return home;
    }

    /**
     * Returns 0 while no adapter is bound, so idleUntil can poll it before the data arrives.
     */
    private static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls give successive
     * screens. It fails with a message if no screen was started.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    @Test
    public void homeShowsTodaysResultsLatestResultWalletAndBanners() throws Exception {
        MainActivityNew home = home();
        // The wallet amount is polled on its own, since it can still be unset when home() returns.
        idleUntil(() -> text(home, R.id.txtAmount).equals("₹1100"));
        assertEquals("₹1100", text(home, R.id.txtAmount));
        assertEquals("Asha Verma", text(home, R.id.txtUserName));
        assertEquals(4, count(home, R.id.recyclerView));
        assertEquals("Early Bird", text(home, R.id.txtName));
        // "Early Bird" with 47 is expected as the latest result, out of the four results in the
        // list.
        assertEquals("47", text(home, R.id.txtResult));
        assertTrue(shown(home, R.id.cardPlay) && shown(home, R.id.rlResult) && shown(home, R.id.cardUser));
    }

    /**
     * Counts live threads whose names start with "Timer-", the default name java.util.Timer gives
     * its thread. This shows whether the carousel's timer started or stopped.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void resultCarouselScrollsOnTheMainThreadAndStopsWithTheScreen() throws Exception {
        // Timers left over from other tests are taken as the baseline, so every check counts
        // relative to it.
        long timers = timerThreads();
        signIn(MOBILE, PASSWORD);
        // A controller is used here so that the screen can be paused, stopped and destroyed at the
        // end.
        ActivityController<MainActivityNew> screen = Robolectric.buildActivity(MainActivityNew.class).setup();
        MainActivityNew home = screen.get();
        idleUntil(() -> count(home, R.id.recyclerView) == 4 && timerThreads() == timers + 1);
        // The thread-safe list lets the test thread read calls that could be recorded from any
        // thread.
        List<Thread> scrolledOn = new CopyOnWriteArrayList<>();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).setLayoutManager(
                new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                        scrolledOn.add(Thread.currentThread());
                    }
                });
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentHome);
        // Calls the fragment's game loader again with a user_id of "1", which rebinds the results
        // and scrolls the carousel.
        fragment.getGames(Map.<String, Object>of("data", Map.of("user_id", "1")));
        idleUntil(() -> !scrolledOn.isEmpty());
        // Every recorded scroll must have run on the main looper's thread.
        for (Thread thread : scrolledOn) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
        // Reloading must not leave a second timer running: the count must settle back to the
        // baseline plus one.
        idleUntil(() -> timerThreads() == timers + 1);
        assertEquals(timers + 1, timerThreads());

        // Destroying the screen must end its timer thread and bring the count back to the
        // baseline.
        screen.pause().stop().destroy();
        idleUntil(() -> timerThreads() == timers);
        assertEquals(timers, timerThreads());
    }

    @Test
    public void dashboardStatusOtherThanOneHidesItsSections() throws Exception {
        // Signs in as a second seeded account. The test expects all five sections to stay hidden
        // for it while the screen itself stays open.
        signIn("9123456780", "ravi1234");
        MainActivityNew home = launch(MainActivityNew.class);
        idleUntil(() -> count(home, R.id.recyclerViewBanner) == 2);
        for (int id : new int[]{R.id.cardPlay, R.id.rlResult, R.id.rlLatest, R.id.cardUser, R.id.txtHowToPlay}) {
            assertFalse(shown(home, id));
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesTabs() throws Exception {
        MainActivityNew home = home();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        // The play card selects the play tab and puts PlayGameFragment in frameTab. The home
        // fragment is hidden, not removed.
        click(home.findViewById(R.id.cardPlay));
        assertEquals(R.id.nav_play, navigation.getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameTab) instanceof PlayGameFragment);
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.fragmentHome);
        assertTrue(homeFragment instanceof HomeFragment && homeFragment.isHidden());

        navigation.setSelectedItemId(R.id.nav_wallet);
        // Idles the main looper so that the tab's fragment transaction is committed before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameTab) instanceof WalletFragment);

        navigation.setSelectedItemId(R.id.nav_home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The home tab empties frameTab and shows the same home fragment instance again.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.frameTab));
        assertFalse(homeFragment.isHidden());
    }

    @Test
    public void homeControlsOpenTheirScreens() throws Exception {
        MainActivityNew home = home();
        click(home.findViewById(R.id.cardResult));
        assertEquals(ViewAllResultActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.linearWallet));
        assertEquals(MyTransactionsActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.imgAdd));
        assertEquals("Add Money", started(home).getStringExtra("title"));
        click(home.findViewById(R.id.txtHowToPlay));
        assertEquals("How To Play?", started(home).getStringExtra("title"));

        // The notification toggle flips a setting stored in the session: the first click turns it
        // off and the second turns it back on.
        click(home.findViewById(R.id.imgNotification));
        assertEquals("Notifications are off.", toast());
        assertFalse(session().getNotificationStatus());
        click(home.findViewById(R.id.imgNotification));
        assertEquals("Notifications are on.", toast());
    }

    /**
     * Opens the drawer, idles for layout, and searches only the rows currently laid out as
     * children. A row off screen is not found, which is why the drawer test runs on a taller
     * screen. It throws AssertionError when no row matches.
     */
    private static View drawerRow(MainActivityNew home, String text) {
        ((DrawerLayout) home.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.drawerList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && name.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer row " + text);
    }

    /**
     * Uses an 800dp-tall screen so that every drawer row, down to Logout, is laid out and
     * drawerRow can find it.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void drawerRowsOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        MainActivityNew home = home();
        // Pairs each row label with the screen it must start. Both page rows open
        // PageDetailActivity.
        String[][] rows = {{"My Bid History", MyBidHistoryActivity.class.getName()},
                {"Withdraw History", WithdrawHistoryActivity.class.getName()},
                {"Change Password", ChangePasswordActivity.class.getName()},
                {"How To Play?", PageDetailActivity.class.getName()},
                {"Terms", PageDetailActivity.class.getName()}};
        for (String[] row : rows) {
            click(drawerRow(home, row[0]));
            Intent intent = started(home);
            assertEquals(row[1], intent.getComponent().getClassName());
        }

        // Logout opens login, finishes home and ends the session, but the three pages stay in the
        // session.
        click(drawerRow(home, "Logout"));
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(session().isLoggedIn());
        assertEquals(3, session().getPagesList().size());
    }

    @Test
    public void pageDetailShowsEachPageAndSaysWhenNoneMatches() throws Exception {
        signIn(MOBILE, PASSWORD);
        // For each title the test waits until the "Please wait" placeholder is replaced. It then
        // checks the action-bar title and a word from the page body: "UPI" for Add Money and "Play
        // tab" for How To Play?.
        for (String title : new String[]{"How To Play?", "Add Money"}) {
            PageDetailActivity page = launch(PageDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PageDetailActivity.class).putExtra("title", title));
            idleUntil(() -> !text(page, R.id.txtContent).startsWith("Please wait"));
            assertEquals(title, page.getSupportActionBar().getTitle());
            assertTrue(text(page, R.id.txtContent).contains(title.equals("Add Money") ? "UPI" : "Play tab"));
        }
        // A title with no matching page must end in the not-available message instead of waiting
        // forever.
        PageDetailActivity unknown = launch(PageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PageDetailActivity.class).putExtra("title", "Jackpot"));
        idleUntil(() -> text(unknown, R.id.txtContent).startsWith("This page"));
        assertEquals("This page is not available.", text(unknown, R.id.txtContent));
    }

    @Test
    public void resultsListShowsEveryDeclaredResult() throws Exception {
        signIn(MOBILE, PASSWORD);
        ViewAllResultActivity results = launch(ViewAllResultActivity.class);
        // Waits for any rows first, then requires all four results with "Early Bird" first.
        idleUntil(() -> count(results, R.id.recyclerView) > 0);
        assertEquals(4, count(results, R.id.recyclerView));
        String screen = screenText(results.findViewById(R.id.recyclerView));
        assertTrue(screen, screen.startsWith("Early Bird\n"));
        assertTrue(screen.contains("47") && screen.contains("Night King"));
    }

    @Test
    public void resultsSayWhenTheBackendCannotBeReached() throws Exception {
        signIn(MOBILE, PASSWORD);
        // The backend is stopped before launch, so the request fails. The status label shows the
        // no-network string and the list stays hidden.
        backend.stop();
        ViewAllResultActivity results = launch(ViewAllResultActivity.class);
        idleUntil(() -> shown(results, R.id.txtStatus));
        assertEquals(results.getString(R.string.alert_no_network), text(results, R.id.txtStatus));
        assertFalse(shown(results, R.id.recyclerView));
    }
}
