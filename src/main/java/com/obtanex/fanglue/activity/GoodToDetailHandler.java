/*
 * Handles a product tap on the list page by opening ActivityProDetail. The product id parsed from
 * the message data and the activity's user id are passed as extras, and the page then gets the
 * reply 0.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 跳转到商品详情界面
 */
class GoodToDetailHandler implements JsMessageHandler {

    final CommodityWebClient webClient;
    final ActivityCommodityList activity;

    GoodToDetailHandler(CommodityWebClient webClient, ActivityCommodityList activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("-------js调Android点击item某一项跳转到商品详情界面-----");
        Intent intent = new Intent(webClient.activity,ActivityProDetail.class);
        // There is no empty check here. Empty or non-numeric data throws NumberFormatException
        // before any screen opens or reply is sent.
        intent.putExtra("productId",Integer.parseInt(data.toString()));
        intent.putExtra("intent_userid", webClient.activity.userId);

        webClient.activity.startActivity(intent);
        jsResponseCallback.onResponse("0");
    }
}
