package com.games.gp.sdks.ads.newad;

/**
 * Receives a channel's reports; the channel's caller sets it with BaseBid.setListener.
 */
public interface BidListener {
    void onInitResult(boolean success);

    void onLoadResult(boolean success, int code, String msg, BiddingItem item);

    void onPlayResult(boolean success, String msg, BiddingItem item);

    void onDisplay(BiddingItem item);

    void onClose(BiddingItem item);
}
