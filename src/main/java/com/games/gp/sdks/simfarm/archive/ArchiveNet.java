/*
 * Each archive request gets a JSON body, which is posted with GPHttp.postString to a URL from
 * AccountUrlConfig, and the response text is returned. Any exception, whether from a JSON put or
 * from the post, is printed and turned into an empty string, so a failure looks the same as an
 * empty reply to callers.
 */
package com.games.gp.sdks.simfarm.archive;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.account.AccountUrlConfig;

import org.json.JSONObject;

/**
 * 玩家档案相关接口
 */
public class ArchiveNet {

    /**
     * 查询玩家的全部档案
     */
    public static String getAllArchives() {
        // An empty JSON object is still sent, because this request needs no fields.
        JSONObject postData = new JSONObject();

        try {
            return GPHttp.postString(AccountUrlConfig.getUrl_getAllArchive(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 查询玩家的某个档案
     *
     * @param archiveType 档案类型
     */
    public static String getMyArchive(String archiveType) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("archive_type", archiveType);
            return GPHttp.postString(AccountUrlConfig.getUrl_getMyArchive(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 查询对手的档案
     *
     * @param rivalId      对手ID
     * @param archiveTypes 档案类型
     */
    public static String getRivalArchive(String rivalId, String archiveTypes) {
        JSONObject postData = new JSONObject();

        try {
            postData.put("rival_id", rivalId);
            postData.put("archive_type", archiveTypes);
            return GPHttp.postString(AccountUrlConfig.getUrl_getRivalArchive(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 存档
     *
     * @param data 存档数据
     */
    public static String updateArchive(String data) {
        JSONObject postData = new JSONObject();

        try {
            // The save payload goes out as one string field, not as nested JSON.
            postData.put("data", data);
            return GPHttp.postString(AccountUrlConfig.getUrl_UploadArchive(), "", postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
