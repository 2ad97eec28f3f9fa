/*
 * Mail requests are posted as JSON bodies to URLs from AccountUrlConfig through GPHttp.postString,
 * and the raw response text is returned. Any thrown exception is printed and an empty string is
 * returned instead.
 */
package com.games.gp.sdks.simfarm.mail;

import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.account.AccountUrlConfig;

import org.json.JSONObject;

/**
 * 邮件相关接口
 */
public class MailNet {
    /**
     * 领取邮件接口
     */
    public static String ReceiveMail(String mailIds) {
        JSONObject postData = new JSONObject();

        try {
            // mailIds is sent as one string under mail_ids, with no splitting or checking here.
            postData.put("mail_ids", mailIds);

            return GPHttp.postString(
                    AccountUrlConfig.getUrl_MailReceive(), "",
                    postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取邮件接口
     */
    public static String getMail() {
        JSONObject postData = new JSONObject();

        try {
            return GPHttp.postString(
                    AccountUrlConfig.getUrl_MailGet(), "",
                    postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


}
