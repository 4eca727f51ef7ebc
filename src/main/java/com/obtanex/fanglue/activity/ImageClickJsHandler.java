/*
 * Bridge handler registered as onImageClick. It turns a click that the page reports as JSON into a
 * message for the home activity's handler. tKey picks the payload: 1 and 4 send the raw data, 2
 * sends an empty message, 3 sends productName, 5 sends id, and 6 sends url under code 114. For
 * keys 1 to 5, tType supplies the message code. No reply is sent back to the page.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ImageClickJsHandler implements JsMessageHandler{

    final _HomePageActivity activity;

    final HomeWebViewClient bridge;

    ImageClickJsHandler(HomeWebViewClient webViewClient,_HomePageActivity _homePageActivity){
        this.bridge = webViewClient;
        this.activity = _homePageActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        // data must be JSON object text. A parse failure or missing field is caught below and the
        // click is dropped; an unknown tKey also does nothing.
        String result = data.toString();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String tKey = jsonObject.getString("tKey");
            if("1".equals(tKey)){
                int what = jsonObject.getInt("tType");
                // This check runs before any message is built, so a page click never starts the
                // version request (1001) or feeds text into the version-result branch (1002).
                if (!isPageMessage(what)) {
                    return;
                }
                Message message = bridge.activity.handler.obtainMessage();
                message.what = what;
                message.obj = data;
                bridge.activity.handler.sendMessage(message);
            } else if("2".equals(tKey)){
                // tType may arrive as a number or as numeric text; for example, 208 and "208" both
                // give 208.
                int what = Integer.parseInt(jsonObject.get("tType").toString());
                if (!isPageMessage(what)) {
                    return;
                }
                // HomePageHandler receives only the code here, so the case it reaches must not
                // read obj.
                bridge.activity.handler.sendEmptyMessage(what);
            } else if("3".equals(tKey)){
                int what = jsonObject.getInt("tType");
                if (!isPageMessage(what)) {
                    return;
                }
                Message message = bridge.activity.handler.obtainMessage();
                message.what = what;
                message.obj = jsonObject.getString("productName");
                bridge.activity.handler.sendMessage(message);
            }else if("4".equals(tKey)){
                int what = jsonObject.getInt("tType");
                if (!isPageMessage(what)) {
                    return;
                }
                Message message = bridge.activity.handler.obtainMessage();
                message.what = what;
                message.obj = data;
                bridge.activity.handler.sendMessage(message);
            }else if("5".equals(tKey)){
                int what = jsonObject.getInt("tType");
                if (!isPageMessage(what)) {
                    return;
                }
                Message message = bridge.activity.handler.obtainMessage();
                message.what = what;
                message.obj = jsonObject.getString("id");
                bridge.activity.handler.sendMessage(message);
            }else if("6".equals(tKey)){
                // Key 6 ignores tType and always uses code 114, which HomePageHandler opens in
                // PublicActivity.
                Message message = bridge.activity.handler.obtainMessage();
                message.what = 114;
                message.obj = jsonObject.getString("url");
                bridge.activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1001/1002 为页面内部的版本请求与版本结果消息, 不由网页发送
     */
    private boolean isPageMessage(int what) {
        return what != 1001 && what != 1002;
    }
}
