package com.quatetia;

import android.os.Bundle;

import com.quatetia.fragment.WalletFragment;

/**
 * The wallet as a screen of its own: WalletFragment under a toolbar with Up.
 */
public class MyTransactionsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transactions);
        setUpToolbar(findViewById(R.id.toolbar), "My Wallet");
        // After recreation the fragment manager restores the WalletFragment it had, and adding
        // here as well would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameTab, new WalletFragment()).commit();
        }
    }
}
