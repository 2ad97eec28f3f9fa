/*
 * Builds the gma ad endpoint on the server base URL at each call.
 */
package com.games.gp.sdks.ads.net;

import com.games.gp.sdks.utils.Constants;

public class URLConfig {

    public static String getUrlGmaAd() {
        return Constants.getServerUrl() + "/ad/gma";
    }
}
