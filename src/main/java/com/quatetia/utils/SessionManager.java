/*
 * Persists login state, user details and cached server data in one private SharedPreferences file,
 * sharing a single editor across all methods. Each store method writes one key and commits at
 * once. List and object values are saved as Gson JSON strings and parsed back on read. Logout
 * wipes the whole file, restores only the CMS pages list, then restarts the login screen.
 */
package com.quatetia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetia.credentials.LoginActivity;
import com.quatetia.model.NotificationModel;
import com.quatetia.model.banner.BannerData;
import com.quatetia.model.bidhistory.BidHistoryData;
import com.quatetia.model.game.GameData;
import com.quatetia.model.login.LoginModel;
import com.quatetia.model.pages.CMSPagesModel;
import com.quatetia.model.todays_result.DataItem;
import com.quatetia.model.wallet_history.WalletHistoryData;
import com.quatetia.model.withdraw_history.WithdrawHistoryData;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "Pref";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String NOTIFICATION_LIST = "notiList";
    private static final String NOTI_STATUS = "notiStatus";
    private static final String DASHBOARD_STATUS = "dashStatus";
    private static final String PAGES_LIST = "PagesList";
    private static final String BANNER_LIST = "bannerList";
    private static final String BIDDING_HISTORY = "biddingHistory";
    private static final String GAME_LIST = "GameList";
    private static final String WITHDRAW_HISTORY = "withdrawHistory";
    private static final String WALLET_TRANSACTIONS = "walletTransactions";
    private static final String TODAYS_RESULT = "todaysResult";
    private static final String RESULT_LIST = "ResultList";

    private static final String USER_MOB_NO = "mobileNumber";

    private static final String KEY_LOGIN_MODEL = "LoginModel";

    private static final String KEY_LOG_OUT_POS = "LogOutPos";

    /**
     * Any failure here is only printed, which leaves pref and editor null for the later methods.
     */
    public SessionManager(Context context) {
        try {
            this._context = context;
            pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * commit writes synchronously and blocks the calling thread until the value is on disk.
     */
    public void storeLogOutPos(int pos) {
        editor.putInt(KEY_LOG_OUT_POS, pos);
        editor.commit();
    }

    public int getLogOutPos() {
        // Returns -1 when no position has been stored.
        return pref.getInt(KEY_LOG_OUT_POS, -1);
    }

    public void storeDashboardStatus(String status) {
        editor.putString(DASHBOARD_STATUS, status);
        editor.commit();
    }

    public String getDashboardStatus() {
        // Returns "0" when no status has been stored.
        return pref.getString(DASHBOARD_STATUS, "0");
    }

    public void storeMobileNumber(String mobNo) {
        editor.putString(USER_MOB_NO, mobNo);
        editor.commit();
    }

    public String getMobileNumber() {
        // Strips the characters - + . ^ : and , but keeps spaces; for example "+91-98765.43"
        // becomes "919876543". With nothing stored, it returns "".
        return pref.getString(USER_MOB_NO, "").replaceAll("[-+.^:,]", "");
    }

    public void storeNotificationStatus(boolean status) {
        editor.putBoolean(NOTI_STATUS, status);
        editor.commit();
    }

    public Boolean getNotificationStatus() {
        // Defaults to true, so notifications count as on until set otherwise.
        return pref.getBoolean(NOTI_STATUS, true);
    }

    public void storeNotificationList(ArrayList<NotificationModel> notiList) {
        Gson gson = new Gson();
        String strList = gson.toJson(notiList);
        editor.putString(NOTIFICATION_LIST, strList);
        editor.commit();
    }

    /**
     * Gson gives null for the empty default string, so this returns null rather than an empty list
     * when nothing was stored. Gson builds an ArrayList for the List type token, which is why
     * returning it as an ArrayList works.
     */
    public ArrayList<NotificationModel> getNotificationList() {
        Gson gson = new Gson();
        String strList = pref.getString(NOTIFICATION_LIST, "");
        return gson.fromJson(strList, new TypeToken<List<NotificationModel>>() {
        }.getType());
    }

    /**
     * Takes any key, and it writes to the same file as every other setting, so a key equal to one
     * of the fixed keys above overwrites that setting.
     */
    public void storePagesData(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getPagesData(String key) {
        return pref.getString(key, "");
    }

    public void storePagesList(ArrayList<CMSPagesModel> pagesList) {
        Gson gson = new Gson();
        String strList = gson.toJson(pagesList);
        editor.putString(PAGES_LIST, strList);
        editor.commit();
    }

    public ArrayList<CMSPagesModel> getPagesList() {
        Gson gson = new Gson();
        String strList = pref.getString(PAGES_LIST, "");
        return gson.fromJson(strList, new TypeToken<List<CMSPagesModel>>() {
        }.getType());
    }

    public void storeBannerList(ArrayList<BannerData> bannerList) {
        Gson gson = new Gson();
        String strList = gson.toJson(bannerList);
        editor.putString(BANNER_LIST, strList);
        editor.commit();
    }

    public ArrayList<BannerData> getBannerList() {
        Gson gson = new Gson();
        String strList = pref.getString(BANNER_LIST, "");
        return gson.fromJson(strList, new TypeToken<List<BannerData>>() {
        }.getType());
    }

    public void storeGameList(ArrayList<GameData> gameList) {
        Gson gson = new Gson();
        String strList = gson.toJson(gameList);
        editor.putString(GAME_LIST, strList);
        editor.commit();
    }

    public ArrayList<GameData> getGameList() {
        Gson gson = new Gson();
        String strList = pref.getString(GAME_LIST, "");
        return gson.fromJson(strList, new TypeToken<List<GameData>>() {
        }.getType());
    }


    public void storeResultList(ArrayList<DataItem> resultList) {
        Gson gson = new Gson();
        String strList = gson.toJson(resultList);
        editor.putString(RESULT_LIST, strList);
        editor.commit();
    }

    public ArrayList<DataItem> getResultList() {
        Gson gson = new Gson();
        String strList = pref.getString(RESULT_LIST, "");
        return gson.fromJson(strList, new TypeToken<List<DataItem>>() {
        }.getType());
    }

    public void storeWalletTransactionsList(WalletHistoryData walletHistoryData) {
        Gson gson = new Gson();
        String json = gson.toJson(walletHistoryData);
        editor.putString(WALLET_TRANSACTIONS, json);
        editor.commit();
    }

    /**
     * Stores a single history object rather than a list. Like the list getters, it returns null
     * when nothing has been stored.
     */
    public WalletHistoryData getWalletTransactionsList() {
        Gson gson = new Gson();
        String json = pref.getString(WALLET_TRANSACTIONS, "");
        return gson.fromJson(json, WalletHistoryData.class);
    }

    public void storeLatestTodaysResult(DataItem todaysResult) {
        Gson gson = new Gson();
        String json = gson.toJson(todaysResult);
        editor.putString(TODAYS_RESULT, json);
        editor.commit();
    }

    /**
     * Returns null until a result has been stored.
     */
    public DataItem getLatestTodaysResult() {
        Gson gson = new Gson();
        String json = pref.getString(TODAYS_RESULT, "");
        return gson.fromJson(json, DataItem.class);
    }


    public void storeBidHistoryList(ArrayList<BidHistoryData> bidHistoryList) {
        Gson gson = new Gson();
        String strList = gson.toJson(bidHistoryList);
        editor.putString(BIDDING_HISTORY, strList);
        editor.commit();
    }

    public ArrayList<BidHistoryData> getBidHistoryList() {
        Gson gson = new Gson();
        String strList = pref.getString(BIDDING_HISTORY, "");
        return gson.fromJson(strList, new TypeToken<List<BidHistoryData>>() {
        }.getType());
    }

    public void storeWithdrawRequestList(ArrayList<WithdrawHistoryData> withdrawList) {
        Gson gson = new Gson();
        String strList = gson.toJson(withdrawList);
        editor.putString(WITHDRAW_HISTORY, strList);
        editor.commit();
    }

    public ArrayList<WithdrawHistoryData> getWithdrawRequestList() {
        Gson gson = new Gson();
        String strList = pref.getString(WITHDRAW_HISTORY, "");
        return gson.fromJson(strList, new TypeToken<List<WithdrawHistoryData>>() {
        }.getType());
    }


    /**
     * The flag remains true until clearData or logoutUser removes every key.
     */
    public void createLoginSession() {
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    public void storeLoginModel(LoginModel userModel) {
        Gson gson = new Gson();
        String json = gson.toJson(userModel);
        editor.putString(KEY_LOGIN_MODEL, json);
        editor.commit();
    }

    /**
     * Returns null if no login model has been stored.
     */
    public LoginModel getUserModel() {
        Gson gson = new Gson();
        String json = pref.getString(KEY_LOGIN_MODEL, "");
        return gson.fromJson(json, LoginModel.class);
    }

    /**
     * The pages must be read before clearData, which removes every key in the file. If none were
     * stored, the null list is written back as JSON "null", which reads back as null again.
     */
    public void logoutUser() {

        // Keep the CMS pages across logout
        ArrayList<CMSPagesModel> pages = getPagesList();
        clearData();
        storePagesList(pages);

        // NEW_TASK lets a non-Activity context start the screen. Together with CLEAR_TASK, it
        // finishes the existing task so the login screen becomes its only activity.
        Intent i = new Intent(_context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install or a cleared file counts as logged out.
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Clears the whole preferences file, including the login flag and user model, not just the
     * cached lists.
     */
    public void clearData() {
        editor.clear();
        editor.commit();
    }

}
