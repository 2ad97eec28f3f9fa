package com.games.gp.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.games.gp.sdks.net.configs.LogUrlConfig;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK as the Unity player would, against the game server stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static HttpServer server;
    protected Activity activity;

    @Before
    public void startPlayer() throws Exception {
        if (server == null) {
            server = GameServer.start(0);
            System.setProperty("gp.server", "http://localhost:" + server.getAddress().getPort());
            // LogUrlConfig reads the setting once: read it now, before a test points the setting
            // at another server for a while.
            assertEquals(System.getProperty("gp.server") + "/log", LogUrlConfig.URL_LOGGER);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        UnityPlayer.messages.clear();
    }

    protected static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next message that reaches the game, which must be for gameObject.method; the main
     * looper runs while it waits.
     */
    protected static String reply(String gameObject, String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idleMain();
            String[] message = UnityPlayer.messages.poll(20, TimeUnit.MILLISECONDS);
            if (message != null) {
                assertEquals(gameObject + "." + method, message[0] + "." + message[1]);
                return message[2];
            }
        }
        fail("no reply for " + gameObject + "." + method);
        return null;
    }

    /**
     * The data object of a status 1 reply.
     */
    protected static JSONObject data(String reply) throws Exception {
        JSONObject json = new JSONObject(reply);
        assertEquals(reply, 1, json.getInt("status"));
        return json.getJSONObject("data");
    }

    protected static String lastRequest() {
        return GameServer.requests.get(GameServer.requests.size() - 1);
    }
}
