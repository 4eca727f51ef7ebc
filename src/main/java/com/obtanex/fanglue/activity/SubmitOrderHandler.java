/*
 * Runs the payment steps of the submit-order page as message codes on this handler. For Alipay,
 * code 122 fetches key data and KeysSuccessCallback posts 120; code 120 builds and signs the order
 * string and starts AlipayPayRunnable, whose result returns as code 1. For WeChat, code 620 checks
 * that the app is present and supports the API before requesting prepay data for
 * WechatPrepaySuccessCallback. Code 1 opens the trade-success screen when the status is 9000;
 * otherwise it shows a toast and closes the page.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.pay.PayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单页面消息处理器
 */
class SubmitOrderHandler extends Handler {
    final ActivitySubmitOrder activity;

    SubmitOrderHandler(ActivitySubmitOrder activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                String response = (String)msg.obj;
                if (response.contains("000000")) {
                }
                break;

            case 122:
                String signedPayInfo = (String) msg.obj;
                // With no network, only a warning is logged; the key request is not made and
                // neither callback runs.
                if(NetworkChecker.isNetworkAvailable(activity.getApplicationContext())){
                    HttpRequester.request(
                            activity.getApplicationContext(),
                            "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EB204&funcType=findKeys",
                            new KeysSuccessCallback(this,signedPayInfo),
                            new KeysErrorCallback(this));
                }else{
                    CommonUtils.logWarning("网络连接异常，请检查网络!");
                }
                break;

            case 620:
                // Each failed check breaks out of the switch after its toast, so no prepay request
                // is sent.
                if(!UILApplication.a.isWXAppInstalled()){
                    Toast.makeText(
                            activity,
                            "您未安装微信,请重新选择支付方式.",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                boolean checkPrepaySupportApi =UILApplication.a
                        .isWXAppSupportAPI();
                if (!checkPrepaySupportApi) {
                    Toast.makeText(activity,
                            "当前微信版本不支持支付功能.",
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                String prepayRequest = (String) msg.obj;
                if(NetworkChecker.isNetworkAvailable(activity.getApplicationContext())){

                    // The query carries the activity's orderId, totalMoney and bingIp as they
                    // stand at this moment.
                    HttpRequester.request(
                            activity.getApplicationContext(),
                            "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EB204&funcType=findPrepayId&orderId="
                                    + activity.orderId+"&order_price="
                                    + activity.totalMoney+"&bingIp=" + activity.bingIp,
                            new WechatPrepaySuccessCallback(this),
                            new PrepayErrorCallback(this));
                }else{
                    CommonUtils.logWarning("网络连接异常，请检查网络!");
                }
                break;

            case 120:
                String aliInfo = (String) msg.obj;
                try {
                    JSONObject aliJsonObject = new JSONObject(aliInfo);
                    // These three values are saved on the activity, so later steps see the ones
                    // from this reply.
                    activity.outContext = aliJsonObject.getString("out_context");
                    activity.despostId = aliJsonObject.getString("despostid");
                    activity.totalMoney = aliJsonObject.getString("totalMoney");
                    String info = activity.buildOrderParams(activity.despostId, activity.outContext, activity.totalMoney, activity.despostId);
                    // The order string is signed as built. The signature is then URL-encoded and
                    // appended in quotes with the sign type, giving info&sign="..."& followed by
                    // the sign type.
                    String sign = activity.sign(info);
                    try {
                        // 对sign 做URL编码
                        sign = URLEncoder.encode(sign, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    final String payInfo = info + "&sign=\"" + sign
                            + "\"&" + activity.getSignType();

                    // Each payment gets a new thread, because the pay call in AlipayPayRunnable
                    // waits for the SDK and only then posts code 1 back.
                    Runnable payRunnable = new AlipayPayRunnable(this,payInfo);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (JSONException e) {
                    // A bad JSON reply only logs a warning, and the payment is not started.
                    CommonUtils.logWarning("ActivitySubmitOrder" + "解析失败!");
                }

                break;

            case 1:
                PayResult payResult = new PayResult((String) msg.obj);

                // The return value is not used; only the status read below decides the outcome.
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The id passed on as orderId is read from the product's status, not from
                    // activity.orderId.
                    String orderId = activity.orderInfo.getProduct().getStatus();
                    Intent intent = new Intent(activity, ActivityTradeSuccess.class);
                    intent.putExtra("intent_userid", activity.userId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("intent_status", activity.payType);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();
                        System.out.println("------------------->:支付结果确认中!");

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        System.out.println("------------------->:支付失败!");

                    }
                    // Both the pending and the failed outcomes close the page after their toast.
                    activity.finish();
                }
                break;

            default:
                break;
        }
    }
}
