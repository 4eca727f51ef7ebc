/*
 * Help center screen that loads one fixed web page in a WebView with JavaScript enabled and a
 * loading dialog shown from the start. initData attaches a HelpCenterChromeClient that wraps a
 * plain WebChromeClient, and a HelpCenterBridge that is given both this activity and the WebView
 * and is initialised before it is set as the view's client. The back icon finishes the activity.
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

public class ActivityHelpCenter extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private HelpCenterBridge webViewClient;

    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        initViews();
        initData();
    }

    /**
     * Must run before initData, which uses the webView field found here.
     */
    private void initViews() {
        findViewById(R.id.help_center_back_iv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.help_center_webview);
    }

    public void initData() {
        loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
        // Shown before the page starts loading; this class never dismisses it.
        loadingDialog.show();
        url = "http://h5.shop.example//index.htm?module=ybee/helpCenter";
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new HelpCenterChromeClient(this, new WebChromeClient()));
        // Loading starts before the bridge is created and set as the WebViewClient, so the bridge
        // is attached after the load has begun.
        webView.loadUrl(url);
        webViewClient = new HelpCenterBridge(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_center_back_iv:
                finish();
                break;
        }
    }

}
