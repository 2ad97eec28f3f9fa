/*
 * Maps each request kind to its full URL by appending a fixed path to the server base, read afresh
 * on every call, so a changed gp.server applies to the next request.
 */
package com.games.gp.sdks.simfarm.account;

import com.games.gp.sdks.utils.Constants;

/**
 * The game server's request paths, each on the server setting.
 */
public class AccountUrlConfig {

    private static String getUrl(String path) {
        return Constants.getServerUrl() + path;
    }

    /**
     * AccountNet uses the login, serverLogin, heart and updateNickname paths.
     */
    public static String getUrl_Login() {
        return getUrl("/account/login");
    }

    public static String getUrl_ServerLogin() {
        return getUrl("/account/serverLogin");
    }

    public static String getUrl_Heart() {
        return getUrl("/account/heart");
    }

    public static String getUrl_UpdateNickname() {
        return getUrl("/account/updateNickname");
    }

    public static String getUrl_getAllArchive() {
        return getUrl("/archive/getAll");
    }

    public static String getUrl_getMyArchive() {
        return getUrl("/archive/get");
    }

    public static String getUrl_getRivalArchive() {
        return getUrl("/archive/getRival");
    }

    public static String getUrl_UploadArchive() {
        return getUrl("/archive/upload");
    }

    public static String getUrl_MailGet() {
        return getUrl("/mail/get");
    }

    public static String getUrl_MailReceive() {
        return getUrl("/mail/receive");
    }

    /**
     * MonitorNet.check posts here.
     */
    public static String getUrl_MonitorCheck() {
        return getUrl("/monitor/check");
    }

    /**
     * The five /pvp paths below are PvpNet's targets.
     */
    public static String getUrl_PvpRank() {
        return getUrl("/pvp/rank");
    }

    public static String getUrl_PvpMyRankInfo() {
        return getUrl("/pvp/myRankInfo");
    }

    public static String getUrl_PvpFindRivals() {
        return getUrl("/pvp/findRivals");
    }

    public static String getUrl_PvpUploadRank() {
        return getUrl("/pvp/uploadRank");
    }

    public static String getUrl_PvpFightReport() {
        return getUrl("/pvp/fightReport");
    }
}
