/*
 * Shows a customer-service chat page in a WebView and hands images the user picks back to the
 * page. onCreate removes the title bar and inflates the layout. It then runs initViews before
 * initData, because initData configures and loads the WebView found by initViews. Pending
 * file-picker callbacks are kept in uploadMessage and uploadMessageAboveL. onActivityResult
 * completes them by request code 1 or 2 and then clears them. The back key first walks back
 * through the page history and only leaves the screen once no earlier entry remains.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;

/**
 * 联系客服界面
 */
public class ActivityLianXiKeFu extends BaseActivity implements
		OnClickListener {

	private WebView webView;
	private String url;
	Dialog loadingDialog;
	ImageView backIv;

	/**
	 * Single-Uri callback answered under request code 1. It is set to null once answered, so it is
	 * answered only once.
	 */
	public ValueCallback<Uri> uploadMessage;
	public ValueCallback<Uri[]> uploadMessageAboveL;

	/**
	 * Stores the multi-Uri callback before launching the chooser under request code 2, so
	 * onActivityResult can answer it. A second call before a result arrives replaces the earlier
	 * callback, and that earlier callback is never answered.
	 */
	void openImageChooser(ValueCallback<Uri[]> uploadMsg) {
		uploadMessageAboveL = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent, 2);
	}

	private void initViews() {
		backIv = (ImageView) findViewById(R.id.lianxikefu_back_iv);
		backIv.setOnClickListener(this);
		// The button is wired to finish() but starts invisible, so leaving the screen goes through
		// the back key.
		backIv.setVisibility(View.INVISIBLE);
		webView = (WebView) findViewById(R.id.lianxikefu_webview);
		
	}

	public void initData() {
		// The dialog is shown before the page load is issued.
		loadingDialog = DialogUtil.createLoadingDialog(ActivityLianXiKeFu.this, "正在加载...");
		loadingDialog.show();
		url = "http://kefu.easemob.com/webim/im.html?tenantId=YOUR_TENANT_ID";
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// With the app cache off and LOAD_NO_CACHE set, every load goes to the network instead of
		// reusing stored pages.
		settings.setAppCacheEnabled(false);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// setMixedContentMode exists only from API 21 on
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		webView.loadUrl(url);

		webView.setWebViewClient(new LianXiKeFuWebViewClient(this));
		webView.setWebChromeClient(new LianXiKeFuChromeClient(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			// A cancelled pick or an Intent with no data yields null.
			if (null == uploadMessage)
				return;
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			uploadMessage.onReceiveValue(result);
			uploadMessage = null;

		} else if (requestCode == 2) {
			if (null == uploadMessageAboveL)
				return;
			Uri[] results = null;
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			// On cancel the page still gets an answer, an empty Uri[0] rather than null; a
			// successful pick yields a one-element array.
			if(result != null){
				results = new Uri[]{result};
			}
			if (results != null) {
				uploadMessageAboveL.onReceiveValue(results);
			}else{
				uploadMessageAboveL.onReceiveValue(new Uri[0]);
			}
			uploadMessageAboveL = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lianxikefu_back_iv:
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
		setContentView(R.layout.activity_lian_xi_ke_fu);

		initViews();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only BACK with an earlier history entry is consumed. At history index 0 the key falls
		// through to the default handling, which leaves the activity.
		if (webView.canGoBack()
				&& ((event.getKeyCode() == KeyEvent.KEYCODE_BACK))
				&& webView.copyBackForwardList().getCurrentIndex() > 0) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
