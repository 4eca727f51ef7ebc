package com.obtanex.fanglue.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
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
