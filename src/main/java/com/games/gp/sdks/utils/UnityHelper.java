package com.games.gp.sdks.utils;

import com.unity3d.player.UnityPlayer;

public class UnityHelper {
    /**
     * Hands a reply to the named game object and method in the Unity player.
     */
    public static void UnitySendMessage(String gameObjectName, String methodName, String message) {
        Logger.i("UnitySendMessage " + gameObjectName + "." + methodName + ": " + message);
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, message);
    }
}
