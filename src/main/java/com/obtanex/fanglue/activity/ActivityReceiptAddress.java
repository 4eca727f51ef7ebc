/*
 * Hosts the shipping-address list page in a WebView for the userId from the launching intent, with
 * JavaScript, DOM storage, file access and the app cache enabled. When a screen started for a
 * result returns with request code 123 or 124, it asks the page through the ReceiptAddressWebView
 * bridge to run "refreshShouHuoList"; the two codes differ only in which callback class receives
 * the page's reply. Leaving through the back key or the on-screen back button always sets result
 * code 6 before finishing.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址
 */
public class ActivityReceiptAddress extends BaseActivity implements  OnClickListener {
	 

	private WebView addressWebView;//收货地址：位置编辑
	private  ReceiptAddressWebView addressWebClient ;
	private String addressUrl;
	String userId;
	/**
	 * Raw "intent_data" extra, read in loadAddress.
	 */
	String addressData; 
	Dialog loadingDialog;	
	private void initViews(){
		findViewById(R.id.receipt_address_back_iv).setOnClickListener(this);
		addressWebView = (WebView) findViewById(R.id.receipt_address_webview);
	}
	
	/**
	 * 位置选择
	 */
    public void loadAddress(){
		loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载..." );
		loadingDialog.show();
		Intent intent = getIntent();
		userId= intent.getStringExtra("intent_userid");
		addressData=intent.getStringExtra("intent_data");
		addressUrl = "http://web.shop.example//goodsOrder.html?module=orderForm/shouhuoAddress&userId="+userId;
		CommonUtils.log("---ActivityFillOrder----"+addressUrl+"---------");
        addressWebView.getSettings().setJavaScriptEnabled(true);
        addressWebView.setWebChromeClient(new ReceiptAddressChromeClient(this,new WebChromeClient())); 
		addressWebView.getSettings().setDomStorageEnabled(true);// 添加localStorage支持
       	addressWebView.getSettings().setAllowFileAccess(true);// 设置是否允许WebView使用File协议
        addressWebView.getSettings().setAppCacheEnabled(true);//设置开启
        // All settings are applied before loadUrl, so the first page load already uses them.
        addressWebView.loadUrl(addressUrl);
        addressWebClient =new ReceiptAddressWebView(this, addressWebView);
        addressWebClient.init();
        addressWebView.setWebViewClient(addressWebClient);
	}	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	// Only requestCode is checked; resultCode and data are ignored, so the refresh also runs
    	// when the child screen was cancelled.
    	switch (requestCode) {
		case 123 :
			try {
				// The page receives the string {"data":"1"}.
				JSONObject item=new JSONObject();
				item.put("data", "1");
				addressWebClient.callHandler("refreshShouHuoList", item.toString(), new ReceiptAddressSendCallback(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 124:
			try {
				JSONObject item=new JSONObject();
				item.put("data", "1");
				// Same handler and payload as code 123; only the reply callback differs.
				addressWebClient.callHandler("refreshShouHuoList", item.toString(), new ReceiptAddressSubmitCallback(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
      }
    
	@Override
	public void onBackPressed() {
			 
			// Uses the same custom result code 6 as the on-screen back button, so the caller sees
			// one code for either way out.
			setResult(6,new Intent());
			finish();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.receipt_address_back_iv:
				setResult(6,new Intent());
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
		setContentView(R.layout.activity_receipt_address);
		initViews();
		loadAddress();
	}
	@Override
	protected void onDestroy() {
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss ();
		}
		super.onDestroy();
	}

}
