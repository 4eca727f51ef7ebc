/*
 * Bridge handler that HomeWebViewClient passes to the BridgeWebViewClient constructor. It logs the
 * incoming data and answers through the callback with a fixed reply string; the stored activity is
 * not used.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class DefaultJsHandler implements JsMessageHandler{

    final _HomePageActivity activity;

    DefaultJsHandler(_HomePageActivity _homePageActivity){
        this.activity = _homePageActivity;
    }

    @Override
    public void handle(Object data,JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ObjC Received message from JS:" + data);
        jsResponseCallback.onResponse("Response for message from ObjC!");
    }
}
