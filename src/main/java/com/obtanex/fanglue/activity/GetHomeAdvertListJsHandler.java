/*
 * Bridge handler registered as getHomeAvertList. It ignores the request data and replies with
 * whatever the home activity's advertList currently holds, reached through the client's activity
 * field, including null if it was never assigned.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class GetHomeAdvertListJsHandler implements JsMessageHandler {

    final _HomePageActivity activity;

    final HomeWebViewClient bridge;

    GetHomeAdvertListJsHandler(HomeWebViewClient webViewClient,_HomePageActivity homePageActivity){
        this.bridge = webViewClient;
        this.activity = homePageActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        jsResponseCallback.onResponse(bridge.activity.advertList);
    }

}
