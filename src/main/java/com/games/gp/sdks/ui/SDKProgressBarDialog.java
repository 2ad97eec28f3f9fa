/*
 * A spinning wait dialog; touches outside don't close it, though the back key still can.
 */
package com.games.gp.sdks.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框
 */
public class SDKProgressBarDialog extends ProgressDialog {

    public SDKProgressBarDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
