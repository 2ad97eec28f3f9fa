package com.games.gp.sdks.login.models;

public class LoginResultMsg {
    public LoginStatus status;
    /**
     * The signed-in account, set on SUCCESS.
     */
    public String platID = "";

    public LoginResultMsg(LoginStatus status, String platID) {
        this.status = status;
        this.platID = platID;
    }
}
