/*
 * Posts login and register outcomes to the log server as small JSON events, unless
 * Constants.isSendLog is false.
 */
package com.games.gp.sdks.utils;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.net.configs.LogUrlConfig;

import org.json.JSONObject;

/**
 * Reports the game's login and register results to the log server.
 */
public class ConnectImpl {

    public void onLoginResult(boolean success) {
        sendEvent("login", success);
    }

    public void onRegResult(boolean success) {
        sendEvent("register", success);
    }

    private void sendEvent(String event, boolean success) {
        if (!Constants.isSendLog) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", event);
            // Sent as the string "1" or "0"; the test matches this exact text.
            jsonObject.put("result", success ? "1" : "0");
            // Blocks the calling thread for the request; the reply is ignored and failures are
            // only printed.
            GPHttp.postString(LogUrlConfig.URL_LOGGER, "", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
