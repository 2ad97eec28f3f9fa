/*
 * Stand-in for Google's consent library (ad services are not rebuilt).
 */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED
}
