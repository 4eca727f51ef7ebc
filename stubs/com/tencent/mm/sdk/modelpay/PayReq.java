/*
 * Stand-in for the WeChat open SDK's PayReq (WeChat Pay, not rebuilt here): the fields the app
 * sets. WeChat is not on this host: a payment answers unpaid (errCode -2, cancelled), unless a
 * test has set it to pay with setAnswerPaid(true). Then, as WeChat Pay's server does, it first
 * tells the shop's back end that the prepay is paid (GET NOTIFY_URL with prepay_id and
 * result_code SUCCESS, the address the back-end stand-in in stubs/backend answers), and answers 0.
 */
package com.tencent.mm.sdk.modelpay;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayReq extends BaseReq {

	/** Where the stand-in's WeChat Pay server sends its payment notice (the shop's back end). */
	static final String NOTIFY_URL = "http://service.mall.example//wxpayNotify.action";

	/** Set by a test only; false answers unpaid. */
	private static boolean answerPaid;

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	/** Only a test calls this: the next payments are paid (true) or unpaid again (false). */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	public BaseResp standInAnswer() {
		PayResp resp = new PayResp();
		resp.prepayId = prepayId;
		resp.errCode = answerPaid && notifyPaid() ? 0 : answerPaid ? -1 : -2;
		return resp;
	}

	private boolean notifyPaid() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(NOTIFY_URL + "?result_code=SUCCESS&prepay_id="
					+ URLEncoder.encode(prepayId, "UTF-8")).openConnection();
			InputStream in = conn.getInputStream();
			StringBuilder answer = new StringBuilder();
			int c;
			while ((c = in.read()) >= 0) {
				answer.append((char) c);
			}
			in.close();
			return answer.toString().equals("SUCCESS");
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String standInEntryActivity() {
		return "WXPayEntryActivity";
	}
}
