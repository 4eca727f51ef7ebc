/*
 * JavaScript bridge handler that answers the script with the pay activity's extraData and then
 * logs it; the incoming message is not read. It goes through webClient.payActivity rather than the
 * activity field.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProductListJsHandler implements JsMessageHandler {
  final PayWebClient webClient;
  final ActivityPayDistrit activity;

  ProductListJsHandler(PayWebClient payWebClient, ActivityPayDistrit activityPayDistrit) {
   super();
   webClient = payWebClient;
   activity = activityPayDistrit;
  }

  @Override
  public void handle(Object msg, JsResponseCallback Callback) {
   Callback.onResponse(webClient.payActivity.extraData);
   CommonUtils.log((new StringBuilder("ActivityPayDistrit:js调Android---getProductList!")).append(webClient.payActivity.extraData).toString());
  }
}
