/*
 * Turns message codes posted to PublicActivity's handler, such as 120 from PublicCloseHandler or a
 * tType code from PublicJsEventHandler, into navigation. 120 finishes the activity, 205 opens
 * ActivityCategoryDetail with a product name, 206 opens a category or product detail chosen by the
 * payload, 207 opens a product detail from an id, and 210 starts the scan screen for a result.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据不同消息做相应处理
 */
class PublicActivityHandler extends Handler {
	
	final PublicActivity activity;

	PublicActivityHandler(PublicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		// 关闭当前页面,控制页面返回
		case 120:
			activity.finish();
			break;

		case 206:
			// The empty defaults let the catch block tell whether linkedId was read before parsing
			// failed.
			String productId = "";
			String recommendType = "";

			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				productId = json.getString("linkedId");
				recommendType = json.getString("recommendType");
			} catch (JSONException e) {
				e.printStackTrace();
				// Case 206 stops only when linkedId was never read; if only recommendType is
				// missing, it stays empty and the product-detail branch is taken.
				if ("".equals(productId)) {
					break;
				}
			}

			// A recommendType of 1 opens ActivityCategoryDetail with intent_key 3 and the id as an
			// int; any other value opens ActivityProDetail with the id and the current user id.
			// Integer.parseInt throws if linkedId is not a whole number.
			if ("1".equals(recommendType)) {
				Intent categoryIntent = new Intent(activity,
						ActivityCategoryDetail.class);
				categoryIntent.putExtra("intent_key", 3);
				categoryIntent.putExtra("intent_data", Integer.parseInt(productId));
				categoryIntent.putExtra("intent_transcode", "EA065");
				activity.startActivity(categoryIntent);
			} else {
				Intent proDetailIntent = new Intent(activity, ActivityProDetail.class);
				proDetailIntent.putExtra("productId", Integer.parseInt(productId));
				proDetailIntent.putExtra("intent_userid",
						activity.userInfo.getUserId());
				activity.startActivity(proDetailIntent);
			}
			break;

		case 205:
			String productName = msg.obj.toString();
			// The intent is kept in the activity's detailIntent field and replaced on every 205 or
			// 207 message.
			activity.detailIntent = new Intent(activity, ActivityCategoryDetail.class);
			activity.detailIntent.putExtra("intent_key", 2);
			activity.detailIntent.putExtra("intent_transcode", "EA093");
			activity.detailIntent.putExtra("product_name", productName);
			activity.startActivity(activity.detailIntent);
			break;

		// 跳转到商品详情
		case 207:
			// msg.obj must be the product id as decimal text, for example the id string that
			// PublicJsEventHandler attaches in its tKey 5 branch when tType is 207.
			int productId1 = Integer.parseInt(msg.obj.toString());
			activity.detailIntent = new Intent(activity, ActivityProDetail.class);
			activity.detailIntent.putExtra("productId", productId1);
			activity.detailIntent.putExtra("intent_userid",
					activity.userInfo.getUserId());
			activity.startActivity(activity.detailIntent);
			break;

		// 打开扫码页面
		case 210:
			Intent intent = new Intent();
			intent.setClass(activity, ActivityCapture.class);
			// The scan result comes back to PublicActivity under request code 2002.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, 2002);
			break;

		default:
			break;
		}
	}

}
