/*
 * One ad channel: it inits its SDK, loads and shows ads for BiddingItems, and reports each step
 * to the listener that its caller sets. Loaded ads are kept in a cache keyed by the caller's
 * choice, usually the ad unit id.
 */
package com.games.gp.sdks.ads.newad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.games.gp.sdks.ads.channel.ChannelType;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBid {
    private final Map<String, Object> cache = new HashMap<>();
    /**
     * The banners that configBanner put on screen and resetBanner has not hidden yet.
     */
    private final List<View> shownBanners = new ArrayList<>();
    private BidListener listener = null;

    public abstract boolean hasType(PushType type);

    public abstract void doInitSDK(String appId, String appKey, String ext);

    public abstract void loadAd(BiddingItem item);

    public abstract void showAd(BiddingItem item);

    public void setListener(BidListener listener) {
        this.listener = listener;
    }

    protected Activity getActivity() {
        return GlobalHelper.getmCurrentActivity();
    }

    protected void setCache(String key, Object value) {
        cache.put(key, value);
    }

    protected Object getCache(String key) {
        return cache.get(key);
    }

    /**
     * defValue when nothing, or null, is kept under key.
     */
    protected Object getCache(String key, Object defValue) {
        Object value = cache.get(key);
        return value == null ? defValue : value;
    }

    protected void sendInitResult(boolean success) {
        Logger.i("ad init result: " + success);
        if (listener != null) {
            listener.onInitResult(success);
        }
    }

    protected void sendLoadResult(boolean success, int code, String msg, BiddingItem item) {
        Logger.i("ad load result " + item.type + "[" + item.appUnit + "]: " + success + "," + code + "," + msg);
        if (listener != null) {
            listener.onLoadResult(success, code, msg, item);
        }
    }

    protected void sendPlayResult(boolean success, String msg, BiddingItem item) {
        Logger.i("ad play result " + item.type + "[" + item.appUnit + "]: " + success + "," + msg);
        if (listener != null) {
            listener.onPlayResult(success, msg, item);
        }
    }

    protected void sendDisplayEvent(BiddingItem item) {
        Logger.i("ad display " + item.type + "[" + item.appUnit + "]");
        if (listener != null) {
            listener.onDisplay(item);
        }
    }

    protected void sendCloseEvent(BiddingItem item) {
        Logger.i("ad close " + item.type + "[" + item.appUnit + "]");
        if (listener != null) {
            listener.onClose(item);
        }
    }

    /**
     * Hides the banners that this channel has on screen.
     */
    protected void resetBanner(ChannelType channel) {
        Logger.i("resetBanner " + channel);
        for (View view : shownBanners) {
            view.setVisibility(View.GONE);
        }
        shownBanners.clear();
    }

    /**
     * Shows the item's banner view at the bottom or the top of the screen.
     */
    protected void configBanner(BiddingItem item) {
        View view = BannerManager.getBannerView(item.appUnit);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = (item.bottom ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        shownBanners.add(view);
    }
}
