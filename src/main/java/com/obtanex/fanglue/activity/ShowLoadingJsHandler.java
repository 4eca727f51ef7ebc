/*
 * Bridge handler registered as showLoadding. It shows the home page's loading dialog when the
 * dialog exists and is hidden, then always replies with a fixed success string.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ShowLoadingJsHandler implements JsMessageHandler {

    final _HomePageActivity activity;

    final HomeWebViewClient bridge;

    ShowLoadingJsHandler(HomeWebViewClient webViewClient, _HomePageActivity homePageActivity){
        this.bridge = webViewClient;
        this.activity = homePageActivity;
    }

    @Override
    public void handle(Object data,JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ActivityCategoryDetail:js调Android显示等待框方法!");
        // The null check covers calls made before initLoadingDialog, which onCreate runs only
        // after initWebView has started loading the page.
        if( bridge.activity.loadingDialog != null &&
                !bridge.activity.loadingDialog.isShowing() ){
            bridge.activity.loadingDialog.show();
        }
        jsResponseCallback.onResponse("success_showLoadding");
    }

}
