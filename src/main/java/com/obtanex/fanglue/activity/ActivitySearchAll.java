/*
 * Hosts a WebView whose SearchAllWebClient can call JavaScript handlers in the page. onCreate
 * binds views and calls loadPage. loadPage reads the intent_data keyword but only logs it, then
 * enables JavaScript and installs a plain WebChromeClient. It then loads a fixed address and
 * creates, initialises and attaches the client. The left button sends a JSON payload to the page
 * through that client.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySearchAll extends BaseActivity implements View.OnClickListener {

	private String keyword;
	private WebView webView;
	private SearchAllWebClient webViewClient;
	
	public void initViews() {
		findViewById(R.id.search_all_back_iv).setOnClickListener(this);
		findViewById(R.id.search_all_left).setOnClickListener(this);
		findViewById(R.id.search_all_right).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.search_all_webview);
	}

	public void loadPage() {
		keyword = getIntent().getStringExtra("intent_data");
		CommonUtils.log("-------" + keyword + "---------");
		webView.getSettings().setJavaScriptEnabled(true);
		// Unlike the other web screens, this one uses a bare WebChromeClient with no
		// activity-specific wrapper and shows no loading dialog.
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl("http://203.0.113.50");
		webViewClient = new SearchAllWebClient(this, webView);
		webViewClient.init();
		webView.setWebViewClient(webViewClient);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_all_back_iv:
			finish();
			break;
		case R.id.search_all_left:
			try {
				// Calls the page handler named "jscallabck" through the bridge client built in
				// loadPage. The reply goes to a ToastResponseCallback bound to this activity. The
				// JSONObject constructor declares JSONException, which is caught and printed, and
				// then nothing is sent.
				webViewClient.callHandler("jscallabck", new JSONObject("{\"greetingFromObjC\": \"Hi there, JS!\" }"), new ToastResponseCallback(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_all);
		initViews();
		loadPage();
	}
}
