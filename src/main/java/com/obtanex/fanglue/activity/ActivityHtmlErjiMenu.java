/*
 * Web-backed menu screen that loads a fixed page with JavaScript, DOM storage, file access and the
 * app cache turned on, under a title optionally passed in intent_title. A loading dialog is shown
 * first. An ErjiMenuChromeClient wraps a plain WebChromeClient, and an ErjiMenuBridgeWebView built
 * with this activity and the WebView is initialised and set as the client after loadUrl. The back
 * icon finishes the activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityHtmlErjiMenu extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private String title;
    private ErjiMenuBridgeWebView webViewClient;
    private TextView titleTv;

    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_erji_menu);
        initViews();
        initData();
    }


    /**
     * Fills webView and titleTv for initData, so the call order in onCreate matters.
     */
    private void initViews() {
        findViewById(R.id.erji_menu_back_iv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.erji_menu_webview);
        titleTv = (TextView) findViewById(R.id.erji_menu_title_iv);

    }

    public void initData() {
        
        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        // This class never dismisses the dialog.
        loadingDialog.show();
        
        title = getIntent().getStringExtra("intent_title");
        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        url = "http://h5.shop.example//index.htm?module=ybee/erjiiphoeMemberHelp";
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ErjiMenuChromeClient(this, new WebChromeClient()));
        // 缓存
        webView.getSettings().setDomStorageEnabled(true); 
        // These settings are applied before loadUrl, so the first load already uses them.
        webView.getSettings().setAllowFileAccess(true); 
        webView.getSettings().setAppCacheEnabled(true); 
        
        // The bridge is created and installed only after this load has started.
        webView.loadUrl(url);
        webViewClient = new ErjiMenuBridgeWebView(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
        
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erji_menu_back_iv:
                finish();
                break;
        }
    }

}
