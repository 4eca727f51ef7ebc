/*
 * Screen for more points content, which loads a web page for the user id from intent_userid with
 * JavaScript enabled and a loading dialog shown from the start. An IntegralMoreChromeClient wraps
 * a plain WebChromeClient, and an IntegralMoreBridgeWebView built with this activity and the
 * WebView is initialised and set as the client after loading starts. The back icon finishes the
 * activity.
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

public class ActivityIntegralMore extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private IntegralMoreBridgeWebView webViewClient;
    private String userId;
    
    Dialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_more);
        initViews();
        initData();
    }

    /**
     * Must run before initData, which relies on webView.
     */
    private void initViews() {
        findViewById(R.id.integral_more_back_iv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.integral_more_webview);

    }

    public void initData() {

        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        // This class never dismisses the dialog.
        loadingDialog.show();

        userId = getIntent().getStringExtra("intent_userid");
        // Same parameter shape as the points page, e.g. user 42 gives ...&userId=42, and a missing
        // extra gives the text null.
        url = "http://h5.shop.example//index.htm?module=ybee/integralMore&userId=" + userId;

        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new IntegralMoreChromeClient(this, new WebChromeClient()));
        // The bridge below is attached only after this load has started.
        webView.loadUrl(url);
        webViewClient = new IntegralMoreBridgeWebView(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integral_more_back_iv:
                finish();
                break;
        }
    }

}
