/*
 * Bridge web view client for the home page. The constructor hands DefaultJsHandler to
 * BridgeWebViewClient, calls init, then registers one handler per JavaScript call name. Each
 * handler gets this client, so it can reach the activity through the activity field. A load error
 * stops the page and clears the view; the other overrides defer to the bridge.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class HomeWebViewClient extends BridgeWebViewClient {

    final _HomePageActivity activity;

    public HomeWebViewClient(_HomePageActivity _homePageActivity,WebView webView) {
        super(webView,new DefaultJsHandler(_homePageActivity));
        this.activity = _homePageActivity;

        init();

        // The registered names must match the names the page's script calls exactly, including
        // spellings such as hideLoadding and getHomeAvertList.
        registerHandler("hideLoadding",new HideLoadingJsHandler(this,_homePageActivity));
        registerHandler("showLoadding", new ShowLoadingJsHandler(this,_homePageActivity));
        registerHandler("getHomeAvertList",new GetHomeAdvertListJsHandler(this,_homePageActivity));
        registerHandler("getHomeProductRecommendationList",new GetHomeRecommendListJsHandler(this,_homePageActivity));
        registerHandler("onImageClick", new ImageClickJsHandler(this,_homePageActivity));
        registerHandler("toSearchView",new HomePageRefreshHandler(this,_homePageActivity));
        registerHandler("responseUUID",new HomePageDeviceIdHandler(this,_homePageActivity));

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Stops the load and blanks the view instead of calling the super method.
        view.stopLoading();
        view.clearView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

}
