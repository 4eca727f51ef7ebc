/*
 * Shows a web page of ordered goods for the user id passed in the intent, with a back button as
 * the only native control. onCreate binds the views, then initWebView shows a loading dialog,
 * enables JavaScript, file access, DOM storage and app cache, loads the page and attaches the
 * chrome and web clients, each given this activity. A static instance lets other screens finish
 * this one.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityCommodityList extends BaseActivity implements View.OnClickListener
{
    public static ActivityCommodityList instance = null;
    private WebView webView;
    private CommodityWebClient webViewClient;
    
    private void initViews()
    {
        findViewById(R.id.commodity_list_back_iv).setOnClickListener(this);
        webView = (WebView)findViewById(R.id.commodity_list_webview);
    }
    String userId;
    String productIds;
    Dialog loadingDialog;
    private String url;
    public void initWebView()
    {
        instance = this;

        loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
        loadingDialog.show();
        Intent intent = getIntent();
        userId = intent.getStringExtra("intent_userid");
        // productIds is read, but the page URL uses only userId.
        productIds = intent.getStringExtra("intent_data");

        url = "http://web.shop.example//goodsOrder.html?module=orderForm/goodsBill&userId=" + userId;
        CommonUtils.log("---ActivityCommodityList----" + url + "---------");

        // 设置此属性，可与JavaScript通信
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CommodityChromeClient(this, new WebChromeClient()));

        // 设置可以访问文件
        webView.getSettings().setAllowFileAccess(true);
        // 开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // 开启Application Caches功能
        webView.getSettings().setAppCacheEnabled(true);

        webView.loadUrl(url);
        webViewClient = new CommodityWebClient(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.commodity_list_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去title  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The guard stops an older instance's onDestroy from clearing a newer screen that has
        // already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
