/*
 * Stand-in for the WeChat open SDK's WXAPIFactory: hands out the stand-in IWXAPI.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {

	static final String RESP_EXTRA = "_wxapi_stand_in_resp";

	/** Set by a test only (WeChat Pay answering paid needs WeChat); false: not installed. */
	private static boolean installed;

	private WXAPIFactory() {
	}

	/** Only a test calls this: WeChat counts as installed (true) or not (false) from now on. */
	public static void setInstalled(boolean isInstalled) {
		installed = isInstalled;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInWXAPI(context);
	}

	/** WeChat is not installed here (unless a test set it): it says so, and a request gets the stand-in answer of its kind. */
	static final class StandInWXAPI implements IWXAPI {
		String appId;
		final Context context;

		StandInWXAPI(Context context) {
			this.context = context;
		}

		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		public boolean isWXAppInstalled() {
			return installed;
		}

		public boolean isWXAppSupportAPI() {
			return installed;
		}

		/** As WeChat would: the request's answer goes to the app's wxapi entry activity. */
		public boolean sendReq(BaseReq req) {
			Intent intent = new Intent();
			intent.setClassName(context, context.getPackageName() + ".wxapi." + req.standInEntryActivity());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(RESP_EXTRA, req.standInAnswer());
			context.startActivity(intent);
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			Object resp = intent.getSerializableExtra(RESP_EXTRA);
			if (!(resp instanceof BaseResp)) {
				return false;
			}
			handler.onResp((BaseResp) resp);
			return true;
		}
	}
}
