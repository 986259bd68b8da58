/*
 * Groups three wallet totals (overall, credit and debit amounts as strings) with an ArrayList of
 * WalletHistory entries. Only the list carries Gson annotations; the three public amount fields
 * are matched by their own names.
 */
package com.quatetia.model.wallet_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletHistoryData implements Serializable {
    /**
     * The totals are stored as text. Nothing here checks that they agree with each other or with
     * the entries in the list.
     */
    public String wallet_total_amount, wallet_credit_amount, wallet_debit_amount;
    /**
     * Because WalletHistory is itself Serializable, the whole object, list included, can go
     * through Java serialization.
     */
    @SerializedName("wallet_history")
    @Expose
    private ArrayList<WalletHistory> wallet_history;


    /**
     * Stores the list reference without copying it. A null stays null, and later edits to the
     * caller's list show through getWallet_history().
     */
    public WalletHistoryData(String wallet_total_amount, String wallet_credit_amount, String wallet_debit_amount, ArrayList<WalletHistory> wallet_history) {
        this.wallet_total_amount = wallet_total_amount;
        this.wallet_credit_amount = wallet_credit_amount;
        this.wallet_debit_amount = wallet_debit_amount;
        this.wallet_history = wallet_history;
    }

    public WalletHistoryData() {
    }

    public String getWallet_total_amount() {
        return wallet_total_amount;
    }

    public void setWallet_total_amount(String wallet_total_amount) {
        this.wallet_total_amount = wallet_total_amount;
    }

    public String getWallet_credit_amount() {
        return wallet_credit_amount;
    }

    public void setWallet_credit_amount(String wallet_credit_amount) {
        this.wallet_credit_amount = wallet_credit_amount;
    }

    public String getWallet_debit_amount() {
        return wallet_debit_amount;
    }

    public void setWallet_debit_amount(String wallet_debit_amount) {
        this.wallet_debit_amount = wallet_debit_amount;
    }

    public ArrayList<WalletHistory> getWallet_history() {
        return wallet_history;
    }

    public void setWallet_history(ArrayList<WalletHistory> wallet_history) {
        this.wallet_history = wallet_history;
    }
}
