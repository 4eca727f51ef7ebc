/*
 * Loads the user's stage page in a JavaScript-enabled WebView, built from a user id and an image
 * URL passed in the launching intent, and keeps a static pointer to the running activity. The menu
 * icon opens a PopupMenu. Three of its entries switch MainActivity's tab host to a tab and repaint
 * its four tab icons and label colours to match; the fourth opens ActivityMyStore with the same
 * user id. Every entry then finishes this screen. initViews must run before loadPage, because
 * loadPage configures the WebView found there.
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
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.widget.PopupMenu;

public class ActivityMyStage extends BaseActivity implements
		View.OnClickListener {
	private WebView webView;
	private StageWebClient webViewClient;

	private ImageView menuIcon;
	private PopupMenu popupMenu;
	private String stageUrl;
	private String userImgUrl;
	private String userId;
	Dialog loadingDialog;

	private void initViews() {

		findViewById(R.id.my_stage_back_iv).setOnClickListener(this);
		menuIcon = (ImageView) findViewById(R.id.my_stage_menu_iv);
		menuIcon.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.my_stage_webview);

	}

	/**
	 * Set in loadPage and cleared in onDestroy only if it still points at this activity, so
	 * destroying an older instance never wipes a newer one.
	 */
	public static ActivityMyStage instance;

	public void loadPage() {

		instance = this;

		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// Fills the inherited userInfo from the table_userinfo entry in UserDao.
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_data");
		userImgUrl = intent.getStringExtra("intent_data1");

		// Only the image URL is percent-encoded, so any ? or & inside it stays within that one
		// parameter; the user id is appended as is.
		stageUrl = "http://h5.mall.example//index.htm?module=ybee/myFenqi&userId="
				+ userId + "&userImgUrl=" + Uri.encode(userImgUrl);
		CommonUtils.log("-------" + stageUrl + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new StageChromeClient(this, new WebChromeClient()));
		webView.loadUrl(stageUrl);
		// init() is called on the new client before it is installed with setWebViewClient.
		webViewClient = new StageWebClient(ActivityMyStage.this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_stage);

		initViews();
		loadPage();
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
		case R.id.my_stage_back_iv:
			finish();
			break;
		case R.id.my_stage_menu_iv:
			// Each menu tap builds a new PopupMenu and wires its four entries back to this same
			// onClick, so their ids are handled by the cases below.
			popupMenu = new PopupMenu(ActivityMyStage.this);
			popupMenu.showAt(menuIcon);
			popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
			popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
			popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
			popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
			break;
		case R.id.popup_gohome:
			// Home entry: selects A_TAB and gives its icon and label the selected look, with the
			// other three unselected. The next two cases repeat this for B_TAB and D_TAB.
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_1);
			MainActivity.classifyIcon
					.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);

			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			// popupMenu is the one from the most recent menu tap, which must have happened for
			// these entries to be clickable.
			if (popupMenu.isShowing()) {
				popupMenu.dismiss();
			}
			finish();
			break;
		case R.id.popup_classfy:
			MainActivity.tabHost.setCurrentTabByTag("B_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_11);
			MainActivity.classifyIcon
					.setImageResource(R.drawable.f_2);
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
			MainActivity.classifyIcon
					.setImageResource(R.drawable.f_22);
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
			// Passes userId to ActivityMyStore under the same extra key that activity reads, then
			// finishes this screen.
			Intent intent = new Intent(ActivityMyStage.this,
					ActivityMyStore.class);
			intent.putExtra("intent_data", userId);
			startActivity(intent);
			if (popupMenu.isShowing()) {
				popupMenu.dismiss();
			}
			finish();
			break;
		default:
			break;
		}
	}

}
