/*
 * Gives a view a flat background of one color, replacing its previous background.
 */
package com.games.gp.sdks.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class Utils {

    public static void setViewColorDrawable(View view, int color) {
        view.setBackground(new ColorDrawable(color));
    }
}
