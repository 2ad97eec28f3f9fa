/*
 * The game's check data is sent as the check_data field of a JSON post to the monitor URL, and the
 * response text is returned, or an empty string after any exception is printed.
 */
package com.games.gp.sdks.simfarm.monitor;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.account.AccountUrlConfig;

import org.json.JSONObject;

public class MonitorNet {

    /**
     * 游戏侧数据检测接口
     */
    public static String check(String user_data) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("check_data", user_data);
            return GPHttp.postString(
                    AccountUrlConfig.getUrl_MonitorCheck(), "",
                    postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
