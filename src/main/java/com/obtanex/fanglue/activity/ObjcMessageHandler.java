/*
 * Replies to every message from page script with the same fixed text, after logging the received
 * data.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/** Answers a message received from JS. */
class ObjcMessageHandler implements JsMessageHandler {
  final ActivityUserInfo userInfo;
  ObjcMessageHandler(ActivityUserInfo userInfo) {
      this.userInfo = userInfo;
    }
  @Override
  public void handle(Object data, JsResponseCallback jsResponseCallback) {
    CommonUtils.log("ObjC Received message from JS:" + data);
    jsResponseCallback.onResponse("Response for message from ObjC!");
  }
}
