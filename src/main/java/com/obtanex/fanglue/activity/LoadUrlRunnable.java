/*
 * Runnable that loads the stored url into the stored web view. _HomePageActivity.loadUrl hands it
 * to runOnUiThread, so the load runs on the UI thread.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

class LoadUrlRunnable implements Runnable {

    final _HomePageActivity activity;

    final WebView webView;

    final String url;

    LoadUrlRunnable(_HomePageActivity homePageActivity, WebView webView, String currentUrl) {
        this.activity = homePageActivity;
        this.webView = webView;
        this.url = currentUrl;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
