/*
 * Drives AccountAPI's guest and account login paths, heartbeat and nickname update against a local
 * game server, and checks the messages sent back to the Unity object, the stored preferences, the
 * login-data singletons and the events posted to the log. AccountAPI drops a login call within a
 * second of the previous one, and that state outlives a single test, so each login call is
 * preceded by waitPastThrottle.
 */
package com.games.gp.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.games.gp.sdks.game.theroad.AccountAPI;
import com.games.gp.sdks.game.theroad.account.AccUserLoginData;
import com.games.gp.sdks.simfarm.guest.AccGuestLoginData;
import com.games.gp.sdks.ui.BaseAlertDialog;
import com.games.gp.sdks.utils.GPSharePreSaver;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class AccountAPITest extends SdkTestBase {

    /**
     * AccountAPI drops a login call that comes within a second of the last one.
     */
    private static void waitPastThrottle() throws InterruptedException {
        // 1100 ms leaves 100 ms of slack beyond the one-second window.
        Thread.sleep(1100);
    }

    private static BaseAlertDialog signInScreen() {
        // Runs queued main-thread work so that a dialog shown from posted work exists before it is
        // looked up.
        idleMain();
        BaseAlertDialog dialog = (BaseAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private boolean logged(String event, String result) {
        // Exact text: the path, a space, then the JSON with event before result, the order
        // ConnectImpl puts them in.
        return GameServer.requests.contains("/log {\"event\":\"" + event + "\",\"result\":\"" + result + "\"}");
    }

    @Test
    public void guestLogin_thenServerLogin() throws Exception {
        waitPastThrottle();
        AccountAPI.accountLogin(true, "Game", "OnLogin");
        assertEquals("", data(reply("Game", "OnLogin")).getString("username"));
        assertEquals(0, GPSharePreSaver.get(activity, "login_status", -1));

        waitPastThrottle();
        // Clearing here means the register and login events checked below come from this
        // serverLogin only.
        GameServer.requests.clear();
        AccountAPI.serverLogin(5, "node", "Game", "OnServer");
        JSONObject sent = data(reply("Game", "OnServer"));
        AccGuestLoginData guest = AccGuestLoginData.Instance();
        assertEquals(sent.getString("uid"), guest.getGuid());
        assertEquals(sent.getString("nickname"), guest.getMnickname());
        assertEquals(sent.getLong("regTime"), guest.getMregtime());
        // The int server id 5 is kept as the string "5".
        assertEquals("5", guest.getServerID());
        assertTrue(logged("register", "1"));
        assertTrue(logged("login", "1"));
    }

    @Test
    public void accountLogin_signInScreen_thenServerLogin() throws Exception {
        waitPastThrottle();
        AccountAPI.accountLogin(false, "Game", "OnLogin");
        BaseAlertDialog dialog = signInScreen();
        // LoginAPI.show adds the account field first to rlCenter and the Login button first to
        // rlBottom.
        EditText account = (EditText) dialog.rlCenter.getChildAt(0);

        // With the field empty, Login only shows a toast and the dialog stays open.
        dialog.rlBottom.getChildAt(0).performClick();
        idleMain();
        assertEquals("Please enter your account", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        account.setText("alice");
        dialog.rlBottom.getChildAt(0).performClick();
        // Dismissing on the main thread closes it at once, so no idling is needed here.
        assertFalse(dialog.isShowing());
        assertEquals("alice", data(reply("Game", "OnLogin")).getString("username"));
        assertEquals("alice", GPSharePreSaver.get(activity, "account_id", ""));

        waitPastThrottle();
        AccountAPI.serverLogin(2, "node", "Game", "OnServer");
        assertEquals("alice", data(reply("Game", "OnServer")).getString("uid"));
        assertEquals("alice", AccUserLoginData.Instance().getGuid());
        assertFalse(AccGuestLoginData.Instance().getGuestLogin());
    }

    @Test
    public void closedSignInScreen_answersStatus0() throws Exception {
        waitPastThrottle();
        AccountAPI.accountLogin(false, "Game", "OnLogin");
        // The back key dismisses without signing in, so LoginAPI answers CANCEL, reported to the
        // game as status 0.
        signInScreen().onBackPressed();
        assertEquals(0, new JSONObject(reply("Game", "OnLogin")).getInt("status"));
    }

    @Test
    public void secondLoginWithinASecond_isDropped() throws Exception {
        waitPastThrottle();
        AccountAPI.accountLogin(true, "Game", "OnFirst");
        AccountAPI.accountLogin(true, "Game", "OnSecond");
        reply("Game", "OnFirst");
        // Gives a second answer time to arrive, so its absence below shows the call was dropped.
        Thread.sleep(300);
        idleMain();
        assertNull(com.unity3d.player.UnityPlayer.messages.poll(100, TimeUnit.MILLISECONDS));
    }

    /**
     * serverLogin on the account path, against a server that answers reply.
     */
    private void accountServerLogin(String reply) throws Exception {
        // Port 0 lets the system pick a free loopback port; every path answers status 200 with the
        // fixed text.
        HttpServer fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixed.start();
        String server = System.getProperty("gp.server");
        // AccountUrlConfig reads gp.server on each call, so requests go here;
        // LogUrlConfig.URL_LOGGER was fixed at class load, so log events still reach GameServer.
        System.setProperty("gp.server", "http://localhost:" + fixed.getAddress().getPort());
        try {
            AccGuestLoginData.Instance().setGuestLogin(false);
            waitPastThrottle();
            AccountAPI.serverLogin(3, "node", "Game", "OnServer");
            assertEquals(reply, reply("Game", "OnServer"));
        } finally {
            // Restored in finally so later tests reach GameServer even when an assertion fails.
            System.setProperty("gp.server", server);
            fixed.stop(0);
        }
    }

    @Test
    public void serverLoginReply_guestBindLogoffAndFailure() throws Exception {
        AccGuestLoginData guest = AccGuestLoginData.Instance();
        guest.setGuid("g1");
        guest.setServerID("9");
        // A bound guest with logoff 1: the account guid takes the guest's g1, the guest's guid and
        // server id are cleared, and a log-off toast follows.
        accountServerLogin("{\"status\":1,\"data\":{\"uid\":\"u1\",\"guest_bind\":1,\"logoff\":1}}");
        assertEquals("g1", AccUserLoginData.Instance().getGuid());
        assertTrue(guest.isBdSuc("g1"));
        assertEquals("", guest.getGuid());
        assertEquals("", guest.getServerID());
        // LogOffAPI shows its toast through runOnUIThread, so the looper must run first.
        idleMain();
        assertEquals("Account g1 is being logged off", ShadowToast.getTextOfLatestToast());

        GameServer.requests.clear();
        // A status 0 reply posts a failed login event and no successful one.
        accountServerLogin("{\"status\":0,\"msg\":\"banned\"}");
        assertTrue(logged("login", "0"));
        assertFalse(logged("login", "1"));
    }

    @Test
    public void heartAndNickname_answerTheGame() throws Exception {
        AccountAPI.gameHeart("Game", "OnHeart");
        data(reply("Game", "OnHeart"));
        assertTrue(lastRequest().startsWith("/account/heart "));
        AccountAPI.updateNickName("Bob", "Game", "OnNick");
        assertEquals("Bob", data(reply("Game", "OnNick")).getString("nickname"));
    }
}
