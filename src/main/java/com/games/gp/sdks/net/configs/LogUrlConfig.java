/*
 * The log URL, built once at class load; later server-setting changes don't reach it.
 */
package com.games.gp.sdks.net.configs;

import com.games.gp.sdks.utils.Constants;

public class LogUrlConfig {
    public static final String URL_LOGGER = Constants.getServerUrl() + "/log";
}
