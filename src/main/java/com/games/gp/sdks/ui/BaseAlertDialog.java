/*
 * A dialog frame with no title bar is built in code. It is a container 80% of the screen wide that
 * holds a top bar with an optional back button and a centered title, a padded center area, and a
 * bottom area stacked beneath. Subclasses fill rlCenter and rlBottom and can override needBackKey
 * to drop the back button. The layout is built inside the constructor, so an override must not
 * depend on subclass fields that are set later. One progress dialog is created up front and shown
 * or hidden through the wait-dialog methods, and a shared touch listener paints a pressed
 * background on the views it is attached to.
 */
package com.games.gp.sdks.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.gp.sdks.utils.SDKDrawableUtil;
import com.games.gp.sdks.utils.Sysgetter;

public class BaseAlertDialog extends Dialog {
    private static final RelativeLayout.LayoutParams RL_WRAP_PARENT = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    public Context mContext = null;
    public RelativeLayout rlTop = null;
    public RelativeLayout rlCenter = null;
    public RelativeLayout rlBottom = null;
    public RelativeLayout rlContainer = null;
    private ImageView imgBtnBack = null;
    public TextView tvTitle = null;

    private SDKProgressBarDialog pbWait = null;

    protected SDKDrawableUtil util = null;

    // 按下时显示点击背景，抬起/取消时清除
    protected View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Cancel, outside, up and hover-exit clear the background. Every other action,
            // including down and move, sets the pressed image again on each event.
            if (event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
                v.setBackgroundDrawable(null);
            } else {
                v.setBackgroundDrawable(util.getDrawable("assets/pic/draw_btn_ck_bg.png"));
            }
            // Returning false leaves the event unconsumed, so the view's click listener still
            // fires.
            return false;
        }
    };

    public BaseAlertDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // requestFeature must run before any content is set on the window, which is why it comes
        // first in the constructor.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);

        mContext = context;
        // util has to be set before setWidget, which loads the top-bar drawable through it.
        util = SDKDrawableUtil.getInstance(context);
        loadResource();
        setContentView(setWidget());
    }

    private void loadResource() {
    }

    private View setWidget() {
        pbWait = new SDKProgressBarDialog(mContext);

        DisplayMetrics metrics = Sysgetter.getDisplayMetrics();

        rlContainer = new RelativeLayout(mContext);
        rlContainer.setBackgroundColor(0xfff7f3e7);
        RelativeLayout.LayoutParams rlpContainer = new RelativeLayout.LayoutParams(
                (int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.setLayoutParams(rlpContainer);

        rlTop = new RelativeLayout(mContext);
        // The fixed ids 0x100c, 0x100f and 0x1012 are what the BELOW rules point at, so changing
        // an id means changing the rule that refers to it.
        rlTop.setId(0x100c);
        rlTop.setBackgroundDrawable(util
                .getDrawable("assets/pic/draw_top_bg.png"));
        RelativeLayout.LayoutParams rlpTop = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlTop.setLayoutParams(rlpTop);

        imgBtnBack = new ImageView(mContext);
        imgBtnBack.setPadding(0, 0, 0, 0);
        imgBtnBack.setBackgroundDrawable(null);
        imgBtnBack.setImageDrawable(util.getDrawable("assets/pic/draw_btn_back.png"));
        RelativeLayout.LayoutParams rlpImgBtnBack = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpImgBtnBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlpImgBtnBack.addRule(RelativeLayout.CENTER_VERTICAL);
        // Margins and padding here are raw pixels and are not scaled by density.
        rlpImgBtnBack.setMargins(10, 0, 0, 0);
        imgBtnBack.setLayoutParams(rlpImgBtnBack);
        imgBtnBack.setOnTouchListener(onTouchListener);
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvTitle = new TextView(mContext);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(20);
        RelativeLayout.LayoutParams rlpTvTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpTvTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(rlpTvTitle);

        // needBackKey is called from the constructor, before any subclass constructor body has
        // run.
        if (needBackKey()) {
            rlTop.addView(imgBtnBack);
        }
        rlTop.addView(tvTitle);

        rlCenter = new RelativeLayout(mContext);
        rlCenter.setPadding(8, 8, 8, 8);
        rlCenter.setId(0x100f);
        RelativeLayout.LayoutParams rlpCenter = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpCenter.addRule(RelativeLayout.BELOW, 0x100c);
        rlpCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlCenter.setLayoutParams(rlpCenter);

        rlBottom = new RelativeLayout(mContext);
        rlBottom.setId(0x1012);
        RelativeLayout.LayoutParams rlpBtm = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpBtm.addRule(RelativeLayout.BELOW, 0x100f);
        rlBottom.setLayoutParams(rlpBtm);

        rlContainer.addView(rlTop);
        rlContainer.addView(rlCenter);
        rlContainer.addView(rlBottom);

        return rlContainer;
    }

    /**
     * pbWait is created in setWidget during construction, so the wait methods work right after the
     * constructor.
     */
    public void hideWaitDialog() {
        pbWait.dismiss();
    }

    protected boolean needBackKey() {
        return true;
    }

    protected void showToast(String text) {
        SDKGameboxToast.getInstance(mContext).show(text,
                100);
    }

    public void showWaitDialog() {
        pbWait.show();
    }

    public void showWaitDialog(String msg) {
        // The message is not reset, so a later call to showWaitDialog() without a message shows it
        // again.
        pbWait.setMessage(msg);
        pbWait.show();
    }

    public void showWaitDialog(String msg,
                               DialogInterface.OnCancelListener listener) {
        pbWait.setMessage(msg);
        // The listener stays on the shared progress dialog for later shows as well, because the
        // other overloads don't clear it.
        pbWait.setOnCancelListener(listener);
        pbWait.show();
    }
}
