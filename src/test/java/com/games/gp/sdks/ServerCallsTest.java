/*
 * Calls each game-facing server API the way the game would: a static call naming a game object and
 * method, then reply waits for the one message sent back there. data then requires status 1 and
 * opens the data object. Most checks are that the server echoed the sent arguments in named
 * fields. Where a call sends nothing to echo, the last request's path is checked instead. The last
 * two tests cover the raw HTTP helper and the empty reply sent when nothing listens on the server
 * port.
 */
package com.games.gp.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.games.gp.sdks.game.theroad.PVPAPI;
import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.simfarm.monitor.MonitorAPI;

import org.json.JSONObject;
import org.junit.Test;

import java.net.ServerSocket;

public class ServerCallsTest extends SdkTestBase {

    @Test
    public void theroadArchive_savesReadsBackAndGetsRival() throws Exception {
        // The same JSON text comes back from getMyArchive, so the server keeps the upload between
        // the two requests.
        com.games.gp.sdks.game.theroad.ArchiveAPI.uploadArchive("{\"gold\":5}", "Game", "OnSave");
        assertEquals("{\"gold\":5}", data(reply("Game", "OnSave")).getString("data"));

        com.games.gp.sdks.game.theroad.ArchiveAPI.getMyArchive("bag", "Game", "OnMine");
        JSONObject mine = data(reply("Game", "OnMine"));
        assertEquals("bag", mine.getString("archive_type"));
        assertEquals("{\"gold\":5}", mine.getString("data"));

        // The rival id and archive type are echoed as rival_id and archive_type.
        com.games.gp.sdks.game.theroad.ArchiveAPI.getRivalArchive("r7", "bag", "Game", "OnRival");
        JSONObject rival = data(reply("Game", "OnRival"));
        assertEquals("r7", rival.getString("rival_id"));
        assertEquals("bag", rival.getString("archive_type"));
    }

    @Test
    public void simfarmArchive_uploadsAndGets() throws Exception {
        // Two packages have an ArchiveAPI, so full class names keep the game and farm versions
        // apart.
        com.games.gp.sdks.simfarm.archive.ArchiveAPI.uploadArchive("farm-1", "Farm", "OnSave");
        assertEquals("farm-1", data(reply("Farm", "OnSave")).getString("data"));

        com.games.gp.sdks.simfarm.archive.ArchiveAPI.getAllArchives("Farm", "OnAll");
        assertEquals("farm-1", data(reply("Farm", "OnAll")).getString("data"));
        // The reply data alone looks like the upload's, so the path shows that the get-all
        // endpoint was called.
        assertTrue(lastRequest().startsWith("/archive/getAll "));

        // The farm archive read by type returns the same stored data, with the type echoed.
        com.games.gp.sdks.simfarm.archive.ArchiveAPI.getArchies("crops", "Farm", "OnSome");
        JSONObject some = data(reply("Farm", "OnSome"));
        assertEquals("crops", some.getString("archive_type"));
        assertEquals("farm-1", some.getString("data"));
    }

    @Test
    public void mails_listAndReceive() throws Exception {
        // The list reply is checked only for status 1, so the request path confirms the endpoint.
        com.games.gp.sdks.game.theroad.MailAPI.getMailList("Game", "OnMails");
        data(reply("Game", "OnMails"));
        assertTrue(lastRequest().startsWith("/mail/get "));
        // Mail ids go out as one comma-separated string and come back unchanged.
        com.games.gp.sdks.game.theroad.MailAPI.receiveMails("1,2", "Game", "OnReceive");
        assertEquals("1,2", data(reply("Game", "OnReceive")).getString("mail_ids"));

        com.games.gp.sdks.simfarm.mail.MailAPI.getMails("Farm", "OnMails");
        data(reply("Farm", "OnMails"));
        assertTrue(lastRequest().startsWith("/mail/get "));
        com.games.gp.sdks.simfarm.mail.MailAPI.receiveMails("3", "Farm", "OnReceive");
        assertEquals("3", data(reply("Farm", "OnReceive")).getString("mail_ids"));
    }

    @Test
    public void pvp_sendsItsArgumentsToEachPath() throws Exception {
        PVPAPI.getRank(3, "Game", "OnRank");
        // The int grade 3 comes back as the string "3".
        assertEquals("3", data(reply("Game", "OnRank")).getString("grade"));

        // true is sent as is_win "1" and false as "0". The float score 2.5 is compared within a
        // small tolerance.
        PVPAPI.uploadRank("r1", true, 2.5f, "rival9", "log", 12, "Game", "OnUpload");
        JSONObject sent = data(reply("Game", "OnUpload"));
        assertEquals("1", sent.getString("is_win"));
        assertEquals("12", sent.getString("level"));
        assertEquals(2.5, sent.getDouble("score"), 0.0001);
        assertEquals("rival9", sent.getString("rival_id"));
        PVPAPI.uploadRank("r1", false, 0f, "rival9", "log", 0, "Game", "OnUpload");
        assertEquals("0", data(reply("Game", "OnUpload")).getString("is_win"));

        // These three calls take no arguments, so only the request path tells them apart.
        PVPAPI.getMyRankInfo("Game", "OnMine");
        data(reply("Game", "OnMine"));
        assertTrue(lastRequest().startsWith("/pvp/myRankInfo "));
        PVPAPI.findRivals("Game", "OnRivals");
        data(reply("Game", "OnRivals"));
        assertTrue(lastRequest().startsWith("/pvp/findRivals "));
        PVPAPI.getFightReport("Game", "OnReport");
        data(reply("Game", "OnReport"));
        assertTrue(lastRequest().startsWith("/pvp/fightReport "));
    }

    @Test
    public void monitorCheck_sendsCheckData() throws Exception {
        MonitorAPI.check("hp=10", "Game", "OnCheck");
        assertEquals("hp=10", data(reply("Game", "OnCheck")).getString("check_data"));
    }

    @Test
    public void gpHttp_postsJsonOrFormField() throws Exception {
        String url = System.getProperty("gp.server") + "/echo";
        JSONObject body = new JSONObject().put("a", "b&c=d");
        // An empty field name and the field "data" both reach the server as the JSON body. The
        // value "b&c=d" coming back whole shows that & and = were encoded, not split into form
        // fields.
        assertEquals("b&c=d", data(GPHttp.postString(url, "", body)).getString("a"));
        assertEquals("b&c=d", data(GPHttp.postString(url, "data", body)).getString("a"));
        // Another field name is not the JSON body the server reads.
        assertEquals(0, new JSONObject(GPHttp.postString(url, "other", body)).getInt("status"));
    }

    @Test
    public void serverDown_givesEmptyReply() throws Exception {
        String server = System.getProperty("gp.server");
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        System.setProperty("gp.server", "http://localhost:" + closedPort);
        try {
            MonitorAPI.check("hp=10", "Game", "OnCheck");
            // Even when the connection fails, the game still gets a reply for its object and
            // method: an empty string. finally restores the setting so later tests reach the
            // server again.
            assertEquals("", reply("Game", "OnCheck"));
        } finally {
            System.setProperty("gp.server", server);
        }
    }
}
