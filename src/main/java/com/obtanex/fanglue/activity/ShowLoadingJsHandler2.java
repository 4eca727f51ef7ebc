/*
 * JavaScript bridge handler that shows the loading dialog of the web client's activity when it
 * exists and is hidden, then answers "success_showLoadding" in every case.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ShowLoadingJsHandler2 implements JsMessageHandler {
  final AdverDetailWebClient webClient;
  final ActivityAdverDetail activity;

  ShowLoadingJsHandler2(AdverDetailWebClient adverDetailWebClient, ActivityAdverDetail adverDetail) {
   super();
   webClient = adverDetailWebClient;
   activity = adverDetail;
  }

  @Override
  public void handle(Object msg, JsResponseCallback Callback) {
   CommonUtils.log("ActivityCategoryDetail:js调Android显示等待框方法!");
   // A null dialog is skipped without error, and the isShowing check keeps show() from being
   // called on a dialog already visible.
   if (webClient.activity.loadingDialog != null && !webClient.activity.loadingDialog.isShowing())
     webClient.activity.loadingDialog.show();
   Callback.onResponse("success_showLoadding");
  }
}
