// Stand-in for the map SDK's missing Java side: its log, written to Android's log.
package com.renvinor.utils;

public class Log {
    private static final String TAG = "Renvinor";

    public static void error(String text) {
        android.util.Log.e(TAG, text);
    }

    public static void debug(String text) {
        android.util.Log.d(TAG, text);
    }
}
