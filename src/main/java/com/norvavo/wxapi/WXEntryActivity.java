/*
 * Receives WeChat SDK callbacks for the app: the intent that started or re-delivered the activity
 * goes to the shared API object, which calls back onReq or onResp. A successful authorization
 * response stores its code in UILApplication.wxCode. The package-visible fields hold the login
 * flow's state, which WXEntryHandler reads and writes through its reference to this activity.
 */
package com.norvavo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.ContactInfo;
import com.obtanex.fanglue.model.UserInfo;

public class WXEntryActivity extends Activity implements com.tencent.mm.sdk.openapi.IWXAPIEventHandler {

	private void handleIntent(Intent intent) {
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
		finish();
	}

	// 微信的响应回调到此方法
	@Override
	public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
		// Only authorization responses are handled; every errCode branch finishes the activity,
		// and only code 0 keeps the returned code.
		if (resp instanceof com.tencent.mm.sdk.modelmsg.SendAuth.Resp) {
			com.tencent.mm.sdk.modelmsg.SendAuth.Resp response = (com.tencent.mm.sdk.modelmsg.SendAuth.Resp) resp;
			int errCode = response.errCode;
			switch (errCode) {
				case 0:
					UILApplication.wxCode = response.code;
					finish();
					break;
				case -4:// 用户拒绝授权
					finish();
					break;
				default:
					finish();
					break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		deviceId = CommonUtils.getDeviceId(this);
		// wxApi is static and first assigned here, and onNewIntent relies on it when it calls
		// handleIntent.
		wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, UILApplication.b);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	public static com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	Handler handler = new WXEntryHandler(this);
	String accessTokenUrl;
	ContactInfo tokenInfo;
	String unionId;
	String userInfoUrl;
	String reqTime;
	String reqDate;
	UserInfo userProfile;
	String loginUrl;
	String deviceId;
}
