/*
 * Bridge handler used when the page returns a chosen address. When the activity holds no
 * addressData, it copies the fields of the page's JSON message into a Product and returns it to
 * the caller under intent_data with result code 1. It then finishes the activity and replies "0".
 * When addressData is set, it does nothing and sends no reply.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.Product;

/**给html调用的JS代码,选择收货地址跳转js回调*/
class ReceiptAddressSelectHandler implements JsMessageHandler {
	final ReceiptAddressWebView owner;

	final ActivityReceiptAddress activity;

	ReceiptAddressSelectHandler(ReceiptAddressWebView receiptAddressWebView, ActivityReceiptAddress activity) {
		this.owner = receiptAddressWebView;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback responseCallback) {
		CommonUtils.log("ActivityReceiptAddress:js跳转收货地址=======" + data);
		// TextUtils.isEmpty treats null and "" the same, so either lets the selection through.
		if (TextUtils.isEmpty(owner.activity.addressData)) {
			Intent intent = new Intent();
			Product product = new Product();
			try {
				// data must be a JSONObject. A missing key throws at its getter, and nothing is
				// returned. corpId must convert to an int.
				JSONObject jObject = (JSONObject) data;
				product.setId(jObject.getString("phone"));
				product.setName(jObject.getString("channelCode"));
				product.setBrand(jObject.getString("postCode"));
				product.setPrice(jObject.getString("reqDate"));
				product.setMarketPrice(jObject.getString("id"));
				product.setDescription(jObject.getString("isHost"));
				product.setDetail(jObject.getString("districtCode"));
				product.setImageUrl(jObject.getString("corpCode"));
				product.setThumbUrl(jObject.getString("address"));
				product.setCategory(jObject.getString("reqTime"));
				product.setUnit(jObject.getString("name"));
				product.setColor(jObject.getString("userId"));
				product.setSize(jObject.getString("areas"));
				product.setCode(jObject.getString("transCode"));
				product.setSortOrder(jObject.getInt("corpId"));
				product.setCreateTime(jObject.getString("mobile"));// 手机号

			} catch (JSONException e) {
				e.printStackTrace();
				// Returning here also skips setResult and finish, so a malformed message leaves
				// the screen open.
				return;
			}

			Bundle bundle = new Bundle();
			// The Product travels in the Bundle as a Serializable, so Product must stay
			// Serializable for putSerializable to accept it.
			bundle.putSerializable("intent_data", product);
			intent.putExtras(bundle);
			// setResult must come before finish for the caller to receive result code 1 with this
			// intent.
			owner.activity.setResult(1, intent);
			owner.activity.finish();
			// finish only schedules the close, so the reply is still sent after it.
			responseCallback.onResponse("0");
		}

	}
}
