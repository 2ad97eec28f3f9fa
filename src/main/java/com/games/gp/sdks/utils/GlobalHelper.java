/*
 * Shared access to the Unity activity, a main-thread Handler, and single ConnectImpl and UserImpl
 * instances.
 */
package com.games.gp.sdks.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

public class GlobalHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ConnectImpl connectImpl = new ConnectImpl();
    private static final UserImpl userImpl = new UserImpl();

    /**
     * The game's activity, as the Unity player holds it.
     */
    public static Activity getmCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void runOnUIThread(Runnable runnable) {
        // post always queues, even on the main thread, so the runnable runs later rather than
        // inline; tests idle the looper to run it.
        mainHandler.post(runnable);
    }

    public static ConnectImpl getConnectImpl() {
        return connectImpl;
    }

    public static UserImpl getUserImpl() {
        return userImpl;
    }
}
