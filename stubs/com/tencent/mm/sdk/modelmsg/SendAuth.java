/*
 * Stand-in for the WeChat open SDK's SendAuth (WeChat sign-in, not rebuilt here). WeChat is never
 * installed on this host: a sign-in request answers cancelled, unless a test has set the code
 * WeChat hands back with setAnswerCode (and put it, as WeChat's server would have issued it, into
 * the back-end stand-in's table "wechatCodes": see backend/WeChatService).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

	/** The code a test set; null answers cancelled. */
	private static String answerCode;

	private SendAuth() {
	}

	/** Only a test calls this: the next sign-in requests answer with this code (null: cancelled). */
	public static void setAnswerCode(String code) {
		answerCode = code;
	}

	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public BaseResp standInAnswer() {
			Resp resp = new Resp();
			if (answerCode == null) {
				resp.errCode = -2;
			} else {
				resp.errCode = 0;
				resp.code = answerCode;
			}
			return resp;
		}

		@Override
		public String standInEntryActivity() {
			return "WXEntryActivity";
		}
	}

	public static class Resp extends BaseResp {
		public String code;
	}
}
