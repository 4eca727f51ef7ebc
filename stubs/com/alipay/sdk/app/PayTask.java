/*
 * Stand-in for the Alipay SDK's PayTask (Alipay payment, not rebuilt here): only the member the
 * app calls. Alipay is not on this host: a payment answers unpaid (resultStatus 6001, cancelled),
 * unless a test has set it to pay with setAnswerPaid(true). Then, as Alipay's server does, it
 * first tells the order's notify_url (taken from the order info) that out_trade_no is paid
 * (trade_status TRADE_SUCCESS, total_fee), and answers 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

	/** Set by a test only; false answers unpaid. */
	private static boolean answerPaid;

	public PayTask(Activity activity) {
	}

	/** Only a test calls this: the next payments are paid (true) or unpaid again (false). */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	/** Runs off the main thread, as the app calls it; the answer is Alipay's result string. */
	public String pay(String orderInfo, boolean showLoading) {
		if (!answerPaid) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		Map<String, String> info = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				info.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
			}
		}
		try {
			String notify = info.get("notify_url") + "?trade_status=TRADE_SUCCESS&out_trade_no="
					+ URLEncoder.encode(info.get("out_trade_no"), "UTF-8") + "&total_fee="
					+ URLEncoder.encode(info.get("total_fee"), "UTF-8");
			HttpURLConnection conn = (HttpURLConnection) new URL(notify).openConnection();
			InputStream in = conn.getInputStream();
			StringBuilder answer = new StringBuilder();
			int c;
			while ((c = in.read()) >= 0) {
				answer.append((char) c);
			}
			in.close();
			if (!answer.toString().equals("success")) {
				return "resultStatus={4000};memo={订单支付失败};result={}";
			}
		} catch (Exception e) {
			return "resultStatus={6002};memo={网络连接出错};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "}";
	}
}
