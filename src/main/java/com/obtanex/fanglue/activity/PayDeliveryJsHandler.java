/*
 * JavaScript bridge handler for the pay page's delivery confirmation: it logs the message, returns
 * its text as the intent_data extra to the activity that started the pay activity, finishes the
 * pay activity and answers the script with "0". It works through webClient.payActivity.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class PayDeliveryJsHandler implements JsMessageHandler {
  final PayWebClient webClient;
  final ActivityPayDistrit activity;

  PayDeliveryJsHandler(PayWebClient payWebClient, ActivityPayDistrit activityPayDistrit) {
   super();
   webClient = payWebClient;
   activity = activityPayDistrit;
  }

  @Override
  public void handle(Object msg, JsResponseCallback Callback) {
   String s = msg.toString();
   CommonUtils.log((new StringBuilder("ActivityPayDistrit:js调Android支付配送确认!")).append(s).toString());
   Intent intent = new Intent();
   intent.putExtra("intent_data", s);
   // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the payload as a success.
   webClient.payActivity.setResult(-1, intent);
   webClient.payActivity.finish();
   Callback.onResponse("0");
  }
}
