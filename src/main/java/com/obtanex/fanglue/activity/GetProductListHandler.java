/*
 * Handles the product list page's getProductList call by replying with the activity's productIds
 * field unchanged. The incoming data is ignored, so the page receives whatever productIds holds
 * when the call arrives.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * js调android，提供js抽取信息并返回数据
 */
class GetProductListHandler implements JsMessageHandler {

    final CommodityWebClient webClient;
    final ActivityCommodityList activity;

    GetProductListHandler(CommodityWebClient webClient, ActivityCommodityList activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("-------js调Android供html抽取信息-----");
        jsResponseCallback.onResponse(this.webClient.activity.productIds);
    }
}
