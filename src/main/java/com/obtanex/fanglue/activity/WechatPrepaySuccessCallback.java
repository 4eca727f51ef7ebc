/*
 * Turns a successful WeChat prepay reply into a payment request. When the reply contains 000000,
 * its content object is parsed and six fields are signed with WxPaySignUtil using
 * UILApplication.d. A PayReq built from the same fields is then sent through the activity's wxApi.
 * A failed send, a parse error or any other reply ends with a toast.
 */
package com.obtanex.fanglue.activity;

import android.widget.Toast;

import com.norvavo.wxapi.WxPaySignUtil;
import com.nostra13.example.universalimageloader.UILApplication;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.SuccessCallback;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取微信预支付信息成功回调，调起微信支付
 */
class WechatPrepaySuccessCallback implements SuccessCallback {
    final SubmitOrderHandler handler;

    WechatPrepaySuccessCallback(SubmitOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object object) {
        String response = (String) object;
        if (response.contains("000000")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // content arrives as a JSON string inside the reply, so it is parsed a second
                // time.
                JSONObject content = new JSONObject(jsonObject.getString("content"));
                // A TreeMap keeps its keys sorted, so createSign receives them in alphabetical
                // order: appid, noncestr, package, partnerid, prepayid, timestamp.
                SortedMap<Object, Object> packageParams = new TreeMap<Object, Object>();
                packageParams.put("appid", content.getString("appid"));
                packageParams.put("partnerid", content.getString("partnerid"));
                // The signed key is prepayid, while the reply field it comes from is prepay_id.
                packageParams.put("prepayid", content.getString("prepay_id"));
                packageParams.put("package", content.getString("package"));
                packageParams.put("noncestr", content.getString("noncestr"));
                packageParams.put("timestamp", content.getString("timestamp"));
                String packageSign = WxPaySignUtil.createSign(
                        "UTF-8", packageParams, UILApplication.d);
                final PayReq req = new PayReq();
                req.appId = content.getString("appid");
                req.partnerId = content.getString("partnerid");
                req.prepayId = content.getString("prepay_id");
                req.nonceStr = content.getString("noncestr");
                req.timeStamp = content.getString("timestamp");
                req.packageValue = content.getString("package");
                // The PayReq fields carry the same values that were signed, so the signature
                // matches them.
                req.sign = packageSign;
                boolean sent = handler.activity.wxApi.sendReq(req);
                if (!sent) {
                    Toast.makeText(handler.activity, "支付失败，请稍后重新支付！", 0).show();
                }
            } catch (JSONException e) {
                CommonUtils.log("----解析支付宝相关数据出错----"+e.toString());
                handler.activity.showToast("获取相关证明数据出错");
            }
        } else {
            Toast.makeText(handler.activity, "支付信息加载失败，请稍后重新支付！", 0).show();
        }
    }
}
