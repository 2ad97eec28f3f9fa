package com.games.gp.sdks.login.models;

public enum LoginStatus {
    SUCCESS,
    /**
     * The sign-in screen was closed without signing in.
     */
    CANCEL
}
