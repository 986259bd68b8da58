/*
 * Static helpers shared across screens: bold toolbar titles, keyboard hiding, short toasts and two
 * input checks.
 */
package com.quatetia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Shows the toolbar's title in bold; call it after the title is set.
     */
    public static void applyFontForToolbarTitle(Activity activity, Toolbar toolbar) {
        // The title view is found by comparing each TextView child's text with getTitle, so
        // another TextView child with the same text is bolded too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView && TextUtils.equals(((TextView) view).getText(), toolbar.getTitle())) {
                ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A mobile number is exactly ten digits, as the login screen asks.
     */
    public static boolean isValidMobile(String mobile) {
        // matches requires the whole string to fit, so an 11-digit number or '+919876543210'
        // fails; a null mobile throws.
        return mobile.matches("[0-9]{10}");
    }

    /**
     * Exact, case-sensitive comparison; a null password throws, and a null confirmation gives
     * false.
     */
    public static boolean checkPassWordAndConfirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }
}
