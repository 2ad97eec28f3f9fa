/*
 * Sends one JSON POST over HttpURLConnection and returns the whole reply body as UTF-8 text;
 * failures are thrown to the caller, and the account, PvP, monitor and log callers here catch
 * them.
 */
package com.games.gp.sdks.net;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GPHttp {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Posts the JSON to url and returns the reply's body. With an empty key the body is the JSON
     * text; otherwise it is the form field key=<URL-encoded JSON>.
     */
    public static String postString(String url, String key, JSONObject data) throws Exception {
        String body;
        String contentType;
        if (TextUtils.isEmpty(key)) {
            body = data.toString();
            contentType = "application/json; charset=utf-8";
        } else {
            // For example key d and {"a":1} give d=%7B%22a%22%3A1%7D.
            body = key + "=" + URLEncoder.encode(data.toString(), "UTF-8");
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();

            // For a status of 400 or above this throws, so error replies reach callers as
            // exceptions, not as text.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } finally {
            // Runs whether the exchange succeeded or threw.
            conn.disconnect();
        }
    }
}
