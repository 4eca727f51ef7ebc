/*
 * Shows the user's coupon list as a web page. initData builds a URL from the intent_userid extra,
 * enables JavaScript, attaches a chrome client and starts loading. It then creates a
 * CouponsWebViewClient, calls its init and installs it. The loading dialog is shown before the
 * page starts loading. The back icon closes the screen and the instructions text opens
 * ActivityUserInfo.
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

/**
 * 优惠券列表页面
 */
public class ActivityMyCoupons extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private String userId;
    Dialog loadingDialog;
    private String url;
    private CouponsWebViewClient webViewClient;

    private void initViews() {
        findViewById(R.id.my_coupons_back_iv).setOnClickListener(this);
        findViewById(R.id.my_coupons_instructions_tv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.my_coupons_webview);
    }

    public void initData() {
        loadingDialog = DialogUtil.createLoadingDialog(ActivityMyCoupons.this, "正在加载...");
        loadingDialog.show();
        Intent intent = getIntent();
        userId = intent.getStringExtra("intent_userid");
        // The user id is appended as the last query parameter. If the extra is missing, string
        // concatenation inserts the literal text "null".
        url = "http://h5.shop.example//index.htm?module=ybee/coupons&status=&userId=" + userId;
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CouponsWebChromeClient(this, new WebChromeClient()));
        webView.loadUrl(url);
        // The client is built around the same WebView and initialized before it is set on that
        // view.
        webViewClient = new CouponsWebViewClient(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_coupons_back_iv:
                finish();
                break;
            case R.id.my_coupons_instructions_tv:
                startActivity(new Intent(this, ActivityUserInfo.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        // Views are looked up first because initData uses webView.
        initViews();
        initData();
    }
}
