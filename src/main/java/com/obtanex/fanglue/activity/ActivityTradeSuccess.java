/*
 * Shows a post-payment result page in a WebView, choosing between two H5 pages by whether the
 * Intent carries a non-empty prepayId. Without it, loadOrderSuccessPage builds the order-success
 * URL from the user id, order id and status extras. With it, loadWxPaySuccessPage loads the WeChat
 * pay success page with an empty user id. Both apply the same WebView settings and install a
 * TradeSuccessWebViewClient; they differ only in the Chrome client class. Back goes through
 * ActivityCloser, and the static instance is cleared on destroy only while it still points here.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityTradeSuccess extends BaseActivity implements OnClickListener {
	public static ActivityTradeSuccess instance = null;
	private WebView webView;
	Dialog loadingDialog;
	private String pageUrl;
	String userId;
	private TradeSuccessWebViewClient webClient;
	private String payStatus="";
	String orderId;

	private void initView() {
		findViewById(R.id.trade_success_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.trade_success_webview);
	}
	
	public void loadOrderSuccessPage() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		orderId = intent.getStringExtra("orderId");
		payStatus = intent.getStringExtra("intent_status");
		// A null or empty user id is sent as an empty userId value. orderId and payStatus are
		// appended as they are, so a missing extra becomes the text "null".
		if(!TextUtils.isEmpty(userId)){
			pageUrl="http://h5.shop.example//goodsOrder.html?module=orderForm/payOrderSuccess&userId="+userId+"&orderId="+orderId+"&state="+payStatus;
		}else{
			pageUrl="http://h5.shop.example//goodsOrder.html?module=orderForm/payOrderSuccess&userId="+""+"&orderId="+orderId+"&state="+payStatus;
		}
		
		CommonUtils.log("---ActivityTradeSuccess----"+pageUrl+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new TradeSuccessProgressLogger(this,new WebChromeClient()));
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(pageUrl);
		// As in the other path, the client is created and initialised after loadUrl, then
		// installed.
		webClient = new TradeSuccessWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}
	/**
	 * 方法来自微信在线支付返回页
	 */
	public void loadWxPaySuccessPage() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// This page receives only an empty userId, with no order id or status.
		pageUrl="http://h5.shop.example//goodsOrder.html?module=orderForm/wepaySuccess&userId="+"";
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new TradeSuccessProgressMonitor(this,new WebChromeClient()));
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.loadUrl(pageUrl);
		webClient = new TradeSuccessWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_success);
		
		initView();
		Intent intent =getIntent(); 
		// Any non-empty prepayId selects the WeChat page; null and empty both fall through to the
		// order page.
		if(!TextUtils.isEmpty(intent.getStringExtra("prepayId"))){
			loadWxPaySuccessPage();
		}else{
			loadOrderSuccessPage();
		}
		
	}
	
	@Override
	public void onBackPressed() {
		ActivityCloser.closeActivities(ActivityTradeSuccess.this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.trade_success_back_iv:
			ActivityCloser.closeActivities(ActivityTradeSuccess.this);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
