package com.games.gp.sdks.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class SDKGameboxToast {
    private static SDKGameboxToast instance = null;
    private Context mContext = null;

    public static SDKGameboxToast getInstance(Context context) {
        if (instance == null) {
            instance = new SDKGameboxToast();
        }
        instance.mContext = context;
        return instance;
    }

    /**
     * Shows the text as a short toast, yOffset pixels above the bottom of the screen.
     */
    public void show(String text, int yOffset) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
