package com.games.gp.sdks.logoff;

import com.games.gp.sdks.ui.SDKGameboxToast;
import com.games.gp.sdks.utils.GlobalHelper;

import org.json.JSONObject;

/**
 * 账号注销状态
 */
public class LogOffAPI {

    /**
     * Reads data.logoff from a server-login reply; while it is 1 the player is told, on the UI
     * thread, that the account is being logged off.
     */
    public static void handleLogoffInfo(String data, final String guid) {
        try {
            JSONObject jdata = new JSONObject(data).optJSONObject("data");
            if (jdata == null || jdata.optInt("logoff", 0) != 1) {
                return;
            }
            GlobalHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    SDKGameboxToast.getInstance(GlobalHelper.getmCurrentActivity())
                            .show("Account " + guid + " is being logged off", 100);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
