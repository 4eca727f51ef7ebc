/*
 * Handles the page's buy-again request by sending the product ids for the current user to the
 * batch add-to-cart service. Results arrive through the two buy-again callbacks.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class BuyAgainHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    BuyAgainHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转再买一次!" + data);
        // The payload's string form goes in unencoded as productIds, after the user id that is
        // appended directly to batchAddShopUrl.
        String url = ServiceUrls.batchAddShopUrl
                + bridge.activity.userId + "&productIds=" + data.toString();
        HttpRequester.request(
        		bridge.activity, url, new BuyAgainCallback(this), new BuyAgainErrorCallback(this));
        // JS gets "0" at once, before the request finishes.
        callback.onResponse("0");
    }

}
