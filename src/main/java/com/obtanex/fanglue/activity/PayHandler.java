/*
 * Handles the page's pay request. It builds a ProductResponse holding the order URL and a Product
 * whose fields carry the order values. It then opens the submit-order screen with that response
 * and the raw data JSON, and finishes the order activity.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.model.Product;
import com.obtanex.fanglue.model.ProductResponse;

class PayHandler implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    PayHandler(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    
    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android跳转支付页面!" + data);
        JSONObject datas = (JSONObject) data;
        ProductResponse respose = new ProductResponse();
        Product prod = new Product();
        String obj_data = "";
        try {
			respose.setOrderUrl(datas.getString("url"));
			JSONObject jsonObj = datas.getJSONObject("data");
			obj_data = jsonObj.toString();
			// The optional keys are found by searching the whole payload's string form, then read
			// from the nested data object.
			if(data.toString().contains("resultId"))
				prod.setUpdateTime(jsonObj.getString("resultId"));
			if(data.toString().contains("parentOrderId"))
				prod.setTags(jsonObj.getString("parentOrderId"));//关联订单id
			// Product setters carry order values: remark holds totalMoney, status holds orderId,
			// updateTime holds resultId and tags holds parentOrderId.
			prod.setRemark(jsonObj.getString("totalMoney"));
			prod.setStatus(jsonObj.getString("orderId"));
        	respose.setProduct(prod);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        Intent intent = new Intent(bridge.activity, ActivitySubmitOrder.class);
        Bundle bd = new Bundle();
        bd.putSerializable("intent_data", respose);
        intent.putExtra("intent_data1", obj_data);
        intent.putExtras(bd);
        intent.putExtra("intent_userid", bridge.activity.userId);
        bridge.activity.startActivity(intent);
        bridge.activity.finish();
        callback.onResponse("0");
	}

}
