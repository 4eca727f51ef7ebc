/*
 * Chrome client for the edit-address page that passes each progress update (0–100) to the
 * WebChromeClientWrapper base, built around the given client, and then logs it.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class EditAddressChromeClient extends WebChromeClientWrapper {
    final ActivityEditAddress activity;

    EditAddressChromeClient(ActivityEditAddress activity, WebChromeClient client) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonUtils.log("---wwwwww-----" + newProgress);
    }
}
