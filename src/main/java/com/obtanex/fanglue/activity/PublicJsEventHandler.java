/*
 * Forwards onImageClick payloads to PublicActivity's handler. The data is parsed as JSON, tKey
 * decides what the message carries, and tType becomes its what code. tKey 2 sends an empty
 * message, 3 attaches productName, 4 attaches the original data and 5 attaches id; any other tKey
 * is ignored.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

/**
 * 按tKey把页面点击事件转发给PublicActivity的handler，消息号取自tType
 */
class PublicJsEventHandler implements JsMessageHandler {
	
	final WebViewClientWrapper bridge;

	final PublicActivity activity;

	PublicJsEventHandler(WebViewClientWrapper bridge,PublicActivity activity) {
		this.bridge = bridge ;
		this .activity = activity ;
	}

	@Override
	public void handle(Object data, JsResponseCallback jsResponseCallback) {
		
		String tempStr = data.toString();
		try {
			JSONObject temptJson = new JSONObject(tempStr);
			String tKey = temptJson.getString("tKey");
			if ("2".equals(tKey)) {
				// tType is converted from its text form, so both 206 and "206" give the code 206.
				int tType = Integer.parseInt(temptJson.get("tType")
						.toString());
				bridge.activity.handler.sendEmptyMessage(tType);
			}else if("3".equals(tKey)){
				Message message3 = bridge.activity.handler.obtainMessage();
				message3.what = temptJson.getInt("tType");
				message3.obj = temptJson.getString("productName");
				bridge.activity.handler.sendMessage(message3);
			}else if ("4".equals(tKey)) {
				Message message3 = bridge.activity.handler.obtainMessage();
				message3.what = temptJson.getInt("tType");
				// The raw payload is passed on, and PublicActivityHandler case 206 parses it again
				// to read linkedId and recommendType.
				message3.obj = data;
				bridge.activity.handler.sendMessage(message3);
			}else if ("5".equals(tKey)) {
				Message message = bridge.activity.handler.obtainMessage();
				message.what = temptJson.getInt("tType");
				message.obj = temptJson.getString("id"); 
				bridge.activity.handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
