/*
 * Shows an order's details in a WebView with DOM storage, file access and app cache enabled. The
 * order id, optional user id and a back-behaviour flag come from the intent. A web client wraps
 * the web view and lets native code call page handlers; a result for request code 1 is forwarded
 * to the page through it. Both the hardware back key and the back icon either do a normal back or
 * close activities through ActivityCloser, depending on the flag.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.model.HtmlModel;

/**
 * 订单详情
 */
public class ActivityOrderDetails extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set while loading and cleared in onDestroy only if it still points at this activity.
	 */
	public static ActivityOrderDetails instance = null;
	String userId;
	String orderId;
	Dialog loadingDialog;
	WebView webView;
	HtmlModel orderInfo;
	private String url;
	/**
	 * Read from "intent_data1" with default false, so without the extra both back paths go to
	 * ActivityCloser.
	 */
	private boolean finishOnBack;
	private OrderDetailsWebClient webClient;

	/**
	 * Built with this activity as soon as the object is constructed, before onCreate.
	 */
	Handler handler = new BuyAgainMessageHandler(this);

	private void initViews() {
		findViewById(R.id.order_details_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.order_details_webview);
	}

	public void loadPage() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent = this.getIntent();
		userId = intent.getStringExtra("intent_userid");
		orderId = intent.getStringExtra("orderId");
		finishOnBack = intent.getBooleanExtra("intent_data1", false);

		// The user id is added as "userid" in lower case; with userId "7" and orderId "A1" the
		// query ends in orderid=A1&userid=7.
		if (TextUtils.isEmpty(userId)) {
			url = "http://h5.norvavo.com//goodsOrder.html?module=orderForm/checkDetailsonline&orderid="
					+ orderId;
		} else {
			url = "http://h5.norvavo.com//goodsOrder.html?module=orderForm/checkDetailsonline&orderid="
					+ orderId + "&userid=" + userId;
		}

		CommonUtils.log("---ActivityFillOrder----" + url + "---------");

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new OrderDetailsChromeClient(this,
				new WebChromeClient()));
		// These storage settings are applied before loadUrl so the first load already uses them.
		webView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		webView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		webView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		webView.loadUrl(url);

		// init() runs before the client is registered on the web view.
		webClient = new OrderDetailsWebClient(this,webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled and the result code is not checked. A null data intent is
		// skipped; otherwise the "intent_data" string is handed to the page handler
		// android_selZitiPlaceTpl.
		switch (requestCode) {
		case 1:
			if (data != null) {
				String keyList = data.getStringExtra("intent_data");
				webClient.callHandler("android_selZitiPlaceTpl", keyList,
						new LogJsCallback(this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (finishOnBack) {
			super.onBackPressed();
		} else {
			ActivityCloser.closeActivities(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_details_back_iv:
			// Calls the superclass back directly so the icon matches the overridden hardware back
			// behaviour.
			if (finishOnBack) {
				super.onBackPressed();
			} else {
				ActivityCloser.closeActivities(this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		initViews();
		loadPage();
	}

	@Override
	protected void onDestroy() {
		// Leaves the static reference alone if another instance has already taken it.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
