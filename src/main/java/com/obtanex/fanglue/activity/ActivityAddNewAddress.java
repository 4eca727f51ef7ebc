/*
 * Hosts a web page for entering a new address and passes an area choice back into it. onCreate
 * finds the views, then initWebView shows a loading dialog and reads the user id and start flag
 * from the intent. It builds the page URL around that user id, then configures and loads the
 * WebView with AddressWebClient as its bridge. When request code 1 returns, onActivityResult packs
 * the chosen area into JSON and calls the page's refreshData handler through that bridge. If the
 * loading dialog is still showing in onDestroy, it is dismissed there.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加新地址
 */
public class ActivityAddNewAddress extends BaseActivity implements
		OnClickListener {
	private WebView webView;
	private AddressWebClient webClient;
	private String userId;
	private String url;
	Dialog loadingDialog;
	boolean startFromActivity;
	/**
	 * Sent as the callback entry of the refreshData payload; org.json drops a key whose value is
	 * null, so an unset name leaves callback out.
	 */
	String callbackName;

	private void initViews() {
		findViewById(R.id.add_address_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.add_address_webview);
	}

	public void initWebView() {
		loadingDialog = DialogUtil.createLoadingDialog(ActivityAddNewAddress.this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		startFromActivity = intent.getBooleanExtra("intent_start_activity",
				false);
		// The user id is appended unencoded; a missing extra yields the text null in the URL.
		url = "http://h5.shop.example//goodsOrder.html?module=orderForm/newAddress&userId="
				+ userId;
		CommonUtils.log("---ActivityAddNewAddress----" + url + "---------");

		webView.getSettings().setJavaScriptEnabled(true);
		WebChromeClient webchromeClient = new WebChromeClient();
		webView.setWebChromeClient(new AddressWebChromeClient(
				ActivityAddNewAddress.this, webchromeClient));
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(url);
		webClient = new AddressWebClient(ActivityAddNewAddress.this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// resultCode is not checked here; any result that carries data is forwarded to the page.
		case 1:
			if (data != null) {
				/**
				 * 接地址返回数据
				 */
				String areaId = data.getStringExtra("intent_areaId");
				// Defaults to -1 when the extra is absent.
				int districtId = data.getIntExtra("intent_district_id", -1);
				String areaPlace = data.getStringExtra("intent_up");
				String areaInfoPlace = data.getStringExtra("intent_down");
				// Payload shape: {data: {areaId, districtId, areaPlace, areaInfoPlace}, callback:
				// callbackName}, and null string extras drop out of data.
				JSONObject jsonObject = new JSONObject();
				JSONObject dataObject = new JSONObject();
				try {
					dataObject.put("areaId", areaId);
					dataObject.put("districtId", districtId);
					dataObject.put("areaPlace", areaPlace);
					dataObject.put("areaInfoPlace", areaInfoPlace);
					jsonObject.put("data", dataObject);
					jsonObject.put("callback", callbackName);
					webClient.callHandler("refreshData", jsonObject.toString(),
							new AddressSendCallback(ActivityAddNewAddress.this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_address_back_iv:
			ActivityAddNewAddress.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_address);
		initViews();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		// Dismissed only while still showing, so an activity closed mid-load does not leave the
		// dialog window attached.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
