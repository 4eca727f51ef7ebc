package com.obtanex.fanglue.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's one HTTP class. Every request is a GET of the given URL (its parameters are in the
 * query string), made with HttpURLConnection on a thread of its own; the callbacks run on the
 * main thread.
 */
public class HttpRequester {

    static final int TIMEOUT = 15000;

    /**
     * Fetches url off the main thread, then hands the body (a String) to success, or the failure
     * to error, on the main thread.
     */
    public static void request(Context context, String url, SuccessCallback success, ErrorCallback error) {
        new Thread(new RequestRunnable(url, success, error)).start();
    }

    /**
     * Fetches url on the calling thread (not the main thread) and returns the body, or null when
     * the request fails.
     */
    public static byte[] fetchBytes(String url) {
        try {
            return read(url);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] read(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(asciiUrl(url)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + url);
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Percent-encodes (UTF-8) the non-ASCII text and spaces of the url, as Android's own HTTP
     * stack does before sending it (the JVM's sends them raw); the rest stays as given.
     */
    static String asciiUrl(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') {
                out.append('%').append(String.format("%02X", b & 0xFF));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
