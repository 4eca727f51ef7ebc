/*
 * Hosts the user's collection page in a JavaScript-enabled WebView, built from a user id extra,
 * with StoreJsBridge as the WebView client and a static pointer to the live activity. On any
 * activity result it calls the page's pageRefresh handler through that bridge. The menu popup
 * switches MainActivity to the A_TAB, B_TAB or D_TAB tab, repainting the tab icons and label
 * colours, then closes activities through ActivityCloser. The collection entry is hidden on this
 * screen.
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
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.widget.PopupMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMyStore extends BaseActivity implements View.OnClickListener{
	private WebView webView;
	/**
	 * Despite its name, this is a StoreJsBridge: it serves as the WebView client and also as the
	 * object onActivityResult calls callHandler on.
	 */
	private StoreJsBridge webViewClient;

	private ImageView menuIcon;
	private PopupMenu popupMenu;
	private String storeUrl;
	String userId;

	Dialog loadingDialog;

	private void initViews() {

		findViewById(R.id.my_store_back_iv).setOnClickListener(this);
		menuIcon=(ImageView)findViewById(R.id.my_store_menu_iv);
		// The same view is looked up a second time; the listener attaches to the view that
		// menuIcon already holds.
		findViewById(R.id.my_store_menu_iv).setOnClickListener(this);

		webView = (WebView) findViewById(R.id.my_store_webview);

	}

	/**
	 * Set in loadPage and cleared in onDestroy only while it still refers to this activity.
	 */
	public static ActivityMyStore instance ;
	
	public void loadPage(){
		loadingDialog=DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		instance =this;
		userId=getIntent().getStringExtra("intent_data");
		// userId is appended without encoding.
		storeUrl="http://h5.mall.example//index.htm?module=goods/collection&userId="+userId;
		CommonUtils.log("-------"+storeUrl+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new StoreChromeClient(this, new WebChromeClient()));
		 webView.loadUrl(storeUrl);
		webViewClient = new StoreJsBridge(ActivityMyStore.this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_store);

		initViews();
		loadPage();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// Runs for every result, whatever the request or result code. webViewClient is set in
		// loadPage during onCreate, so it exists by the time results arrive. The payload is a
		// fixed JSON literal, so JSONException could only come from parsing it.
		try {
			webViewClient.callHandler("pageRefresh", new JSONObject("{\"greetingFromObjC\": \"Hi there, JS!\" }"), 
					new NoopJsCallback(ActivityMyStore.this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.my_store_back_iv:
			finish();
			break;
		case R.id.my_store_menu_iv:
			popupMenu = new PopupMenu(ActivityMyStore.this);
			popupMenu.showAt(menuIcon);
			popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
			popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
			popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
			// The collection entry is hidden, so no case below handles its id.
			popupMenu.findView(R.id.popup_collection).setVisibility(View.GONE);
			break;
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
			if(popupMenu.isShowing()){
				popupMenu.dismiss();
			}
			// Here closing goes through ActivityCloser with this activity as argument, while the
			// stage screen just calls finish().
			ActivityCloser.closeActivities(ActivityMyStore.this);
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
			if(popupMenu.isShowing()){
				popupMenu.dismiss();
			}
			ActivityCloser.closeActivities(ActivityMyStore.this);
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
			
			if(popupMenu.isShowing()){
				popupMenu.dismiss();
			}
			ActivityCloser.closeActivities(ActivityMyStore.this);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
