/*
 * Shows the user's evaluations as a web page and toggles an edit mode through a JavaScript bridge.
 * onCreate sets up the chrome client. Each onResume resets edit mode, reloads the page and
 * installs a fresh EvaluateWebViewClient, so onClick always talks to the client made on the latest
 * resume. Clicking the edit text flips editing, calls the matching JavaScript handler with a fixed
 * JSON payload, and updates the label.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评价页
 */
public class ActivityMyEvaluate extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    Dialog loadingDialog;
    String userId;
    private String url;
    /**
     * True while in edit mode. The label shows 完成 when true and 编辑 when false.
     */
    private boolean editing;
    private TextView editTv;
    private EvaluateWebViewClient webViewClient;

    private void initViews() {
        findViewById(R.id.my_evaluate_back_iv).setOnClickListener(this);
        editTv = (TextView) findViewById(R.id.my_evaluate_edit_tv);
        editTv.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.my_evaluate_webview);
    }

    public void initData() {
        loadingDialog = DialogUtil.createLoadingDialog(ActivityMyEvaluate.this, "正在加载...");
        loadingDialog.show();
        Intent intent = getIntent();
        userId = intent.getStringExtra("intent_userid");
        url = "http://h5.shop.example//index.htm?module=ybee/myEvaluation&userId=" + userId;
        CommonUtils.log("-------" + url + "---------");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new EvaluateWebChromeClient(this, new WebChromeClient()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_evaluate_back_iv:
                finish();
                break;
            case R.id.my_evaluate_edit_tv:
                if (editing) {
                    editing = false;
                    try {
                        // The payload is a constant literal, so the JSONException branch only
                        // matters if that literal is malformed.
                        webViewClient.callHandler("getAssessFinish", new JSONObject("{\"greetingFromObjC\": \"Hi there, JS!\" }"), new EvaluateMenuHandler(this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Example: after a resume editing is false, so the first tap sets it true,
                    // calls getAssessEditor and changes the label to 完成. A second tap calls
                    // getAssessFinish and restores 编辑.
                    editing = true;
                    try {
                        webViewClient.callHandler("getAssessEditor", new JSONObject("{\"greetingFromObjC\": \"Hi there, JS!\" }"), new EvaluateMenuChangeHandler(this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The label follows the new value of editing, set after the bridge call has been
                // made.
                if (!editing) {
                    editTv.setText("编辑");
                } else {
                    editTv.setText("完成");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here keeps the flag and the label in step once the page is reloaded below.
        editing = false;
        editTv.setText("编辑");
        webView.loadUrl(url);
        // A new client replaces the previous one on every resume. It must exist before any edit
        // click, because onClick calls into it.
        webViewClient = new EvaluateWebViewClient(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }
}
