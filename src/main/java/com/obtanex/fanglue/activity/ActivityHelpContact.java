/*
 * Contact help screen that loads a fixed web page in a WebView with JavaScript enabled, under a
 * title optionally passed in the extra intent_title. A loading dialog is shown when initData
 * starts. A HelpContactChromeClient wraps a plain WebChromeClient, and a HelpContactBridge built
 * with this activity and the WebView is initialised and then installed as the view's client. The
 * back icon finishes the activity.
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

public class ActivityHelpContact extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private String title;

    private HelpContactBridge webViewClient;
    private TextView titleTv;

    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_contact);
        initViews();
        initData();
    }

    /**
     * Fills webView and titleTv, which initData uses, so it must run first.
     */
    private void initViews() {
        findViewById(R.id.help_contact_back_iv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.help_contact_webview);
        titleTv = (TextView) findViewById(R.id.help_contact_title_iv);
    }

    public void initData() {

        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载...");
        // This class never dismisses the dialog once it is shown.
        loadingDialog.show();
        
        title = getIntent().getStringExtra("intent_title");
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        url = "http://h5.shop.example//index.htm?module=ybee/iphoneMemberAbout";
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new HelpContactChromeClient(this, new WebChromeClient()));
        // The page begins loading before the bridge is initialised and set, so the bridge takes
        // over once the load is already under way.
        webView.loadUrl(url);
        webViewClient = new HelpContactBridge(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_contact_back_iv:
                finish();
                break;
        }
    }

}
