/*
 * JavaScript bridge handler that opens ActivitySelfAddress from the pay activity, passing the
 * script's message as intent_data and the pay activity's userId as intent_userid, with request
 * code 1. The script is answered with "0" right after the activity is started, before any result
 * comes back.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class SelfAddressJsHandler implements JsMessageHandler {
  final PayWebClient webClient;
  final ActivityPayDistrit activity;

  SelfAddressJsHandler(PayWebClient payWebClient, ActivityPayDistrit activityPayDistrit) {
   super();
   webClient = payWebClient;
   activity = activityPayDistrit;
  }

  @Override
  public void handle(Object msg, JsResponseCallback Callback) {
   String s = msg.toString();
   CommonUtils.log((new StringBuilder("ActivityPayDistrit:js调Android支付配送确认!")).append(s).toString());
   Intent intent = new Intent(webClient.payActivity, ActivitySelfAddress.class);
   intent.putExtra("intent_data", s);
   intent.putExtra("intent_userid", webClient.payActivity.userId);
   webClient.payActivity.startActivityForResult(intent, 1);
   Callback.onResponse("0");
  }
}
