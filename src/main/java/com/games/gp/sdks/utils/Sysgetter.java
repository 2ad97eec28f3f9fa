/*
 * Reads orientation and display metrics from the current Unity activity's Resources on each call,
 * so values follow the configuration at that moment.
 */
package com.games.gp.sdks.utils;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Facts about the current activity's screen.
 */
public class Sysgetter {

    public static boolean isLandScape() {
        return GlobalHelper.getmCurrentActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return GlobalHelper.getmCurrentActivity().getResources().getDisplayMetrics();
    }
}
