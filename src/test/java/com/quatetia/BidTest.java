package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.fragment.PlayGameFragment;
import com.quatetia.model.bidhistory.BidHistoryData;
import com.quatetia.model.game.GameData;
import com.quatetia.model.game_time.GameTimeData;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class BidTest extends AppTestBase {
    /**
     * Body naming user id 1; the balance checks show this is the signed-in seeded account.
     */
    private static final String USER = "{\"data\":{\"user_id\":\"1\"}}";

    @Before
    public void signInSeededUser() throws Exception {
        signIn(MOBILE, PASSWORD);
    }

    /**
     * Matches the title exactly and fails the test with the missing title, so renaming a game on
     * the backend shows up here.
     */
    private static GameData game(String title) throws Exception {
        for (GameData game : api().getGames(body(USER)).execute().body().getData()) {
            if (game.getGame_title().equals(title)) {
                return game;
            }
        }
        throw new AssertionError(title);
    }

    /**
     * Card and spinner positions below are computed from this index, so the tests rely on the
     * screens keeping the backend's order.
     */
    private static int timeIndex(String title) throws Exception {
        List<GameTimeData> times = api().getGameTimeList(body(USER)).execute().body().getData();
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i).getGt_title().equals(title)) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    /** Opens a bid screen as the Play tab does, then picks the game time in its spinner. */
    private <T extends Activity> T open(Class<T> screen, String game, String gameTime) throws Exception {
        // The gameTimeData extra is always Day Market, whatever gameTime is; the time that is
        // submitted comes from the spinner selection.
        GameTimeData time = api().getGameTimeList(body(USER)).execute().body().getData().get(timeIndex("Day Market"));
        T activity = launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("gameData", game(game)).putExtra("gameTimeData", time));
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Waits for both the spinner's adapter and a rupee amount in the wallet line, so the game
        // time and balance replies have arrived before any typing.
        idleUntil(() -> spinner.getAdapter() != null && text(activity, R.id.txtWalletAmount).startsWith("₹"));
        if (gameTime != null) {
            // Spinner position 0 is treated as a placeholder, so game time i sits at i + 1; with
            // gameTime null the placeholder stays, which the 'Please select game.' check needs.
            spinner.setSelection(timeIndex(gameTime) + 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The cell must already be laid out: for an off-screen position the view holder lookup gives
     * null and this throws.
     */
    private static void bid(Activity activity, int position, String amount) {
        RecyclerView cells = activity.findViewById(R.id.recyclerView);
        ((EditText) cells.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.etAmount)).setText(amount);
    }

    private static String submit(Activity activity) {
        return clickForToast(activity.findViewById(R.id.linearSubmit));
    }

    /**
     * Entry 0 is read as the bid just placed, so this relies on the backend listing history newest
     * first.
     */
    private static BidHistoryData lastBid() throws Exception {
        return api().getBidHistory(body(USER)).execute().body().getData().get(0);
    }

    /**
     * Four game time cards: tapping the closed Early Bird only toasts and starts nothing, while
     * Day Market offers three games and item 1 opens Harup with both extras.
     */
    @Test
    public void playTabOpensTheChosenGameForAnOpenGameTimeOnly() throws Exception {
        MainActivityNew home = launch(MainActivityNew.class);
        idleUntil(() -> session().getGameList() != null);
        home.switchTab();
        shadowOf(Looper.getMainLooper()).idle();
        PlayGameFragment play = (PlayGameFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameTab);
        RecyclerView cards = play.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> cards.getAdapter() != null);
        assertEquals(4, cards.getAdapter().getItemCount());

        click(cards.findViewHolderForAdapterPosition(timeIndex("Early Bird")).itemView);
        assertEquals("Early Bird is closed for today.", toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(cards.findViewHolderForAdapterPosition(timeIndex("Day Market")).itemView);
        AlertDialog games = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, games.getListView().getAdapter().getCount());
        games.getListView().performItemClick(null, 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HarupGameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Harup", ((GameData) intent.getSerializableExtra("gameData")).getGame_title());
        assertEquals("Day Market", ((GameTimeData) intent.getSerializableExtra("gameTimeData")).getGt_title());
    }

    /**
     * Cells 0 and 5 at 20 and 30 total ₹50; a placed bid finishes the screen and takes 1100 down
     * to 1050, and the second bid detail carries number 06.
     */
    @Test
    public void jodiBidReachesTheBackendAndDebitsTheWallet() throws Exception {
        JodiGameActiity jodi = open(JodiGameActiity.class, "Jodi", "Day Market");
        bid(jodi, 0, "20");
        bid(jodi, 5, "30");
        assertEquals("₹50", text(jodi, R.id.txtTotal));
        assertEquals("Your bid has been placed.", submit(jodi));
        assertTrue(jodi.isFinishing());
        assertEquals("1050", balance("1"));
        BidHistoryData placed = lastBid();
        assertEquals("Day Market", placed.getGameName());
        assertEquals("06", placed.getBidDetails().get(1).number);
    }

    /**
     * 10 in cell 0 and 15 in cell 3 total ₹25, leaving 1075; the details keep group A for the
     * first cell and B for the second.
     */
    @Test
    public void harupBidKeepsEachGroup() throws Exception {
        HarupGameActivity harup = open(HarupGameActivity.class, "Harup", "Day Market");
        bid(harup, 0, "10");
        bid(harup, 3, "15");
        assertEquals("₹25", text(harup, R.id.txtTotal));
        assertEquals("Your bid has been placed.", submit(harup));
        assertEquals("1075", balance("1"));
        assertEquals("A", lastBid().getBidDetails().get(0).group);
        assertEquals("B", lastBid().getBidDetails().get(1).group);
    }

    /**
     * Withdrawing 2.5 first leaves 1097.50, so fractional balances must show two decimals. 12
     * against 34 gives pairs 13, 14, 23 and 24 at 10 each, ₹40, and 1097.50 - 40 = 1057.50.
     */
    @Test
    public void crossingBidGoesThroughWithAnUnevenBalance() throws Exception {
        api().addWithdrawRequest(body("{\"data\":{\"user_id\":\"1\",\"withdraw_amount\":\"2.5\"}}")).execute();
        CrossingGameActivity crossing = open(CrossingGameActivity.class, "Crossing", "Day Market");
        assertEquals("₹1097.50", text(crossing, R.id.txtWalletAmount));
        type(crossing, R.id.etFirst, "12");
        type(crossing, R.id.etSecond, "34");
        type(crossing, R.id.etAmount, "10");
        click(crossing.findViewById(R.id.linearAdd));
        assertEquals("₹40", text(crossing, R.id.txtTotal));
        assertEquals("Your bid has been placed.", submit(crossing));
        assertEquals("1057.50", balance("1"));
        assertEquals(4, lastBid().getBidDetails().size());
    }

    /**
     * Refusals in turn: no game time chosen; a total of 5 under the minimum; 5 + 12 = 17 passes
     * the minimum but 12 is no multiple of 5; 5 + 2000 = 2005 exceeds 1100; then the closed Early
     * Bird, leaving the balance at 1100.
     */
    @Test
    public void bidScreensRefuseBadTotalsAndGameTimes() throws Exception {
        JodiGameActiity jodi = open(JodiGameActiity.class, "Jodi", null);
        bid(jodi, 0, "20");
        assertEquals("Please select game.", submit(jodi));

        jodi = open(JodiGameActiity.class, "Jodi", "Day Market");
        bid(jodi, 0, "5");
        assertEquals("Bid must be higher than 10.", submit(jodi));
        bid(jodi, 1, "12");
        assertEquals("Your bid must be in the 5s", submit(jodi));
        // A refused bid leaves submit enabled so the amounts can be fixed and sent again.
        assertTrue(jodi.findViewById(R.id.linearSubmit).isEnabled());
        bid(jodi, 1, "2000");
        assertEquals("You don't have sufficient balance to bid.", submit(jodi));
        assertEquals("How To Play?", shadowOf(jodi).getNextStartedActivity().getStringExtra("title"));

        HarupGameActivity harup = open(HarupGameActivity.class, "Harup", "Early Bird");
        bid(harup, 0, "10");
        assertEquals("Early Bird is closed for today.", submit(harup));
        assertFalse(harup.isFinishing());
        assertEquals("1100", balance("1"));
    }

    /**
     * For all three screens, a backend refusal, HTTP 500 replies and a refused connection each
     * leave submit enabled; the last two show the same generic toast and no screen finishes.
     */
    @Test
    public void bidScreensLetTheUserRetryAfterARefusalOrAFailure() throws Exception {
        JodiGameActiity jodi = open(JodiGameActiity.class, "Jodi", "Early Bird");
        bid(jodi, 0, "20");
        HarupGameActivity harup = open(HarupGameActivity.class, "Harup", "Early Bird");
        bid(harup, 0, "10");
        CrossingGameActivity crossing = open(CrossingGameActivity.class, "Crossing", "Early Bird");
        type(crossing, R.id.etFirst, "1");
        type(crossing, R.id.etSecond, "2");
        type(crossing, R.id.etAmount, "10");
        click(crossing.findViewById(R.id.linearAdd));
        Activity[] screens = {jodi, harup, crossing};
        for (Activity screen : screens) {
            assertEquals("Early Bird is closed for today.", submit(screen));
            assertTrue(screen.findViewById(R.id.linearSubmit).isEnabled());
        }
        HttpServer errors = serverErrors();
        for (Activity screen : screens) {
            assertEquals("Something went wrong, please try again.", submit(screen));
            assertTrue(screen.findViewById(R.id.linearSubmit).isEnabled());
        }
        // With nothing listening on the port, requests fail to connect, and the toast is the same
        // as for a 500.
        errors.stop(0);
        for (Activity screen : screens) {
            assertEquals("Something went wrong, please try again.", submit(screen));
            assertTrue(screen.findViewById(R.id.linearSubmit).isEnabled());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void crossingAddsDeletesTotalsAndDropsRepeats() throws Exception {
        CrossingGameActivity crossing = open(CrossingGameActivity.class, "Crossing", "Day Market");
        RecyclerView pairs = crossing.findViewById(R.id.recyclerView);
        // 12 is refused first as no multiple of 5; with 10, '1212' against '34' yields eight
        // pairs, repeats kept, for ₹80.
        type(crossing, R.id.etFirst, "1212");
        type(crossing, R.id.etSecond, "34");
        type(crossing, R.id.etAmount, "12");
        click(crossing.findViewById(R.id.linearAdd));
        assertEquals("Your bid must be in the 5s", toast());

        type(crossing, R.id.etAmount, "10");
        click(crossing.findViewById(R.id.linearAdd));
        assertEquals(8, pairs.getAdapter().getItemCount());
        assertEquals("₹80", text(crossing, R.id.txtTotal));

        ((CheckBox) crossing.findViewById(R.id.chkBox)).setChecked(true);
        // With the box checked, Add replaces the eight rows with the four distinct pairs instead
        // of appending, for ₹40.
        click(crossing.findViewById(R.id.linearAdd));
        assertEquals("13\n₹10\nDelete\n14\n₹10\nDelete\n23\n₹10\nDelete\n24\n₹10\nDelete\n", screenText(pairs));
        assertEquals("₹40", text(crossing, R.id.txtTotal));

        // Deleting row 1, pair 14, takes ₹10 off the total.
        click(pairs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtAction));
        assertEquals("13\n₹10\nDelete\n23\n₹10\nDelete\n24\n₹10\nDelete\n", screenText(pairs));
        assertEquals("₹30", text(crossing, R.id.txtTotal));

        // Deleting works with the amount field empty or holding 25, and each time the total falls
        // by ₹10, so it uses the row's own amount and not the field.
        type(crossing, R.id.etAmount, "");
        click(pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAction));
        assertEquals("₹20", text(crossing, R.id.txtTotal));
        type(crossing, R.id.etAmount, "25");
        click(pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAction));
        assertEquals("₹10", text(crossing, R.id.txtTotal));
        click(pairs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAction));
        assertEquals("₹0", text(crossing, R.id.txtTotal));
        // With every row deleted the total is ₹0, refused as under the minimum, and nothing
        // reaches the wallet.
        assertEquals("Bid must be higher than 10.", submit(crossing));
        assertEquals("1100", balance("1"));
    }
}
