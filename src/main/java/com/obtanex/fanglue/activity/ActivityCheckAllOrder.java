/*
 * Shows the user's order list as a web page and connects it to native code through a JavaScript
 * bridge. loadPage reads the user id, a status string and a flag from the launching Intent, builds
 * the page URL, and installs OrderWebChromeClient and OrderJsBridge on the WebView.
 * onActivityResult later passes the same status string to the page's hideOrderDetail handler. A
 * popup menu either switches MainActivity's static tabs and icons or opens ActivityMyStore, and
 * finishes this screen in every case.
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
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.model.HtmlModel;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.widget.PopupMenu;

public class ActivityCheckAllOrder extends BaseActivity implements View.OnClickListener {
	WebView webView;
	OrderJsBridge webClient;
	private ImageView menuButton;
	PopupMenu popupMenu;
	HtmlModel orderInfo;
	Dialog loadingDialog;
	String userId, orderStatus;
	private String url;
	/**
	 * Holds the status taken from the intent_data extra; it becomes the status query value and the
	 * argument passed to hideOrderDetail.
	 */
	String unusedText = "";
	boolean showDetail;
	/**
	 * Set in loadPage. onDestroy clears it only while it still points to this object, so
	 * destroying an older screen leaves a newer one's reference in place.
	 */
	public static ActivityCheckAllOrder instance = null;

	Handler handler = new CheckAllOrderHandler(this);

	private void initViews() {
		findViewById(R.id.check_allorder_back_iv).setOnClickListener(this);
		menuButton = (ImageView) findViewById(R.id.check_allorder_menu_iv);
		menuButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.check_allorder_webview);
	}

	public void loadPage() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		unusedText = intent.getStringExtra("intent_data");
		showDetail  = intent.getBooleanExtra("intent_data1", false);
		// A missing or empty status becomes "", so the URL ends in status= rather than
		// status=null, which concatenating a null string would produce.
		if (TextUtils.isEmpty(unusedText)){
			unusedText = "";
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new OrderWebChromeClient(this, new WebChromeClient()));
		// For userId 42 and no status this gives ...&userId=42&status=, and neither value is
		// URL-encoded.
		url = "http://h5.mall.example//index.htm?module=ybee/myOrderall&userId=" + userId + "&status=" + unusedText;
		CommonUtils.log("ActivityCheckAllOrder-------" + url + "---------");
		webView.loadUrl(url);
		// The bridge is built on the WebView, initialised, and then set as its WebViewClient;
		// onActivityResult relies on this webClient having been assigned.
		webClient = new OrderJsBridge(this, webView);
		webClient.init();
		webView.setWebViewClient(webClient);
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//js调用
		CommonUtils.log("----------status:"+unusedText);
		// Runs for every returned result, whatever its requestCode or resultCode, and hands over
		// an OrderLogCallback built on this activity.
		webClient.callHandler("hideOrderDetail", unusedText, new OrderLogCallback(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.check_allorder_back_iv:
				finish();
				break;

			case R.id.check_allorder_menu_iv:
				// A new popup is built on each menu tap, and its four entries are wired back to
				// this listener, so popupMenu is non-null whenever the cases below run.
				popupMenu = new PopupMenu(this);
				popupMenu.showAt(menuButton);
				popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
				popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
				popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
				popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
				break;
			case R.id.popup_gohome:
				// Selects tab A and gives only the home icon and first label the selected look.
				// The classify and mine cases follow the same pattern for tabs B and D, and all
				// three leave the cart tab unselected.
				MainActivity.tabHost.setCurrentTabByTag("A_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_1);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
				if (popupMenu.isShowing()) {
					popupMenu.dismiss();
				}
				finish();
				break;
			case R.id.popup_classfy:
				MainActivity.tabHost.setCurrentTabByTag("B_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
				if (popupMenu.isShowing()) {
					popupMenu.dismiss();
				}
				finish();
				break;
			case R.id.popup_yongbei:
				MainActivity.tabHost.setCurrentTabByTag("D_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_4);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.selectedColor);
				if (popupMenu.isShowing()) {
					popupMenu.dismiss();
				}
				finish();
				break;
			case R.id.popup_collection:
				// Opens the store screen with the user id as intent_data, then closes this one.
				Intent intent = new Intent(ActivityCheckAllOrder.this, ActivityMyStore.class);
				intent.putExtra("intent_data", userId);
				ActivityCheckAllOrder.this.startActivity(intent);
				if (popupMenu.isShowing()) {
					popupMenu.dismiss();
				}
				finish();
				break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_all_order);
		initViews();
		loadPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
