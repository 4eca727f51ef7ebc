/*
 * Shows a product's introduction, specification and after-sale texts, each in its own WebView, and
 * lets the user switch between them with three tabs. The three HTML strings come from intent
 * extras and are loaded directly as data, not fetched by address. Tapping a tab calls selectTab,
 * which highlights that tab and shows only the matching web view. An address for the evaluation
 * page is also built from the user id, but in this class it is only logged.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

/**
 * 商品的介绍,规格参数,售后服务
 */
public class ActivityProDetailSun extends BaseActivity implements
		View.OnClickListener {
	private String url;
	private Dialog loadingDialog;
	private String userId;
	/**
	 * HTML for the first tab, from the "intent_data" extra.
	 */
	private String introduceHtml;
	private WebView introduceWebView;
	private WebView parameterWebView;
	private WebView afterSaleWebView;
	private TextView introduceTab;
	private TextView parameterTab;
	private TextView afterSaleTab;
	private View introduceLayout;
	private View parameterLayout;
	private View afterSaleLayout;
	/**
	 * HTML for the second tab, from "intent_params".
	 */
	private String parameterHtml;
	/**
	 * HTML for the third tab, from "intent_after_scale".
	 */
	private String afterSaleHtml;

	/**
	 * Binds the three tab labels, their background layouts and the three web views, which
	 * selectTab depends on.
	 */
	private void initViews() {
		findViewById(R.id.pro_detail_sun_back_iv).setOnClickListener(this);
		introduceWebView = (WebView) findViewById(R.id.pro_detail_sun_webview1);
		parameterWebView = (WebView) findViewById(R.id.pro_detail_sun_webview2);
		afterSaleWebView = (WebView) findViewById(R.id.pro_detail_sun_webview3);

		introduceTab = (TextView) findViewById(R.id.pro_detail_sun_introduce_tv);
		parameterTab = (TextView) findViewById(R.id.pro_detail_sun_parameter_tv);
		afterSaleTab = (TextView) findViewById(R.id.pro_detail_sun_after_sale_tv);

		introduceLayout = findViewById(R.id.pro_detail_sun_introduce);
		parameterLayout = findViewById(R.id.pro_detail_sun_parameter);
		afterSaleLayout = findViewById(R.id.pro_detail_sun_after_sale);

		introduceTab.setOnClickListener(this);
		parameterTab.setOnClickListener(this);
		afterSaleTab.setOnClickListener(this);
	}

	public void loadPage() {
		// The dialog is created here but this method does not show it.
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");

		Intent intent = this.getIntent();
		userId = intent.getStringExtra("intent_userid");
		introduceHtml = intent.getStringExtra("intent_data");
		parameterHtml = intent.getStringExtra("intent_params");
		afterSaleHtml = intent.getStringExtra("intent_after_scale");

		// With userId "7" the query ends in userId=7; with no user it ends in an empty userId=.
		if (!TextUtils.isEmpty(userId)) {
			url = "http://h5.norvavo.com//good_details.html?module=goods/goodsEvaluate&userId="
					+ userId;
		} else {
			url = "http://h5.norvavo.com//good_details.html?module=goods/goodsEvaluate&userId=";
		}

		CommonUtils.log("---ActivityProEvaluate----" + url + "---------");

		// Single-column layout makes the introduction text fit the web view's width.
		introduceWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The WebView initial scale is a percentage, so 142 opens the introduction at 142 percent.
		introduceWebView.setInitialScale(142);
		// A null base URL gives relative links in the HTML no base. This view gets no chrome
		// client and JavaScript is not enabled on it here.
		introduceWebView.loadDataWithBaseURL(null, introduceHtml, "text/html", "utf-8",
				null);

		// The parameter and after-sale views each get their own chrome client class wrapping a
		// plain WebChromeClient.
		parameterWebView.setWebChromeClient(new ProDetailSunWebChromeClient(
				this, new WebChromeClient()));
		parameterWebView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		parameterWebView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		parameterWebView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		parameterWebView.loadDataWithBaseURL(null, parameterHtml, "text/html",
				"utf-8", null);
		// JavaScript is switched on here only after the load call.
		parameterWebView.getSettings().setJavaScriptEnabled(true);

		afterSaleWebView.getSettings().setJavaScriptEnabled(true);
		afterSaleWebView
				.setWebChromeClient(new ProDetailSunWebChromeClientCopy(this,
						new WebChromeClient()));
		afterSaleWebView.getSettings().setDomStorageEnabled(true);// 启用HTML5的DOM Storage API
		afterSaleWebView.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		afterSaleWebView.getSettings().setAppCacheEnabled(true);// 启用HTML5 AppCache，把网页的html文件或静态资源以文件的形式保存起来
		afterSaleWebView.loadDataWithBaseURL(null, afterSaleHtml, "text/html",
				"utf-8", null);
		afterSaleWebView.getSettings().setJavaScriptEnabled(true);
	}

	/**
	 * Index 1, 2 or 3 selects the introduction, parameter or after-sale tab; any other value
	 * changes nothing. For 2, the parameter layout and label get selectcolor, the other layouts
	 * turn white with black labels, and only the parameter web view stays visible. onCreate never
	 * calls this, so the first visible state comes from the layout file.
	 */
	private void selectTab(int index) {
		if (index == 1) {
			introduceLayout.setBackgroundColor(getResources().getColor(
					R.color.selectcolor));
			parameterLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			afterSaleLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			introduceTab.setTextColor(getResources().getColor(
					R.color.selectcolor));
			parameterTab
					.setTextColor(getResources().getColor(R.color.black));
			afterSaleTab.setTextColor(getResources().getColor(R.color.black));
			// Exactly one web view is left visible, so the three views can share the same space.
			introduceWebView.setVisibility(View.VISIBLE);
			parameterWebView.setVisibility(View.GONE);
			afterSaleWebView.setVisibility(View.GONE);
		} else if (index == 2) {
			introduceLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			parameterLayout.setBackgroundColor(getResources().getColor(
					R.color.selectcolor));
			afterSaleLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			introduceTab
					.setTextColor(getResources().getColor(R.color.black));
			parameterTab.setTextColor(getResources().getColor(
					R.color.selectcolor));
			afterSaleTab.setTextColor(getResources().getColor(R.color.black));
			parameterWebView.setVisibility(View.VISIBLE);
			introduceWebView.setVisibility(View.GONE);
			afterSaleWebView.setVisibility(View.GONE);
		} else if (index == 3) {
			introduceLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			parameterLayout
					.setBackgroundColor(getResources().getColor(R.color.white));
			afterSaleLayout.setBackgroundColor(getResources().getColor(
					R.color.selectcolor));
			introduceTab
					.setTextColor(getResources().getColor(R.color.black));
			parameterTab.setTextColor(getResources().getColor(
					R.color.black));
			afterSaleTab.setTextColor(getResources().getColor(
					R.color.selectcolor));
			afterSaleWebView.setVisibility(View.VISIBLE);
			parameterWebView.setVisibility(View.GONE);
			introduceWebView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pro_detail_sun_back_iv:
			finish();
			break;
		// Each label maps to one fixed index of selectTab.
		case R.id.pro_detail_sun_introduce_tv:
			selectTab(1);
			break;
		case R.id.pro_detail_sun_parameter_tv:
			selectTab(2);
			break;
		case R.id.pro_detail_sun_after_sale_tv:
			selectTab(3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_detail_sun);
		initViews();
		loadPage();
	}

}
