package com.games.gp.sdks.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;

import com.games.gp.sdks.utils.SDKDrawableUtil;

/**
 * A Dialog that knows the screen's size. Design sizes are for a screen whose shorter side is
 * DESIGN_WIDTH pixels, and getWidth scales them to this screen.
 */
public class BaseDialog extends Dialog {
    private static final float DESIGN_WIDTH = 1080f;

    protected Context context = null;
    /**
     * The screen's size in pixels.
     */
    protected int width = 0;
    protected int height = 0;
    protected float scale = 1f;
    protected SDKDrawableUtil util = null;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        scale = Math.min(width, height) / DESIGN_WIDTH;
        util = SDKDrawableUtil.getInstance(context);
    }

    public int getWidth(int designSize) {
        return (int) (designSize * scale);
    }
}
