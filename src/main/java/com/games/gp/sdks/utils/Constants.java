package com.games.gp.sdks.utils;

public class Constants {
    /**
     * When false, ad results and login events are not posted to the log server.
     */
    public static boolean isSendLog = true;

    /**
     * The game server's base URL, from the system property gp.server.
     */
    public static String getServerUrl() {
        return System.getProperty("gp.server", "http://localhost:8080");
    }
}
