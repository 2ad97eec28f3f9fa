/*
 * The current login identity is held in a lazily created singleton. The login status and guest id
 * are stored through GPSharePreSaver against the current activity. Server id, nickname and
 * registration time live only in memory and are lost when the process ends. A binding flag for
 * each account is stored under the key account + "_bdsuc".
 */
package com.games.gp.sdks.simfarm.guest;

import com.games.gp.sdks.utils.GPSharePreSaver;
import com.games.gp.sdks.utils.GlobalHelper;

/**
 * 账号数据JAVA层管理类
 */
public class AccGuestLoginData {

    private String mServerID = "";
    private String mGuid = "";
    private String mnickname = "";
    private long mregtime = 0;
    /**
     * Created on the first Instance() call, with no locking.
     */
    private static AccGuestLoginData instance = null;
    // 登录状态
    private LoginStatus mLoginStatus = LoginStatus.NONE;
    private boolean isBdSuc = false;

    private enum LoginStatus {
        NONE(-1), GUEST(0), ACCOUNT(1);
        int value;

        LoginStatus(int value) {
            this.value = value;
        }

        /**
         * Maps a stored int back to a status, and any unknown value, such as 5, falls back to
         * NONE.
         */
        public static LoginStatus parse(int value) {
            for (LoginStatus status : LoginStatus.values()) {
                if (value == status.value) {
                    return status;
                }
            }

            return NONE;
        }
    }

    private AccGuestLoginData() {
    }

    public static AccGuestLoginData Instance() {
        if (instance == null) {
            instance = new AccGuestLoginData();
        }
        return instance;
    }

    public boolean getGuestLogin() {
        // Storage is read only while the status is still NONE, so after one load or a
        // setGuestLogin call the in-memory value wins. A stored -1 or a missing key leaves it at
        // NONE, so it is read again on the next call.
        if (mLoginStatus == LoginStatus.NONE) {
            mLoginStatus = LoginStatus.parse(GPSharePreSaver.get(GlobalHelper.getmCurrentActivity(), "login_status", LoginStatus.NONE.value));
        }

        return mLoginStatus == LoginStatus.GUEST;
    }

    public String getGuid() {
        // Storage is read again on every call, so mGuid is overwritten each time and a missing key
        // gives an empty string.
        mGuid = GPSharePreSaver.get(GlobalHelper.getmCurrentActivity(), "guest_guid", "");
        return mGuid;
    }

    public String getMnickname() {
        return mnickname;
    }

    public long getMregtime() {
        return mregtime;
    }

    public String getServerID() {
        return mServerID;
    }

    public boolean isBdSuc(String account) {
        // The flag is stored as 1 or 0. Any other value, including the default 0 for an account
        // never set, reads as false.
        int ret = GPSharePreSaver.get(GlobalHelper.getmCurrentActivity(), account + "_bdsuc", 0);
        return ret == 1;
    }

    public void setGuestLogin(boolean value) {
        // false records ACCOUNT, never NONE, so this method can't return the status to unknown
        // once it is set.
        mLoginStatus = value ? LoginStatus.GUEST : LoginStatus.ACCOUNT;
        GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "login_status", mLoginStatus.value);
    }

    public void setGuid(String guid) {
        mGuid = guid;

        GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "guest_guid", guid);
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

    public void setisBdSuc(String account, boolean suc) {
        GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), account + "_bdsuc", suc ? 1 : 0);
    }
}
