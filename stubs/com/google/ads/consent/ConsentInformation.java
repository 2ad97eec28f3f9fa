/*
 * Stand-in for Google's consent library (ad services are not rebuilt): it keeps the status it is
 * given.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance = null;
    private ConsentStatus consentStatus = null;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }
}
