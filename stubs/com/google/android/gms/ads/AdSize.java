/*
 * Stand-in for Google Mobile Ads (ad services are not rebuilt). A width of -1 is the full width.
 */
package com.google.android.gms.ads;

public class AdSize {
    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
