/*
 * Checks the wallet, withdraw-request, withdraw-history and bid-history screens for the seeded
 * account, which the @Before method signs in ahead of every test. Lists are read only after list()
 * sees a bound adapter with rows laid out, and rows are compared through the text they render.
 * Results are also checked against the backend directly, through api() and balance().
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatetia.credentials.LoginActivity;
import com.quatetia.model.login.LoginModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends AppTestBase {

    /**
     * Runs before each test, so every screen below opens with the seeded account signed in.
     */
    @Before
    public void signInSeededUser() throws Exception {
        signIn(MOBILE, PASSWORD);
    }

    /**
     * Waits for a bound adapter and at least one laid-out row, not for every row, so totals are
     * taken from the adapter's item count.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void walletShowsTotalsAndEntriesNewestFirst() {
        MyTransactionsActivity wallet = launch(MyTransactionsActivity.class);
        RecyclerView entries = list(wallet);
        // Credits of 1400 minus debits of 300 give the balance of 1100.
        assertEquals("₹1100", text(wallet, R.id.txtBalance));
        assertEquals("+ ₹1400", text(wallet, R.id.txtCredit));
        assertEquals("- ₹300", text(wallet, R.id.txtdebit));
        assertEquals(4, entries.getAdapter().getItemCount());
        // Entries are newest first, so the cancelled withdrawal leads the list.
        assertTrue(screenText(entries).startsWith("Withdraw cancelled\n"));
        assertTrue(screenText(entries).contains("+ ₹100\nWithdraw request\n"));

        click(wallet.findViewById(R.id.linearWithdraw));
        assertEquals(AddWithdrawRequestActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Types the amount and mobile, then returns the submit toast. The description field keeps
     * whatever was typed into it earlier.
     */
    private static String request(AddWithdrawRequestActivity screen, String amount, String mobile) {
        type(screen, R.id.etAmount, amount);
        type(screen, R.id.etMobile, mobile);
        return clickForToast(screen.findViewById(R.id.btnSubmit));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void withdrawRequestIsCheckedThenListedAsPending() throws Exception {
        AddWithdrawRequestActivity screen = launch(AddWithdrawRequestActivity.class);
        // Each invalid input gives its own toast and leaves the screen open. 5000 is refused
        // because it is more than the balance of 1100.
        assertEquals("Please enter amount.", request(screen, "", "9876543210"));
        assertEquals("Please enter valid mobile number.", request(screen, "150", "98765"));
        assertEquals("The amount is more than your wallet balance.", request(screen, "5000", "9876543210"));
        assertFalse(screen.isFinishing());
        type(screen, R.id.etDesc, "Rent");
        // A valid request of 150 is sent and closes the screen, and the backend balance of user
        // "1" drops from 1100 to 950.
        assertEquals("Your withdraw request has been sent.", request(screen, "150", "9876543210"));
        assertTrue(screen.isFinishing());
        assertEquals("950", balance("1"));

        WithdrawHistoryActivity history = launch(WithdrawHistoryActivity.class);
        RecyclerView requests = list(history);
        String rows = screenText(requests);
        // The new request comes first as pending, with its method, its mobile and the description
        // "Rent".
        assertTrue(rows, rows.startsWith("₹150\nPending\nPaytm | 9876543210\nRent\n"));
        assertTrue(rows, rows.contains("₹200\nCompleted\n"));
        assertTrue(rows, rows.contains("₹100\nCancelled\nGoogle Pay | 9876500000\n"));
        assertTrue(rows, rows.contains("Reason\nNo Google Pay account on this number.\n"));
        // Loading the history stores all three requests in the session.
        assertEquals(3, session().getWithdrawRequestList().size());
    }

    @Test
    public void bidHistoryListsBidsAndShowsTheirDetails() throws Exception {
        // Places a bet through the API with two entries of 10 and 15, making 25 in total, so the
        // history has a bid with details to show.
        api().addBetting(body("{\"data\":{\"user_id\":\"1\",\"game_id\":\"2\",\"game_time_id\":\"1\",\"total_amount\":25,"
                + "\"game_details\":[{\"number\":\"0\",\"amount\":\"10\",\"group\":\"A\"},"
                + "{\"number\":\"1\",\"amount\":\"15\",\"group\":\"B\"}]}}")).execute();
        MyBidHistoryActivity history = launch(MyBidHistoryActivity.class);
        RecyclerView bids = list(history);
        assertTrue(screenText(bids).startsWith("Day Market\nHarup\n"));
        assertTrue(screenText(bids).contains("₹25"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.txtMessage).getVisibility());

        // Tapping the first bid opens a dialog that lists its two entries. The test waits for both
        // rows to be laid out.
        click(bids.getChildAt(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView details = dialog.findViewById(R.id.recyclerView);
        idleUntil(() -> details.getChildCount() == 2);
        assertEquals("0\nGroup A\n₹10\n1\nGroup B\n₹15\n", screenText(details));
    }

    @Test
    public void aUserTheBackendDoesNotKnowIsSignedOut() {
        // Stores a session for user "999", which the backend does not know. Opening bid history
        // must then end the session and send the user to login.
        session().storeLoginModel(new Gson().fromJson("{\"data\":{\"user_id\":\"999\"}}", LoginModel.class));
        MyBidHistoryActivity history = launch(MyBidHistoryActivity.class);
        idleUntil(history::isFinishing);
        assertFalse(session().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
