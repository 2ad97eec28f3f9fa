/*
 * Account requests are posted as JSON bodies of their arguments to URLs from AccountUrlConfig
 * through GPHttp.postString, and the raw response text is returned, or an empty string after any
 * exception.
 */
package com.games.gp.sdks.game.theroad.account;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.account.AccountUrlConfig;

import org.json.JSONObject;

public class AccountNet {

    /**
     * 平台登录，游客的username为空
     */
    public static String doLogin(String username) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("username", username);
            // An empty key makes GPHttp send the JSON text itself as the body; a null username
            // would drop the field, as JSONObject.put removes a key given null.
            return GPHttp.postString(AccountUrlConfig.getUrl_Login(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so an empty string means failure, or a server that
        // answered with an empty body.
        return "";
    }

    /**
     * 游戏服务器登录
     */
    public static String doServerLogin(String username, String serverid) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("username", username);
            // server_id goes as the string passed in, not as a number.
            postData.put("server_id", serverid);
            return GPHttp.postString(AccountUrlConfig.getUrl_ServerLogin(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 心跳
     */
    public static String doHeart() {
        // The heartbeat body is the empty object {}.
        JSONObject postData = new JSONObject();

        try {
            // An HTTP error status surfaces as an exception from GPHttp and ends at the empty
            // string below.
            return GPHttp.postString(AccountUrlConfig.getUrl_Heart(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 更新昵称
     */
    public static String updateNickname(String nickname) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("nickname", nickname);
            return GPHttp.postString(AccountUrlConfig.getUrl_UpdateNickname(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
