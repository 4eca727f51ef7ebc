/*
 * Loads a web page for one order, identified by user and order ids, and offers a popup menu for
 * jumping to the main tabs or the favourites screen. loadPage reads both ids from the intent,
 * builds the page URL with both encoded, and installs the chrome client and the bridge client.
 * Whenever a started activity returns, onActivityResult asks the page to reload through its
 * pageRefresh handler. Menu actions switch MainActivity's static tab host, repaint its four static
 * tab icons and labels, and then close this screen.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEvaluateSun extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	private String orderId;
	private ImageView menuView;
	String userId;
	Dialog loadingDialog;
	private Intent launchIntent;
	private PopupMenu popupMenu;
	private EvaluateSunWebView webViewClient;
	HtmlModel orderInfo;

	private void initViews() {
		findViewById(R.id.evaluate_sun_back_iv).setOnClickListener(this);

		menuView = (ImageView) findViewById(R.id.evaluate_sun_menu_iv);
		menuView.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.evaluate_sun_webview);
	}

	public void loadPage() {

		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		launchIntent = getIntent();
		userId = launchIntent.getStringExtra("intent_userid");
		orderId = launchIntent.getStringExtra("orderId");

		// Both ids go through Uri.encode so reserved characters stay inside their own parameters.
		url = "http://h5.shop.example//index.htm?module=ybee/duopingBask&userId="
				+ Uri.encode(userId)+"&orderId="+Uri.encode(orderId);
		CommonUtils.log("-------" + url+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new EvaluateSunChromeClient(this,new WebChromeClient()));

		webView.loadUrl(url);
		// Created after loadUrl. onActivityResult calls through this field, so it must be set
		// before any result arrives.
		webViewClient = new EvaluateSunWebView(this, webView);
		webViewClient.init();
        webView.setWebViewClient(webViewClient);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are not checked: every return from a started activity triggers
		// the same refresh.
		JSONObject jsonObject = new JSONObject();
		try {
			// String.valueOf turns a null id into the text "null". Passing a null value to put
			// would remove the key instead.
			jsonObject.put("userId", String.valueOf(userId));
			jsonObject.put("orderId", String.valueOf(orderId));
		} catch (JSONException e) {
			// A JSON failure is only printed; the refresh is still sent with whatever fields were
			// added.
			e.printStackTrace();
		}
		webViewClient.callHandler("pageRefresh", jsonObject.toString(), new EvaluateSunNoopCallback(ActivityEvaluateSun.this));
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.evaluate_sun_back_iv:
			finish();
			break;
		case R.id.evaluate_sun_menu_iv:
			// A new popup is made on each tap. Its four item views are wired to this same onClick,
			// which is why the popup_* cases below exist.
			popupMenu = new PopupMenu(this);
			popupMenu.showAt(menuView);

			popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
			popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
			popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
			popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
			break;
		case R.id.popup_gohome:
			// Each menu case selects one tab by tag, gives that tab its highlighted icon and
			// selected colour, and resets the other three. Example: "A_TAB" pairs with f_1 and
			// tabText1.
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
			// "D_TAB" is paired with the fourth icon and label (mineIcon, tabText4), not the
			// third.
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
			// 收藏
			Intent intent = new Intent(this,ActivityMyStore.class);
			// The user id is handed to the favourites screen under the "intent_data" key.
			intent.putExtra("intent_data",userId);
			startActivity(intent);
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
		setContentView(R.layout.activity_evaluate_sun);

		initViews();
		loadPage();
	}

	@Override
	protected void onResume() {
		// Adds nothing beyond the superclass behaviour.
		super.onResume();
	}
}
