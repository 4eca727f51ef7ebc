/*
 * Handles the page script's favorites call. It reloads the stored user info, then opens the
 * favorites screen with the user id. When the id is empty it opens the login screen with start
 * code 5 instead. In both cases it replies "0".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.UserDao;

class OpenFavoritesHandler implements JsMessageHandler {
	final ActivityCategoryDetail activity;
	final CategoryDetailJsBridge bridge;
	OpenFavoritesHandler(CategoryDetailJsBridge _bridge, ActivityCategoryDetail _activity) {
		this.bridge = _bridge; this.activity = _activity;
	}
	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		CommonUtils.log("ActivityCategoryDetail:js调Android跳转我的收藏!" + data);
		// Storage is read on every call, so a login made after the page opened is picked up; the
		// result is used at once, so query must not return null.
		bridge.activity.userInfo = UserDao.getInstance(bridge.activity).query("table_userinfo");
		String id = bridge.activity.userInfo.getUserId();
		Intent intent = null;
		if (!TextUtils.isEmpty(id)) {
			intent = new Intent(bridge.activity, ActivityMyStore.class);
			intent.putExtra("intent_data", id);
		} else {
			intent = new Intent(bridge.activity, ActivityLogin.class);
			intent.putExtra("intent_start_activity", 5);
		}
		// The screen opens before the reply is sent.
		bridge.activity.startActivity(intent);
		jsResponseCallback.onResponse("0");
	}
}
