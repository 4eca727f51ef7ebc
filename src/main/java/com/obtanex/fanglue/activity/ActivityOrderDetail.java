/*
 * Shows one order's detail page in a WebView and offers a popup menu that jumps to other parts of
 * the app. On create, the views are bound and then loadDetail builds the page address from the
 * intent's order id and optional user id. loadDetail enables JavaScript, attaches a chrome client
 * and a JavaScript bridge, and loads the page. The popup menu items either switch the main
 * screen's tab by editing MainActivity's static views, or open the collection screen, and then
 * finish this activity. The static instance points at the live activity from loading until its own
 * destroy.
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
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.model.HtmlModel;
import com.obtanex.fanglue.widget.PopupMenu;

/**
 * 订单详情
 */
public class ActivityOrderDetail extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in loadDetail and cleared in onDestroy only when it still refers to this object, so
	 * destroying an older screen never clears a newer one.
	 */
	public static ActivityOrderDetail instance = null;
	private WebView webView;
	HtmlModel orderInfo;
	Dialog loadingDialog;
	private String userId;
	private String orderId = "";
	private String url;
	private PopupMenu popupMenu;
	private OrderDetailJsBridge webViewClient;
	private ImageView menuImage;
	/**
	 * Must run before loadDetail, which uses webView and expects the menu icon to be bound.
	 */
	private void initViews() {
		findViewById(R.id.order_detail_back_iv).setOnClickListener(this);
		this.menuImage=(ImageView) findViewById(R.id.order_detail_menu_iv);
		menuImage.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.order_detail_webview);
		
	}
	
	public void loadDetail() {
		instance = this;
		// Created and shown before the page starts loading.
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent=this.getIntent();
		// May be null or empty when no user is passed, which selects the shorter address below.
		userId = intent.getStringExtra("intent_userid");

		orderId = intent.getStringExtra("orderId");

		// With userId empty and orderId "A1" the query ends in orderid=A1; with userId "7" it ends
		// in orderid=A1&userId=7.
		if (TextUtils.isEmpty(userId)) {
			url = "http://h5.norvavo.com//index.htm?module=orderForm/checkDetailsonline&orderid="
					+ orderId;
		} else {
			url = "http://h5.norvavo.com//index.htm?module=orderForm/checkDetailsonline&orderid="
					+ orderId + "&userId=" + userId;
		}

		CommonUtils.log("-------" + url + "---------");
		// Turned on before loadUrl so the page's scripts run on the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new OrderDetailChromeClient(this,
				new WebChromeClient()));
		webView.loadUrl(url);
		// The bridge gets both the activity and the web view, and init() runs before it is
		// registered as the web view client.
		webViewClient = new OrderDetailJsBridge(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}
	
	  @Override
	public void onClick(View v) {
		  switch (v.getId()) {
		  case R.id.order_detail_back_iv:
			  finish();
			break;
		case R.id.order_detail_menu_iv:
			  // A new menu is built on each tap and anchored to the menu icon. Its four items get
			  // this activity as listener, so their taps come back through this same switch.
			  popupMenu=new PopupMenu(ActivityOrderDetail.this);
			  popupMenu.showAt(menuImage);
			  popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
			  popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
			  popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
			  popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
			break;
		// Selects tab A and sets the first icon and first label to their selected look, and the
		// other three to unselected. MainActivity's static fields must already be set, or these
		// calls throw.
		case R.id.popup_gohome:
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_1);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			// popupMenu is non-null here because these ids only belong to views of a menu created
			// in the case above.
			if (popupMenu.isShowing()) {
				popupMenu.dismiss();
			}
			finish();
			break;
		// Same as the home case but for tab B, with the second icon and label marked selected.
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
		// Tab D is paired with the fourth icon and label; the third tab is not reachable from this
		// menu.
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
			// Passes the user id under "intent_data"; this screen closes after the new one is
			// started.
			Intent collectionIntent = new Intent(ActivityOrderDetail.this, ActivityMyStore.class);
			collectionIntent.putExtra("intent_data", userId);
			startActivity(collectionIntent);
			if (popupMenu.isShowing()) {
				popupMenu.dismiss();
			}
			finish();
			break;
		default:
			break;
		}
	  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, so it comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initViews();
		loadDetail();
	}


	@Override
	protected void onDestroy() {
		// Clears the shared reference only if no newer instance has replaced it.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
