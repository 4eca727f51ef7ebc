/*
 * Shows a user's return-progress page in a WebView. onCreate looks up the view, then loadProgress
 * shows a loading dialog and loads a page whose URL carries the userId from the launching intent,
 * with JavaScript and the ProgressQuery chrome and web clients attached. onDestroy dismisses the
 * dialog if it is still showing, so it does not outlive the activity's window.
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

public class ActivityProgressQuery extends BaseActivity implements OnClickListener{
	private WebView progressWebView;
	private String progressUrl;
	private ProgressQueryWebView progressWebClient;
	private String userId;
	Dialog loadingDialog;
	/**
	 * 初始化
	 */
	private void initViews(){
		findViewById(R.id.progress_query_back_iv).setOnClickListener(this);
		progressWebView = (WebView) findViewById(R.id.progress_query_webview);
	}
  
	/**
	 * 反馈进度 
	 */
    public void loadProgress(){
		// Kept in a field so onDestroy can reach it; it is shown before the page load starts.
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
        Intent intent = getIntent();
        // If the extra is missing, string concatenation puts the text "null" into the URL.
        userId = intent.getStringExtra("intent_userid");
        progressUrl = "http://web.shop.example//index.htm?module=ybee/returnProgress&userId=" + userId;
		CommonUtils.log("-------"+progressUrl+"---------");

 		progressWebView.getSettings().setJavaScriptEnabled(true);
		progressWebView.setWebChromeClient(new ProgressQueryWebChromeClient(this,new WebChromeClient()));
		progressWebView.loadUrl(progressUrl);
 	    
		// The client receives both this activity and the WebView, and init runs before the client
		// is attached.
		progressWebClient =  new ProgressQueryWebView(this,progressWebView);
        progressWebClient.init();
        progressWebView.setWebViewClient(progressWebClient);
		
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.progress_query_back_iv://返回按钮
			finish();
			break;
		default:
			break;
		}
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress_query);
		initViews();
		loadProgress();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before loadProgress has created the dialog.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}


}
