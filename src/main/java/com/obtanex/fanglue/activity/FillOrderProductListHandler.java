/*
 * Bridge handler that opens either a product list or a single product's details, depending on the
 * text the page sends. It replies "0" after starting the screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class FillOrderProductListHandler implements JsMessageHandler {
	final FillOrderJsBridge	bridge;
	final ActivityFillOrder	activity;

	FillOrderProductListHandler(FillOrderJsBridge bridge, ActivityFillOrder activity2) {
		this.bridge = bridge;
		activity = activity2;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback) {
		CommonUtils.log("ActivityFillOrder:js跳转商品清单" + data);
		Intent intent = null;
		String productData = data.toString();
		// A comma means several ids: for example, "12,15" goes to the list screen as text, while
		// "12" is parsed to 12 for the detail screen. Text without a comma that is not a whole
		// number makes parseInt throw before any screen opens.
		if (productData.contains(",")) {
			intent = new Intent(bridge.activity, ActivityCommodityList.class);
			intent.putExtra("intent_data", productData);
		} else {
			intent = new Intent(bridge.activity, ActivityProDetail.class);
			intent.putExtra("productId", Integer.parseInt(productData));
		}
		intent.putExtra("intent_userid", bridge.activity.userId);
		// The screen is started without a request code, so no result comes back to the order page.
		bridge.activity.startActivity(intent);
		bridge.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		callback.onResponse("0");

	}
}
