/*
 * Opens ActivityEvaluateSun for the order named in the page's message, passing its orderId and the
 * user id as extras.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class EvaluateSunHandler implements JsMessageHandler{

	EvaluateSunHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		this.orderDetails = orderDetails;
	}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		JSONObject jsonObj = (JSONObject)data;
		// Unlike the comment handlers, this one returns right after printing the error when data
		// or orderId is missing, so no screen opens and the page gets no reply.
		String orderId = "";
		try {
			JSONObject dataObj = jsonObj.getJSONObject("data");
			orderId = dataObj.getString("orderId");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		CommonUtils.log("ActivityPayDistrit:js调Android多产品评价!"+data.toString());
		Intent intent = new Intent(webClient.orderDetails, ActivityEvaluateSun.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("intent_userid", webClient.orderDetails.userId);
		webClient.orderDetails.startActivity(intent);
		// Reached only after a successful parse.
		callback.onResponse("success_showLoadding");
	}

}
