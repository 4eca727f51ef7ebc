/*
 * Bridge-enabled WebView client for the after-scan screen. It gives AfterScanJsHandler to the
 * bridge base class, closes the activity's loading dialog when a page finishes, and stops and
 * blanks the view on a load error.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class AfterScanWebClient extends BridgeWebViewClient {

	 final ActivityAfterScan activity;
	
	public AfterScanWebClient(ActivityAfterScan activity, WebView webview) {
		super(webview, new AfterScanJsHandler(activity));
		
		this.activity = activity;
		
		this.init();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		view.stopLoading();
		view.clearView();
	}
	
	@Override
    public void onPageFinished(WebView view, String url) {
        
        // The dialog is closed before the bridge does its own page-finished work. The null and
        // isShowing checks make this step harmless when there is no dialog or it is already
        // closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
        
        super.onPageFinished(view, url);
    }

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

}
