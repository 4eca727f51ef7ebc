/*
 * Shows a help page in a WebView behind a loading dialog. onCreate hides the title bar, sets the
 * layout and calls initViews to wire the back icon and find the WebView, then calls loadPage.
 * loadPage shows the dialog, enables JavaScript, installs a progress logger that wraps a default
 * WebChromeClient, starts loading a fixed URL and only then creates, initialises and attaches a
 * UserHelpWebViewClient. The dialog is not dismissed anywhere in this class.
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
* @ClassName: ActivityUserHelp 
* @Description: 用户实名帮助
* 
 */
public class ActivityUserHelp  extends BaseActivity implements View.OnClickListener {

	private WebView webView;				// webview控件
	Dialog loadingDialog;
	private String url;							// 加载the url
	private UserHelpWebViewClient webClient;	// 用户帮助web网页

	/**
	 * @Title: initViews 
	 * @Description: 初始化activity_user_help界面
	 * 
	 */
	private void initViews() {
		// The back icon routes to onClick, which finishes the activity.
		this.findViewById(R.id.user_help_back_iv).setOnClickListener(this);
		// webview控件
		webView = (WebView) findViewById(R.id.user_help_webview);
	}
	
	/**
	 * @Title: loadPage 
	 * @Description: 加载用户帮助页面
	 * 
	 */
	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// 加载用户帮助页面的url
		url = "http://h5.mall.example//index.htm?module=ybee/realHelp";
		CommonUtils.log("-------" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new UserHelpProgressLogger(this, new WebChromeClient()));
		webView.loadUrl(url);
		// The client is given both this activity and the WebView, and init() runs before it is
		// attached.
		webClient = new UserHelpWebViewClient(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is set, so this
		// precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_help);
		initViews();
		loadPage();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_help_back_iv:
			// 返回键监听，finish页面
			finish();
			break;
		}
	}
	
}
