/*
 * The account sign-in screen: a BaseAlertDialog with one account field and a Login button. Login
 * with an account closes it and answers SUCCESS with that account as platID; an empty field only
 * shows a toast. Closing it any other way (its back button, the back key) answers CANCEL. The
 * callback is answered once, on the UI thread.
 */
package com.games.gp.sdks.login.api;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.games.gp.sdks.inf.Action;
import com.games.gp.sdks.login.models.LoginResultMsg;
import com.games.gp.sdks.login.models.LoginStatus;
import com.games.gp.sdks.ui.BaseAlertDialog;
import com.games.gp.sdks.utils.GlobalHelper;

public class LoginAPI {

    /**
     * Must run on the UI thread.
     */
    public static void show(final Action<LoginResultMsg> callback) {
        final LoginResultMsg result = new LoginResultMsg(LoginStatus.CANCEL, "");
        final BaseAlertDialog dialog = new BaseAlertDialog(GlobalHelper.getmCurrentActivity()) {
            {
                tvTitle.setText("Account Login");

                final EditText etAccount = new EditText(mContext);
                etAccount.setHint("Account");
                etAccount.setSingleLine(true);
                rlCenter.addView(etAccount);

                Button btnLogin = new Button(mContext);
                btnLogin.setText("Login");
                btnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String account = etAccount.getText().toString().trim();
                        if (TextUtils.isEmpty(account)) {
                            showToast("Please enter your account");
                            return;
                        }
                        result.status = LoginStatus.SUCCESS;
                        result.platID = account;
                        dismiss();
                    }
                });
                rlBottom.addView(btnLogin);
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.onResult(result);
            }
        });
        dialog.show();
    }
}
