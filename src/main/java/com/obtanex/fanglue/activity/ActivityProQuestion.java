/*
 * Shows a product's question list in a WebView and lets the user ask a new question. The page
 * address comes from the optional user id and the product id in the intent. The ask button opens
 * the login screen when no user id is known, or the question screen when one is. onResume reads
 * the stored user record each time, fills in a missing user id and refreshes the user name, so
 * after a login the next tap goes straight to asking. The static instance points at the live
 * activity until its own destroy.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.UserDao;

/**
 * 商品提问
 */
public class ActivityProQuestion extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in loadPage and cleared in onDestroy only when it still refers to this object.
	 */
	public static ActivityProQuestion instance = null;
	private WebView webView;
	private String url;
	Dialog loadingDialog;
	String userId;
	private int productId;
	private ProQuestionWebView webClient;
	private String userName;

	
	private void initViews() {
		findViewById(R.id.pro_question_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.pro_question_webview);
		findViewById(R.id.pro_question_ask_tv).setOnClickListener(this);
	}

	public void loadPage() {
		instance = this;
		
		// Reads the stored user record from table "table_userinfo" and uses it without a null
		// check, so a record must be returned here.
		userInfo=UserDao.getInstance(this).query("table_userinfo");
		userName = userInfo.getUserName();
		
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent=this.getIntent();
		userId = intent.getStringExtra("intent_userid");
		// Defaults to -1 when the extra is missing, and that value is put both in the address and
		// in the later intents.
		productId=intent.getIntExtra("productId", -1);

		// With userId "7" and productId 5 the query ends in userId=7&pid=5; with no user it ends
		// in userId=&pid=5.
		if (!TextUtils.isEmpty(userId)) {
			url = "http://h5.norvavo.com//good_details.html?module=goods/purchaseConsulting&userId="+ userId + "&pid="+productId;
		} else {
			url = "http://h5.norvavo.com//good_details.html?module=goods/purchaseConsulting&userId="+"&pid="+productId;
		}
		
		CommonUtils.log("---ActivityProQuestion----" + url + "---------");
		
		webView.getSettings().setJavaScriptEnabled(true);// 启用javascript
		webView.setWebChromeClient(new ProQuestionWebChromeClient(this, new WebChromeClient()));
		webView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		webView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		webView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		webView.loadUrl(url);

		// init() runs before the client is set on the web view.
		webClient = new ProQuestionWebView(this,webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pro_question_back_iv:
			finish();
			break;
		case R.id.pro_question_ask_tv:
			// userId may have been filled in by onResume after the screen opened without one.
			if (TextUtils.isEmpty(userId)) {
				// 未登录，先进入登录页面
				Intent intent = new Intent(ActivityProQuestion.this, ActivityLogin.class);
				// The login screen receives the code 10 and the product id, and is started with
				// request code 1.
				intent.putExtra("intent_start_activity", 10);
				intent.putExtra("productId", productId);// 传递商品的id
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				// 有userid，直接进入提问
				Intent secondIntent = new Intent(ActivityProQuestion.this, ActivityProQuestionSun.class);
				secondIntent.putExtra("intent_userid", userId);
				secondIntent.putExtra("productId", productId);
				// userName comes from the stored record, refreshed in loadPage and onResume.
				secondIntent.putExtra("intent_username", userName);
				startActivity(secondIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_question);
		initViews();
		loadPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate on the first start and again after returning from login.
		userInfo=UserDao.getInstance(this).query("table_userinfo");
		// A user id from the intent is never overwritten; only an empty one is taken from the
		// stored record.
		if (TextUtils.isEmpty(userId)) {
			userId=userInfo.getUserId();
		}
		userName = userInfo.getUserName();
	}

	@Override
	protected void onDestroy() {
		// Leaves the static reference alone if another instance has replaced it.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
