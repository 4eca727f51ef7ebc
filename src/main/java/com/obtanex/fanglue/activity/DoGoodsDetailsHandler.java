/*
 * Handles the points page's doGoodsDetails call. The message data, turned into a string, is used
 * as the product id. ActivityProDetail is opened with that id and the activity's user id as
 * extras.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * js调android跳转商品详情方法，doGoodsDetails
 */
class DoGoodsDetailsHandler implements JsMessageHandler {

    final CollarIntegralWebClient webClient;
    final ActivityCollarIntegral activity;

    DoGoodsDetailsHandler(CollarIntegralWebClient webClient, ActivityCollarIntegral activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    /**
     * 前往商品详情
     */
    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        CommonUtils.log("ActivityCollarIntegral:js调Android获取个人信息getUserInfo!" + data);
        // Null data throws at toString. An empty id shows an error toast instead of opening a
        // screen, and a non-numeric id throws NumberFormatException at parseInt. Both the opening
        // branch and the toast branch reply 0.
        String productId = data.toString();
        if (!TextUtils.isEmpty(productId)) {
            //跳转至商品详情界面
            Intent intent = new Intent(webClient.activity, ActivityProDetail.class);
            intent.putExtra("productId", Integer.parseInt(productId));
            intent.putExtra("intent_userid", webClient.activity.userId);
            webClient.activity.startActivity(intent);
        } else {
            webClient.activity.showToast("数据传送出错!");
        }
        jsResponseCallback.onResponse("0");
    }
}
