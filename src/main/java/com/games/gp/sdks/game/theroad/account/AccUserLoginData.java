/*
 * The account user's login identity, in a lazily created singleton. The guid is stored through
 * GPSharePreSaver against the current activity; server id, nickname and registration time live
 * only in memory.
 */
package com.games.gp.sdks.game.theroad.account;

import com.games.gp.sdks.utils.GPSharePreSaver;
import com.games.gp.sdks.utils.GlobalHelper;

/**
 * 账号用户数据JAVA层管理类
 */
public class AccUserLoginData {

    private String mServerID = "";
    private String mGuid = "";
    private String mnickname = "";
    private long mregtime = 0;
    private static AccUserLoginData instance = null;

    private AccUserLoginData() {
    }

    public static AccUserLoginData Instance() {
        if (instance == null) {
            instance = new AccUserLoginData();
        }
        return instance;
    }

    public String getGuid() {
        mGuid = GPSharePreSaver.get(GlobalHelper.getmCurrentActivity(), "user_guid", "");
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;

        GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "user_guid", guid);
    }

    public void setMnickname(String nickname) {
        this.mnickname = nickname;
    }

    public void setMregtime(long regtime) {
        this.mregtime = regtime;
    }

    public void setServerID(String serverID) {
        this.mServerID = serverID;
    }
}
