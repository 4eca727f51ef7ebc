package com.norvavo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.activity.ActivityTradeSuccess;

public class WXPayEntryActivity extends Activity implements com.tencent.a.b.g.b_2 {
	private com.tencent.a.b.g.a_2 wxApi;

	@Override
	public void a(com.tencent.a.b.d.a_2 resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.toString());
	}

	@Override
	public void a(com.tencent.a.b.d.b_2 resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.a);
		com.tencent.a.b.f.c response = (com.tencent.a.b.f.c) resp;
		if (resp.a == 0) {
			//支付成功
			Intent it = new Intent(this, ActivityTradeSuccess.class);
			it.putExtra("prepayId", response.e);
			startActivity(it);
		} else if (resp.a == -1) {
			//支付失败
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			finish();
		} else if (resp.a == -2) {
			//取消
			Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
			finish();
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("WXPayEntryActivity", "oncreate");
		this.wxApi = com.tencent.a.b.g.c.a(this, UILApplication.b, false);
		this.wxApi.a(UILApplication.b);
		this.wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		this.wxApi.a(intent, this);
	}
}
