/*
 * Shows a fixed points page in a WebView with a JavaScript bridge, and offers the same popup
 * navigation as the order list. loadPage reads the stored user record to get userId and loads the
 * page. It then installs CollarIntegralWebChromeClient and a CollarIntegralWebClient, which is
 * initialised before being set as the WebViewClient. The popup entries either switch
 * MainActivity's static tab host, icons and label colours and close this screen, or open
 * ActivityMyStore with userId and close it.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.widget.PopupMenu;

public class ActivityCollarIntegral extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private CollarIntegralWebClient webClient;

	private String url;
	private ImageView menuButton;
	Dialog loadingDialog;
	private PopupMenu popupMenu;
	/**
	 * Used only as the intent_data extra for the store screen; the page URL carries no user
	 * parameter.
	 */
	String userId;

	private void initViews() {
		findViewById(R.id.collra_integral_back_iv).setOnClickListener(this);
		menuButton = (ImageView) findViewById(R.id.collra_integral_menu_iv);
		menuButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.collra_integral_webview);
	}

	public void loadPage() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		UserDao udao = UserDao.getInstance(this);
		// The record comes from table_userinfo through the UserDao singleton. It must exist
		// locally before this screen opens, because getUserId is called on it straight away.
		userInfo = udao.query("table_userinfo");
		userId = userInfo.getUserId();
		url = "http://h5.mall.example//index.htm?module=ybee/broughtIntegral";
		CommonUtils.log("ActivityCollarIntegral-------" + url + "---------");
		// Switched on before the first load so the page's scripts run from the start.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new CollarIntegralWebChromeClient(this,
			new WebChromeClient()));
		webView.loadUrl(url);
		webClient = new CollarIntegralWebClient(this,
			webView);
		webClient.init();
		webView.setWebViewClient(webClient);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.collra_integral_back_iv:
				finish();
				break;

			case R.id.collra_integral_menu_iv:
				// Rebuilt on each tap with its four entries pointing back to this listener, so
				// popupMenu is non-null in the cases below.
				popupMenu = new PopupMenu(this);
				popupMenu.showAt(menuButton);
				popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
				popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
				popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
				popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
				break;
			case R.id.popup_gohome:
				// Each tab case picks one tag (A, B or D) and gives that tab's icon its selected
				// drawable and its label selectedColor. It resets the other tabs, dismisses the
				// popup if it is still showing, and finishes.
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
				// Opens the store screen with userId as intent_data and then finishes, so going
				// back from there skips this page.
				Intent intent = new Intent(ActivityCollarIntegral.this, ActivityMyStore.class);
				intent.putExtra("intent_data", userId);
				ActivityCollarIntegral.this.startActivity(intent);
				if (popupMenu.isShowing()) {
					popupMenu.dismiss();
				}
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before super.onCreate and setContentView, and loadPage
		// follows initViews because it uses webView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collar_integral);
		initViews();
		loadPage();

	}
}
