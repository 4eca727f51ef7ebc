/*
 * Handles the reply to the Alipay key request made in SubmitOrderHandler case 122. A reply
 * containing 000000 is parsed as JSON, and four of its fields are stored in static fields of
 * UILApplication. The pay info that travelled with the request is then forwarded as code 120, so
 * the handler can build and sign the Alipay order. Any other reply, or a parse failure, closes the
 * loading dialog and shows an error toast.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.SuccessCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付宝密钥成功回调
 */
class KeysSuccessCallback implements SuccessCallback {
    final SubmitOrderHandler handler;
    /**
     * Pay info carried unchanged from message 122 through to message 120.
     */
    final String signedPayInfo;

    KeysSuccessCallback(SubmitOrderHandler handler, String signedPayInfo) {
        this.handler = handler;
        this.signedPayInfo = signedPayInfo;
    }

    @Override
    public void onSuccess(Object object) {
        String response = (String) object;
        // This is a substring test, so any reply text containing 000000 takes this path.
        if (response.contains("000000")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                UILApplication.m = jsonObject.getString("formatPrivateKey");
                UILApplication.l = jsonObject.getString("pID");
                UILApplication.n = jsonObject.getString("publicKey");
                UILApplication.k = jsonObject.getString("seller");
                Message message = handler.activity.handler.obtainMessage();
                message.what = 120;
                message.obj = signedPayInfo;
                handler.activity.handler.sendMessage(message);
            } catch (JSONException e) {
                CommonUtils.log("----解析支付宝相关数据出错----"+e.toString());
                handler.activity.loadingDialog.dismiss();
                handler.activity.showToast("获取相关证明数据出错");
            }
        } else {
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("获取相关证明数据出错");
        }
    }
}
