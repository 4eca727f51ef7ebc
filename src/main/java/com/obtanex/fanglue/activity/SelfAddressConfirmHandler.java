/*
 * Handles the JS event doFinishSelZitiPlaceEvent. It first replies with the activity's data, then
 * returns the JS payload as a string to the calling activity and finishes this one.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 确认返回数据
 * 
 * 
 */
class SelfAddressConfirmHandler implements JsMessageHandler {

	final SelfAddressWebClient webClient;
	final ActivitySelfAddress activity;
	
	SelfAddressConfirmHandler(SelfAddressWebClient webClient, ActivitySelfAddress activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		callback.onResponse(webClient.activity.data);
		// The payload must be non-null for toString(). Its text is placed under intent_data in the
		// result Intent, sent with RESULT_OK.
		String checkInfo = data.toString();
		CommonUtils.log("ActivitySelfAddress:js调Android确认返回!"+checkInfo);
		
		Intent intent = new Intent();
		intent.putExtra("intent_data", checkInfo);
		webClient.activity.setResult(Activity.RESULT_OK, intent);
		webClient.activity.finish();
	}

}
