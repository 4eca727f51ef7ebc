/*
 * Shows the coupon page in a WebView behind a loading dialog. onCreate hides the title bar, sets
 * the layout and calls initViews to wire the back icon and find the WebView, then calls loadPage.
 * loadPage shows the dialog, enables JavaScript, installs a progress logger wrapping a default
 * WebChromeClient, starts loading a fixed URL and then creates, initialises and attaches a
 * UserInfoWebViewClient. Nothing in this class dismisses the dialog.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 
* @ClassName: ActivityUserInfo 
* @Description: 用户领取优惠券web
* 
 */
public class ActivityUserInfo  extends BaseActivity implements View.OnClickListener {

	private WebView webView;					// 用户领取优惠券web网页
	Dialog loadingDialog;
	private String url;								// 加载the url
	private UserInfoWebViewClient webClient;		// 用户领取优惠券web界面

	/**
	 * @Title: initViews 
	 * @Description: 初始化activity_user_info界面
	 * 
	 */
	private void initViews() {
		// The back icon is handled in onClick, which finishes the activity.
		this.findViewById(R.id.user_info_back_iv).setOnClickListener(this);
		// webview控件
		webView = (WebView) findViewById(R.id.user_info_webview);
	}

	/**
	 * @Title: loadPage 
	 * @Description: 加载用户领取优惠券页面
	 * 
	 */
	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// 加载用户领取优惠券页面的url
		url = "http://h5.mall.example//index.htm?module=ybee/couponsWord";
		CommonUtils.log("-------" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new UserInfoProgressLogger(this, new WebChromeClient()));
		webView.loadUrl(url);
		// The client gets both this activity and the WebView, and init() runs before it is
		// attached with setWebViewClient.
		webClient = new UserInfoWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		initViews();
		loadPage();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_back_iv:
			// 返回键监听，finish页面
			finish();
			break;
		}
	}
	
}
