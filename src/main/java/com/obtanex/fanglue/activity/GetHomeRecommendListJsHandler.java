/*
 * Bridge handler registered as getHomeProductRecommendationList. It ignores the request data and
 * replies with JSON text that holds a single transCode field.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GetHomeRecommendListJsHandler implements JsMessageHandler {

    final _HomePageActivity activity;

    final HomeWebViewClient bridge;

    GetHomeRecommendListJsHandler(HomeWebViewClient webViewClient,_HomePageActivity homePageActivity){
        this.bridge = webViewClient;
        this.activity = homePageActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        JSONObject object= new JSONObject();
        // With a fixed non-null key and a string value this put does not fail, so the reply text
        // is {"transCode":"EA054"}.
        try {
            object.put("transCode","EA054");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsResponseCallback.onResponse(object.toString());
    }

}
