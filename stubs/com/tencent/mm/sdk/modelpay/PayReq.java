/*
 * Stand-in for the WeChat open SDK's PayReq (WeChat Pay, not rebuilt here): the fields the app
 * sets. WeChat is not on this host: a payment answers unpaid (errCode -2, cancelled), unless a
 * test has set it to pay with setAnswerPaid(true).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayReq extends BaseReq {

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
		resp.errCode = answerPaid ? 0 : -2;
		return resp;
	}

	@Override
	public String standInEntryActivity() {
		return "WXPayEntryActivity";
	}
}
