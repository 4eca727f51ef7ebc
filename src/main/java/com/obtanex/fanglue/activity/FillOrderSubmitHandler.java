/*
 * Bridge handler for a submitted order. It reads the page's JSON and copies the order fields into
 * a Product inside a ProductResponse. It then opens the submit-order screen and closes the order
 * page. If a required field is missing, it shows a toast, logs a warning and returns without
 * replying to the page.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.Product;
import com.obtanex.fanglue.model.ProductResponse;

import org.json.JSONException;
import org.json.JSONObject;

class FillOrderSubmitHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderSubmitHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js跳转提交订单" + data);
		// The data must be a JSONObject holding a string "url" and an object "data"; any other
		// type fails the cast.
		JSONObject jsonObject= (JSONObject) data;
		ProductResponse productData = new ProductResponse();
		Product product = new Product();
		String dataJson = null;
		try {
			productData.setOrderUrl(jsonObject.getString("url"));
			JSONObject json = jsonObject.getJSONObject("data");
			// The whole data object is kept as text and sent separately as intent_data1.
			dataJson = json.toString();
			// resultId, parentOrderId, totalMoney and orderId are stored in Product's updateTime,
			// tags, remark and status fields. The submit screen has to read them back from those
			// same fields.
			product.setUpdateTime(json.getString("resultId"));
			// parentOrderId is optional; the check looks only in the data object.
			if (json.has("parentOrderId")) {
				product.setTags(json.getString("parentOrderId"));
			}
			product.setRemark(json.getString("totalMoney"));// 总金额
			product.setStatus(json.getString("orderId"));
			productData.setProduct(product);
		} catch (JSONException e) {
			bridge.activity.showToast("解析出错,请联系Html人员!");
			CommonUtils.logWarning("解析出错,请联系Html人员!"+e.toString());
			return;
		}

		Intent intent = new Intent(bridge.activity, ActivitySubmitOrder.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_data", productData);
		intent.putExtra("intent_data1", dataJson);
		intent.putExtras(bundle);
		intent.putExtra("intent_userid", bridge.activity.userId);
		bridge.activity.startActivity(intent);
		// Finishing after the start call closes the order page behind the new screen. The
		// animation call comes after both.
		bridge.activity.finish();
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");
	}
}
