/*
 * Shows a category's goods list in a web page and drives it from native controls. initWebView
 * stores this activity in the static instance field and shows a loading dialog. It copies the
 * category id, product name, team id, user id, filter type and transcode from the intent into
 * fields, then loads a fixed list URL with CategoryDetailJsBridge as the WebViewClient. The menu
 * button flips the toggled flag, swaps its icon and calls the page's onFenlieo or onFenliet
 * handler through the bridge. The search view opens ActivitySearchRecord.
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
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情
 */
public class ActivityCategoryDetail extends BaseActivity implements
		OnClickListener {
	/**
	 * Set in initWebView; cleared in onDestroy only when it still refers to this activity.
	 */
	public static ActivityCategoryDetail instance = null;
	private WebView webView;
	private CategoryDetailJsBridge jsBridge;
	private String url;
	int categoryId;
	Dialog loadingDialog;
	private ImageView menuView;
	/**
	 * Starts false, so the first tap shows category_two and calls onFenlieo, and the next tap
	 * returns to category_one and calls onFenliet.
	 */
	private boolean toggled;
	String transcode;
	int filterType;
	String productName;
	String teamId;
	String userId;

	private void initViews() {
		findViewById(R.id.category_detail_back_iv).setOnClickListener(this);
		menuView = (ImageView) findViewById(R.id.category_detail_menu_iv);
		menuView.setOnClickListener(this);
		findViewById(R.id.category_detail_search_tv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.category_detail_webview);
	}

	public void initWebView() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(ActivityCategoryDetail.this,
				"正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		// Int extras default to -1 when absent, and string extras come back null.
		categoryId = intent.getIntExtra("intent_data", -1);
		productName = intent.getStringExtra("product_name");
		teamId = intent.getStringExtra("teamId");
		userId = intent.getStringExtra("intent_userid");
		filterType = intent.getIntExtra("intent_key", -1);
		transcode = intent.getStringExtra("intent_transcode");
		// The URL carries none of the intent values; they are only kept in fields.
		url = "http://h5.shop.example//index.htm?module=goods/goodsList";
		CommonUtils.log("-------" + url + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		WebChromeClient webchromeClient = new WebChromeClient();
		webView.setWebChromeClient(new CategoryDetailChromeClient(
				ActivityCategoryDetail.this, webchromeClient));
		webView.loadUrl(url);
		jsBridge = new CategoryDetailJsBridge(ActivityCategoryDetail.this,
				webView);
		jsBridge.init();
		webView.setWebViewClient(jsBridge);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail);
		initViews();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_detail_back_iv:
			ActivityCategoryDetail.this.finish();
			break;
		case R.id.category_detail_menu_iv:
			if (toggled) {
				menuView.setImageDrawable(getResources().getDrawable(
						R.drawable.category_one));
				toggled = false;
				try {
					// Both handlers receive the same fixed JSON and differ only in handler name
					// and callback class; the literal is valid JSON, so the catch exists only for
					// the checked exception.
					jsBridge.callHandler("onFenliet", new JSONObject(
							"{\"greetingFromObjC\": \"Hi there, JS!\" }"),
							new CategoryMenuChangeCallback(
									ActivityCategoryDetail.this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				menuView.setImageDrawable(getResources().getDrawable(
						R.drawable.category_two));
				toggled = true;
				try {
					jsBridge.callHandler("onFenlieo", new JSONObject(
							"{\"greetingFromObjC\": \"Hi there, JS!\" }"),
							new CategoryDetailJsCallback(
									ActivityCategoryDetail.this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.category_detail_search_tv:
			Intent searchIntent = new Intent(ActivityCategoryDetail.this,
					ActivitySearchRecord.class);
			startActivity(searchIntent);
			break;
		default:
			break;
		}
	}
}
