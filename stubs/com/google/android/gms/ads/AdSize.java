/*
 * Stand-in for Google Mobile Ads (ad services are not rebuilt). A width of FULL_WIDTH fills the screen.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
