/*
 * Loads the address-editing web page in a WebView and passes the result of a native area picker
 * back to it. onCreate binds the back button and the WebView, then calls loadPage. loadPage shows
 * a loading dialog, reads the user id and address data from the launch intent, builds the page URL
 * and installs the chrome client and the bridge client. When an activity started with request code
 * 1 returns, onActivityResult packs the chosen area into JSON and calls the page's refreshData
 * handler through the bridge client, so loadPage must have run first.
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

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEditAddress extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	private String userId;
	/**
	 * Raw address text from the launching intent under "intent_data"; the field is
	 * package-visible.
	 */
	String addressData;
	Dialog loadingDialog;
	/**
	 * Sent back under the "callback" key with every refreshData call. It is not assigned anywhere
	 * in this class, so it holds whatever other code in the package sets, null by default.
	 */
	String callbackName;
	private EditAddressWebView webViewClient;

	private void initViews() {
		findViewById(R.id.edit_address_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.edit_address_webview);
	}

	public void loadPage() {

        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        loadingDialog.show();

        Intent intent=getIntent();
        userId=intent.getStringExtra("intent_userid");
        addressData=intent.getStringExtra("intent_data");

        // The user id goes through Uri.encode so characters such as & or = in it stay inside the
        // userId parameter.
        url="http://h5.shop.example//goodsOrder.html?module=orderForm/setAddress&userId="+ Uri.encode(userId);
		CommonUtils.log("---ActivityAddNewAddress----" + url+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new EditAddressChromeClient(this,new WebChromeClient()));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

		webView.loadUrl(url);
        // The bridge client is built after loadUrl is issued. onActivityResult calls through this
        // field, so no result may be handled before loadPage has run.
        webViewClient = new EditAddressWebView(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                if (data!=null){
                    String areaId=data.getStringExtra("intent_areaId");
                    // A missing district id arrives as -1 and is forwarded to the page unchanged.
                    int districtId=data.getIntExtra("intent_district_id",-1);
                    String areaPlace = data.getStringExtra("intent_up");
                    String areaInfoPlace=data.getStringExtra("intent_down");
                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("areaId",areaId);
                        jsonObject2.put("districtId",districtId);
                        jsonObject2.put("areaPlace",areaPlace);
                        jsonObject2.put("areaInfoPlace",areaInfoPlace);
                        // Final payload shape: {"data": {areaId, districtId, areaPlace,
                        // areaInfoPlace}, "callback": callbackName}. putOpt leaves a key out when
                        // its value is null instead of throwing.
                        jsonObject.putOpt("data",jsonObject2);
                        jsonObject.put("callback",callbackName);
                        webViewClient.callHandler("refreshData",jsonObject.toString(),new EditAddressSentCallback(this));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.edit_address_back_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);

		initViews();

		loadPage();
	}
}
