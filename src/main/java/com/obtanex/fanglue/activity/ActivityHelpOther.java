/*
 * Help screen for a single channel, which loads a web page whose URL carries the channel id from
 * the intent and whose title comes from intent_title. It turns on JavaScript, DOM storage, file
 * access and the app cache before loading. A HelpOtherChromeClient wraps a plain WebChromeClient,
 * and a HelpOtherBridge built with this activity and the WebView is initialised and set as the
 * client after the load starts. The back icon finishes the activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityHelpOther extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private String title;
    /**
     * Read from the extra intent_data; an absent extra gives -1.
     */
    private int channelId;
    private TextView titleTv;
    private HelpOtherBridge webViewClient;
    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_other);
        initViews();
        initData();
    }

    private void initViews() {
        findViewById(R.id.help_other_back_iv).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.help_other_title);
        webView = (WebView) findViewById(R.id.help_other_webview);
    }

    public void initData() {
        
        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        // Shown before any loading; this class never dismisses it.
        loadingDialog.show();
        
        Intent intent = getIntent();
        title = intent.getStringExtra("intent_title");
        channelId = intent.getIntExtra("intent_data",-1);

        // Set without an empty check, so a missing title extra shows no text rather than the
        // layout default.
        titleTv.setText(title);
        // The channel id is appended as text, e.g. 5 gives ...&channelId=5 and a missing extra
        // gives ...&channelId=-1.
        url = "http://h5.shop.example//index.htm?module=ybee/iphoeMemberHelp&channelId=" + channelId;
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new HelpOtherChromeClient(this, new WebChromeClient()));
        // 缓存
        webView.getSettings().setDomStorageEnabled(true); 
        // The storage and cache settings are applied before loadUrl so that the first load already
        // uses them.
        webView.getSettings().setAllowFileAccess(true); 
        webView.getSettings().setAppCacheEnabled(true); 
        
        // The bridge below is created and set only after this load has started.
        webView.loadUrl(url);
        webViewClient = new HelpOtherBridge(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_other_back_iv:
                finish();
                break;
        }
    }

}
