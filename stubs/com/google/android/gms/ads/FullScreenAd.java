/*
 * Stand-in for Google Mobile Ads (ad services are not rebuilt): what the full-screen ads share. play runs the
 * callbacks in the order a viewer makes them: shown, impression, the reward if any, dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback = null;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void play(Runnable reward) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        }
        if (reward != null) {
            reward.run();
        }
        if (cb != null) {
            cb.onAdDismissedFullScreenContent();
        }
    }
}
