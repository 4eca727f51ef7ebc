/*
 * WebView client for the return-records page that wires up its JS bridge. The constructor gives
 * the base class an echo handler and calls init. It then registers five named handlers, which show
 * or hide the loading dialog, show a toast, and open the progress or refund detail screens.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class RecordsWebViewClient extends BridgeWebViewClient {

    /**
     * The handlers reach the activity's dialog and start screens through this field on their
     * bridge reference.
     */
    final ActivityReturnRecords activity;

    public RecordsWebViewClient(final ActivityReturnRecords activity, final WebView webView) {
        super(webView, new RecordsMessageEchoHandler(activity));
        this.activity = activity;

        // init runs before any handler is registered.
        init();
        registerHandler("hideLoadding", new RecordsHideLoadingHandler(this, activity));// 注册下JS端要调用的方法
        registerHandler("showLoadding", new RecordsShowLoadingHandler(this, activity));
        registerHandler("showPromptBox", new RecordsPromptBoxHandler(this, activity));
        registerHandler("insertToreturnProgressstep", new RecordsProgressStepHandler(this, activity));
        registerHandler("insertToRecordsdetail", new RecordsDetailHandler(this, activity));
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
    }

    /**
     * A load error stops loading and blanks the view, and the base class is not called.
     */
    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        view.stopLoading();
        view.clearView();
    }
}
