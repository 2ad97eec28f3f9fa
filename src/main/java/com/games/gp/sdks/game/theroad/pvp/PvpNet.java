/*
 * PvP requests are posted as JSON bodies of their arguments to URLs from AccountUrlConfig through
 * GPHttp.postString, and the raw response text is returned, or an empty string after any exception.
 */
package com.games.gp.sdks.game.theroad.pvp;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.account.AccountUrlConfig;

import org.json.JSONObject;

public class PvpNet {

    /**
     * 排行榜
     */
    public static String getRank(String grade) {
        JSONObject postData = new JSONObject();

        try {
            // grade is sent as a string field, and the server's reply is passed back unparsed.
            postData.put("grade", grade);
            return GPHttp.postString(AccountUrlConfig.getUrl_PvpRank(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 我的排名
     */
    public static String getMyRankInfo() {
        // The body is the empty object {}, so the request carries no arguments.
        JSONObject postData = new JSONObject();

        try {
            return GPHttp.postString(AccountUrlConfig.getUrl_PvpMyRankInfo(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 匹配对手
     */
    public static String findRivals() {
        JSONObject postData = new JSONObject();

        try {
            return GPHttp.postString(AccountUrlConfig.getUrl_PvpFindRivals(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 上传战斗结果
     */
    public static String uploadRank(String rand, String isWin, float score, String rivalId, String data, String level) {
        JSONObject postData = new JSONObject();

        try {
            // rand, isWin and level go as JSON strings even when they hold digits or true/false
            // text.
            postData.put("rand", rand);
            postData.put("is_win", isWin);
            // score widens to a double; a NaN or infinite score makes put throw, so nothing is
            // posted and "" is returned.
            postData.put("score", score);
            postData.put("rival_id", rivalId);
            // data is sent as one string field, so any JSON inside it arrives escaped, not nested:
            // {"a":1} becomes "{\"a\":1}" in the body.
            postData.put("data", data);
            postData.put("level", level);
            return GPHttp.postString(AccountUrlConfig.getUrl_PvpUploadRank(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception from building the body or from the request.
        return "";
    }

    /**
     * 战报
     */
    public static String getFightReport() {
        JSONObject postData = new JSONObject();

        // The fight report request also sends {}.
        try {
            return GPHttp.postString(AccountUrlConfig.getUrl_PvpFightReport(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
