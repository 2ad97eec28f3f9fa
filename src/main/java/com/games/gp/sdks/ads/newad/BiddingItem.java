package com.games.gp.sdks.ads.newad;

import com.games.gp.sdks.ads.models.PushType;

/**
 * The ad that the caller wants: its format and ad unit id, and for a banner whether it sits at
 * the bottom of the screen rather than the top.
 */
public class BiddingItem {
    public PushType type = PushType.Null;
    public String appUnit = "";
    public boolean bottom = true;

    public BiddingItem(PushType type, String appUnit) {
        this.type = type;
        this.appUnit = appUnit;
    }
}
