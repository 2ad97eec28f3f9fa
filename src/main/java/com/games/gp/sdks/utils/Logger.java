/*
 * Writes info-level messages to logcat under the GPSDK tag.
 */
package com.games.gp.sdks.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "GPSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
