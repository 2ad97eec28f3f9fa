/*
 * A complaint form shows a message box above a Confirm button, on a background image sized from
 * the screen's shorter side. The view is built in show(), not in the constructor, using width,
 * height, scale, util and getWidth from BaseDialog. Because each show() builds new views and sets
 * them as content, text typed earlier is lost when the dialog is shown again. Confirm only
 * dismisses the dialog.
 */
package com.games.gp.sdks.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.games.gp.sdks.utils.Utils;

/**
 * 投诉对话框
 */
public class ComplaintDialog extends BaseDialog {


    private Context mContext = null;

    private int curWidth = 0;
    private static final String draw_complain_bg = "assets/draw_complain_bg.png";

    /**
     * 确认
     */
    private Button btnConfirm = null;
    /**
     * 消息
     */
    private EditText mTvMessage = null;


    public ComplaintDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.mContext = context;
    }

    private void initView() {
        // The shorter side is used, so for a 1920x1080 screen curWidth is 1080, giving a
        // background of 1080 * 7 / 8 = 945 by 540 pixels and a button 540 wide.
        if (width > height) {
            curWidth = height;
        } else {
            curWidth = width;
        }
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.setLayoutParams(rlLp);

        RelativeLayout rlBg = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlBgParams = new RelativeLayout.LayoutParams(curWidth * 7 / 8, curWidth / 2);
        rlBgParams.addRule(RelativeLayout.BELOW, 4119);
        rlBg.setLayoutParams(rlBgParams);
        rlBg.setBackgroundDrawable(util.getDrawable(draw_complain_bg, scale));

        //信件
        mTvMessage = new EditText(mContext);
        mTvMessage.setTextSize(15);
        // Ids 1 and 2 link the message box to the button, because the ABOVE rule below needs the
        // button to carry id 2.
        mTvMessage.setId(1);
        mTvMessage.setHint("Message");
        mTvMessage.setHintTextColor(Color.GRAY);
        mTvMessage.setPadding(getWidth(15), getWidth(15), getWidth(15), getWidth(15));
        mTvMessage.setTextColor(Color.GRAY);
        RelativeLayout.LayoutParams tvMsParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvMsParam.addRule(RelativeLayout.ABOVE, 2);
        tvMsParam.setMargins(getWidth(100), 0, getWidth(100), getWidth(100));
        mTvMessage.setLayoutParams(tvMsParam);

        btnConfirm = new Button(context);
        btnConfirm.setId(2);
        Utils.setViewColorDrawable(btnConfirm, Color.argb(255, 53, 140, 220));
        btnConfirm.setText("Confirm");
        RelativeLayout.LayoutParams btnCParam = new RelativeLayout.LayoutParams(curWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnCParam.setMargins(0, getWidth(40), 0, getWidth(40));
        btnCParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnCParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        btnConfirm.setLayoutParams(btnCParam);


        //添加控件
        rlBg.addView(btnConfirm);
        // The button is added before the message box, but the ABOVE rule places views by id, not
        // by the order they were added.
        rlBg.addView(mTvMessage);
        rl.addView(rlBg);

        setContentView(rl);
    }

    private void setFunction() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    @Override
    public void show() {
        super.show();

        initView();
        setFunction();
        // Tapping outside dismisses this dialog, and because the flag is set after super.show(),
        // it takes effect from this show on.
        setCanceledOnTouchOutside(true);
    }
}
