/*
 * Stand-in for the Unity player's class, which the game brings. Only the two members that
 * plug-ins use: the player's activity, and UnitySendMessage, which here prints each message and
 * keeps it in messages for the host (the example, a test) to take.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Each message as {gameObject, method, message}, in the order they came.
     */
    public static final BlockingQueue<String[]> messages = new LinkedBlockingQueue<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
        messages.add(new String[]{gameObject, method, message});
    }
}
