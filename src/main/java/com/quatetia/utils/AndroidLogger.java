/*
 * Forwards messages to android.util.Log at five levels, each with an overload using the fixed
 * default tag and one taking a caller tag. All calls are dropped unless the shared static flag is
 * on. The flag starts false and only the boolean constructor changes it, so logging stays off
 * until some code constructs an instance with true, and constructing with false silences every
 * caller again.
 */
package com.quatetia.utils;

import android.util.Log;

public class AndroidLogger {

    private static String TAG = "AndroidLogger";
    
    /**
     * Static, so one instance's constructor turns logging on or off for every static call in the
     * process.
     */
    static boolean isLogEnable = false;

    public AndroidLogger() { }

    /**
     * Writes the class-wide flag rather than per-instance state.
     */
    public AndroidLogger(boolean isEnabled) {
        isLogEnable = isEnabled;
    }

    public static void verbose(String log) {
        if (isLogEnable) {
            Log.v(TAG, log);
        }
    }

    public static void verbose(String customTag, String log) {
        if (isLogEnable) {
            Log.v(customTag, log);
        }
    }

    public static void debug(String log) {
        if (isLogEnable) {
            Log.d(TAG, log);
        }
    }

    public static void debug(String customTag, String log) {
        if (isLogEnable) {
            Log.d(customTag, log);
        }
    }

    public static void info(String log) {
        if (isLogEnable) {
            Log.i(TAG, log);
        }
    }

    public static void info(String customTag, String log) {
        if (isLogEnable) {
            Log.i(customTag, log);
        }
    }

    public static void warn(String log) {
        if (isLogEnable) {
            Log.w(TAG, log);
        }
    }

    public static void warn(String customTag, String log) {
        if (isLogEnable) {
            Log.w(customTag, log);
        }
    }

    public static void error(String log) {
        if (isLogEnable) {
            Log.e(TAG, log);
        }
    }

    public static void error(String customTag, String log) {
        if (isLogEnable) {
            Log.e(customTag, log);
        }
    }

}
