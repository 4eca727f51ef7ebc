/*
 * Receives WeChat payment results: onCreate and onNewIntent hand the current intent to the SDK,
 * which calls onResp. Code 0 opens ActivityTradeSuccess with the prepay id, while -1 and -2 show a
 * short toast, and the activity finishes in every case.
 */
package com.norvavo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.activity.ActivityTradeSuccess;

public class WXPayEntryActivity extends Activity implements com.tencent.mm.sdk.openapi.IWXAPIEventHandler {
	private com.tencent.mm.sdk.openapi.IWXAPI wxApi;

	@Override
	public void onReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + req.toString());
	}

	@Override
	public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		com.tencent.mm.sdk.modelpay.PayResp response = (com.tencent.mm.sdk.modelpay.PayResp) resp;
		if (resp.errCode == 0) {
			//支付成功
			Intent it = new Intent(this, ActivityTradeSuccess.class);
			it.putExtra("prepayId", response.prepayId);
			startActivity(it);
		} else if (resp.errCode == -1) {
			//支付失败
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			finish();
		} else if (resp.errCode == -2) {
			//取消
			Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
			finish();
		}
		// Runs for every errCode, including success after the next screen is started, and codes
		// other than 0, -1 and -2, which get no toast.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("WXPayEntryActivity", "oncreate");
		this.wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, UILApplication.b, false);
		// Registers under the same app id passed to createWXAPI, and does so before the launch
		// intent is handled.
		this.wxApi.registerApp(UILApplication.b);
		this.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		this.wxApi.handleIntent(intent, this);
	}
}
