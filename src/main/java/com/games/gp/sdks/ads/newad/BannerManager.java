package com.games.gp.sdks.ads.newad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.games.gp.sdks.utils.GlobalHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * For each ad unit, its banner view and whether its last load succeeded.
 */
public class BannerManager {
    private static final Map<String, View> bannerViews = new HashMap<>();
    private static final Map<String, Boolean> bannerStatus = new HashMap<>();

    public static void setBannerView(String unit, View view) {
        bannerViews.put(unit, view);
    }

    public static View getBannerView(String unit) {
        return bannerViews.get(unit);
    }

    public static void setBannerStatus(String unit, boolean loaded) {
        bannerStatus.put(unit, loaded);
    }

    /**
     * Puts the view over the current activity's content; BaseBid.configBanner places it.
     */
    public static void addBannerView(View view, BiddingItem item) {
        Activity activity = GlobalHelper.getmCurrentActivity();
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
