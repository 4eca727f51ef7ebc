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

public class WXEntryActivity extends Activity implements com.tencent.a.b.g.b_2 {

	private void handleIntent(Intent intent) {
		wxApi.a(intent, this);
	}

	@Override
	public void a(com.tencent.a.b.d.a_2 arg0) {
		finish();
	}

	// 微信的响应回调到此方法
	@Override
	public void a(com.tencent.a.b.d.b_2 resp) {
		if (resp instanceof com.tencent.a.b.e.g) {
			com.tencent.a.b.e.g response = (com.tencent.a.b.e.g) resp;
			int errCode = response.a;
			switch (errCode) {
				case 0:
					UILApplication.e = response.e;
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

		clientIp = CommonUtils.getDeviceId2(this);
		wxApi = com.tencent.a.b.g.c.a(this, UILApplication.b);
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	public static com.tencent.a.b.g.a_2 wxApi;
	Handler handler = new WXEntryHandler(this);
	String openId;
	ContactInfo tokenInfo;
	String unionId;
	String userInfoUrl;
	String reqTime;
	String reqDate;
	UserInfo userProfile;
	String prepayUrl;
	String clientIp;
}
