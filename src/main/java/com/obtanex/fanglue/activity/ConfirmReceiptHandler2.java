/*
 * Turns the page's confirm-receipt message into a fresh HtmlModel stored on the order page, then
 * opens ActivityConfirmReceipt with it and closes the order page. Fields are read from the nested
 * data object one by one. Any parse failure logs a warning and returns before navigation and
 * before the page gets a reply.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.HtmlModel;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptHandler2 implements JsMessageHandler{

	ConfirmReceiptHandler2(OrderDetailsWebClient webClient,ActivityOrderDetails orderDetails){
		this.webClient = webClient;
		
		this.orderDetails = orderDetails;
		}
	final OrderDetailsWebClient webClient;
	final ActivityOrderDetails orderDetails;
	//js调用的Java方法
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		//接受到js传递的数据后在这里实现需要的操作
		CommonUtils.log("ActivityPayDistrit:js调Android确认收货!" + data);
		// The new model replaces orderInfo before parsing starts, so after a parse error the order
		// page holds a partly filled model, not the previous one.
		webClient.orderDetails.orderInfo = new HtmlModel();
		try {
			JSONObject jsonObj = (JSONObject) data;
			JSONObject dataObj = jsonObj.getJSONObject("data");
			// leng and productId are read as ints and stored as strings, e.g. leng 3 becomes "3";
			// a non-numeric value throws and aborts the whole handler.
			int leng = dataObj.getInt("leng");
			webClient.orderDetails.orderInfo.setLeng(leng + "");
			String orderId = dataObj.getString("orderId");
			webClient.orderDetails.orderInfo.setOrderId(orderId);
			int productId = dataObj.getInt("productId");
			webClient.orderDetails.orderInfo.setProductId(productId + "");
			String typeIds = dataObj.getString("typeIds");
			webClient.orderDetails.orderInfo.setTypeIds(typeIds);
			String status = dataObj.getString("status");
			webClient.orderDetails.orderInfo.setStatus(status);
		} catch (JSONException e) {
			CommonUtils.logWarning("parseHtmlCallBackData方法出错"
					+ e.toString());
			return;
		}
		Intent intent = new Intent(webClient.orderDetails,
				ActivityConfirmReceipt.class);
		Bundle bundle = new Bundle();
		intent.putExtra("intent_userid",webClient.orderDetails.userId);
		// The model travels as a Serializable under intent_data, so HtmlModel has to stay
		// Serializable.
		bundle.putSerializable("intent_data", webClient.orderDetails.orderInfo);
		intent.putExtras(bundle);
		webClient.orderDetails.startActivity(intent);
		// finish() follows startActivity directly, so the confirm screen replaces the order page;
		// the reply to the JS is sent after that.
		webClient.orderDetails.finish();
		callback.onResponse("success_showLoadding");
	}

}
