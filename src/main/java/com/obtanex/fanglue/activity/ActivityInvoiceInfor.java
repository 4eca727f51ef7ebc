/*
 * Invoice information screen that loads an order-form web page for the user id from intent_userid.
 * It turns on JavaScript, DOM storage, file access and the app cache before loading, and shows a
 * loading dialog from the start. An InvoiceInfoChromeClient wraps a plain WebChromeClient, and an
 * InvoiceInfoBridgeWebView built with this activity and the WebView is initialised and set as the
 * client after loadUrl. The back icon finishes the activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityInvoiceInfor extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private String userId;
    private InvoiceInfoBridgeWebView webViewClient;
    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_infor);
        initViews();
        initData();
    }

    /**
     * Fills webView, which initData needs, so it runs first.
     */
    private void initViews() {
        findViewById(R.id.invoice_info_back_iv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.invoice_info_webview);

    }

    public void initData() {
        
        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        // This class never dismisses the dialog.
        loadingDialog.show();
        
        userId = getIntent().getStringExtra("intent_userid");
        // Unlike the other help pages this uses the goods order page; the user id is appended as
        // text, e.g. 42 gives ...&userId=42, and a missing extra gives null.
        url = "http://h5.shop.example//goodsOrder.html?module=orderForm/invoice_infor&userId=" + userId;
        CommonUtils.log("---ActivityFillOrder----" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new InvoiceInfoChromeClient(this, new WebChromeClient()));
        // 缓存
        webView.getSettings().setDomStorageEnabled(true); 
        webView.getSettings().setAllowFileAccess(true); 
        // Storage and cache settings are applied before loadUrl, so the first load uses them.
        webView.getSettings().setAppCacheEnabled(true); 
        
        // The bridge is created and set only after the load has begun.
        webView.loadUrl(url);
        webViewClient = new InvoiceInfoBridgeWebView(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_info_back_iv:
                finish();
                break;
        }
    }

}
