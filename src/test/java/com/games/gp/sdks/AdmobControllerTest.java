/*
 * Exercises the ad controller singleton through a BidListener that turns each callback into a
 * short string. The string holds the result, code and message joined by spaces, so "load true 1 "
 * is a successful load with code 1 and an empty message. Each test calls loadAd or showAd and then
 * takeReports, which runs the main looper and drains the strings, so an assertion sees the whole
 * callback sequence in order. The last two tests check the ad server calls and the ad type parser.
 */
package com.games.gp.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.ads.net.ADNet;
import com.games.gp.sdks.ads.newad.AdmobController;
import com.games.gp.sdks.ads.newad.BannerManager;
import com.games.gp.sdks.ads.newad.BiddingItem;
import com.games.gp.sdks.ads.newad.BidListener;
import com.games.gp.sdks.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdmobControllerTest extends SdkTestBase {
    /**
     * Filled only by the listener and emptied only by takeReports, so each assertion sees just the
     * callbacks since the previous take.
     */
    private final List<String> reports = new ArrayList<>();
    /**
     * getInstance hands every test the same controller, so listen must swap in this test's
     * listener before any call.
     */
    private final AdmobController admob = AdmobController.getInstance();

    @Before
    public void listen() {
        // Each callback appends one string; an empty message still leaves its separating space,
        // which is why expected strings such as "play true " end in a space.
        admob.setListener(new BidListener() {
            public void onInitResult(boolean success) {
                reports.add("init " + success);
            }

            public void onLoadResult(boolean success, int code, String msg, BiddingItem item) {
                reports.add("load " + success + " " + code + " " + msg);
            }

            public void onPlayResult(boolean success, String msg, BiddingItem item) {
                reports.add("play " + success + " " + msg);
            }

            public void onDisplay(BiddingItem item) {
                reports.add("display");
            }

            public void onClose(BiddingItem item) {
                reports.add("close");
            }
        });
    }

    /**
     * Idles the main looper first so that callbacks posted there have run. It then copies and
     * clears the list, so the next take starts empty.
     */
    private List<String> takeReports() {
        idleMain();
        List<String> taken = new ArrayList<>(reports);
        reports.clear();
        return taken;
    }

    @Test
    public void init_needsAnAppId() {
        // A non-empty app id reports "init true" and an empty one "init false"; the other two
        // arguments are empty in both calls.
        admob.doInitSDK("app-1", "", "");
        assertEquals(Arrays.asList("init true"), takeReports());
        admob.doInitSDK("", "", "");
        assertEquals(Arrays.asList("init false"), takeReports());
    }

    @Test
    public void interstitial_loadsShowsOnce() {
        BiddingItem item = new BiddingItem(PushType.AD, "unit-ad");
        admob.loadAd(item);
        assertEquals(Arrays.asList("load true 1 "), takeReports());
        // A successful show reports display, then play, then close, matching the shown, dismissed
        // order of a full-screen ad.
        admob.showAd(item);
        assertEquals(Arrays.asList("display", "play true ", "close"), takeReports());
        // The ad is used up by the first show, so a second show with no new load reports only
        // "play false cache error", with no display or close.
        admob.showAd(item);
        assertEquals(Arrays.asList("play false cache error"), takeReports());
    }

    @Test
    public void rewardedVideo_rewardsWithoutSkip() {
        BiddingItem item = new BiddingItem(PushType.Video, "unit-video");
        // Showing before any load fails the same way as showing a used-up ad.
        admob.showAd(item);
        assertEquals(Arrays.asList("play false cache error"), takeReports());
        admob.loadAd(item);
        assertEquals(Arrays.asList("load true 1 "), takeReports());
        admob.showAd(item);
        assertEquals(Arrays.asList("display", "play true ", "close"), takeReports());
    }

    @Test
    public void banner_attachedOnceAtTheItemsEdge() {
        BiddingItem item = new BiddingItem(PushType.Banner, "unit-banner");
        admob.loadAd(item);
        assertEquals(Arrays.asList("load true 1 "), takeReports());
        admob.showAd(item);
        // The banner is attached through the main looper, so it is idled again before its view is
        // looked up.
        idleMain();
        View banner = BannerManager.getBannerView("unit-banner");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, banner.getParent());
        // The mask keeps only the vertical part of the gravity, so any horizontal bits set with it
        // do not break the check.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);

        // With bottom false the same item is shown again; one child in content proves the view was
        // moved, not added twice, and it stays visible at the top.
        item.bottom = false;
        admob.showAd(item);
        idleMain();
        assertEquals(1, content.getChildCount());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void appOpen_showsOnLoad() {
        admob.loadAd(new BiddingItem(PushType.OpenAD, "unit-open"));
        // An app-open ad plays as soon as it loads, without showAd, and reports no close.
        assertEquals(Arrays.asList("load true 1 ", "display", "play true "), takeReports());
    }

    @Test
    public void emptyUnit_failsToLoadWithTheSdksCode() {
        // Code 1 is ERROR_CODE_INVALID_REQUEST, which the ad library answers for an empty unit id.
        // The full-screen path passes that error's message along, so only the prefix is checked.
        // The banner listener gets just a code, so its message is empty.
        admob.loadAd(new BiddingItem(PushType.AD, ""));
        List<String> taken = takeReports();
        assertEquals(1, taken.size());
        assertTrue(taken.get(0), taken.get(0).startsWith("load false 1 "));
        admob.loadAd(new BiddingItem(PushType.Banner, ""));
        assertEquals(Arrays.asList("load false 1 "), takeReports());
    }

    @Test
    public void adNet_postsToTheServer() throws Exception {
        // data requires status 1 and returns the server's data object. LoadGMGAd(true) is sent
        // with screen "1".
        JSONObject gma = data(ADNet.getInstance().LoadGMGAd(true));
        assertEquals("1", gma.getString("screen"));
        assertEquals("12", gma.getString("adversion"));
        assertEquals("12", data(ADNet.getInstance().LoadServerAdConfig()).getString("adversion"));
        // Each recorded request starts with its path and a space, so the prefix names the endpoint
        // that was called.
        assertTrue(lastRequest().startsWith("/ad/config "));

        // A Video result goes out as ad_type "1" and the site number 3 as "3". An empty unit
        // leaves the unit field out altogether.
        JSONObject sent = data(ADNet.getInstance().SendAdResult("admob", PushType.Video, 3, "ok", "u1"));
        assertEquals("1", sent.getString("ad_type"));
        assertEquals("3", sent.getString("site"));
        assertEquals("u1", sent.getString("unit"));
        assertFalse(data(ADNet.getInstance().SendAdResult("admob", PushType.AD, 0, "ok", "")).has("unit"));
        // With isSendLog off, SendAdResult returns an empty string. The flag is static, so finally
        // restores it for the tests that follow.
        Constants.isSendLog = false;
        try {
            assertEquals("", ADNet.getInstance().SendAdResult("admob", PushType.AD, 0, "ok", "u1"));
        } finally {
            Constants.isSendLog = true;
        }
    }

    @Test
    public void pushType_parsesNamesAndCodes() {
        // Names match regardless of case. A null or unknown name gives Null, as does a code
        // outside the known ones, such as 5.
        assertEquals(PushType.Video, PushType.ParseType("VIDEO"));
        assertEquals(PushType.OpenAD, PushType.ParseType("openad"));
        assertEquals(PushType.Null, PushType.ParseType(null));
        assertEquals(PushType.Null, PushType.ParseType("popup"));
        assertEquals(PushType.Banner, PushType.Parse(2));
        assertEquals(PushType.Null, PushType.Parse(5));
    }
}
