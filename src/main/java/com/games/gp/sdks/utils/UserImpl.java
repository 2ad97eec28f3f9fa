package com.games.gp.sdks.utils;

public class UserImpl {
    /**
     * Where the ad configuration is fetched.
     */
    public String getAdUrl() {
        return Constants.getServerUrl() + "/ad/config";
    }
}
