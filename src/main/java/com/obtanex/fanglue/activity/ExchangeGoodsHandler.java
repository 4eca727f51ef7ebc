/*
 * Opens ActivityReturn for one order line. It copies orderId, productId, name, quantity and
 * picture from the page's data object into extras, together with the user id and two fixed flags.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeGoodsHandler implements JsMessageHandler{

	ExchangeGoodsHandler(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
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
		// All five fields start empty and are read in order. A JSONException stops reading at the
		// first missing field, keeps the values already read, and still opens the screen; for
		// example, with no pic field the other four are passed and product_pic is empty.
		String orderId = "";
		String productId = "";
		String productName = "";
		String num = "";
		String pic = "";
		try {
			JSONObject dataObj = jsonObj.getJSONObject("data");
			orderId = dataObj.getString("orderId");
			productId = dataObj.getString("productId");
			productName = dataObj.getString("productName");
			// getString returns a numeric JSON value as its text, e.g. 2 becomes "2".
			num = dataObj.getString("num");
			pic = dataObj.getString("pic");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CommonUtils.log("ActivityPayDistrit:js调Android多产品评价!"+data.toString());
		Intent intent = new Intent(webClient.orderDetails, ActivityReturn.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("intent_userid", webClient.orderDetails.userId);
		intent.putExtra("productId", productId);
		intent.putExtra("product_name", productName);
		intent.putExtra("product_num", num);
		intent.putExtra("product_pic", pic);
		// Both flags are fixed to "0" here; ActivityReturn decides what they mean.
		intent.putExtra("intent_huanhuo", "0");
		intent.putExtra("intent_tuihuo", "0");
		webClient.orderDetails.startActivity(intent);
		callback.onResponse("success_showLoadding");
	}

}
