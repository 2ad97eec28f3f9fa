/*
 * Stand-in for Google Mobile Ads (ad services are not rebuilt): a full-screen ad's load callback. deliver answers
 * it on the main looper: a LoadAdError of code 1 for an empty unit id, else the new ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class AdLoadCallback<AdT> {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public static <AdT> void deliver(final String adUnitId, final AdLoadCallback<AdT> callback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }
}
