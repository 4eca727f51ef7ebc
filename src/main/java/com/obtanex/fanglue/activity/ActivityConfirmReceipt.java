/*
 * Shows a page for one order from a HtmlModel passed in the intent, plus a menu that jumps to the
 * main tabs or to ActivityMyStore. The HtmlModel's leng, order id, product id and type ids are all
 * placed into the page URL. The first three menu items switch MainActivity's tab host through its
 * static fields and repaint all four tab icons and labels, so only the chosen tab looks selected.
 * Each menu item then dismisses the menu and finishes this screen. The screen publishes itself
 * through a static instance, which onDestroy clears only while it still points here.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.model.HtmlModel;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.widget.PopupMenu;

public class ActivityConfirmReceipt extends BaseActivity implements View.OnClickListener
{
    public static ActivityConfirmReceipt instance = null;
    private WebView webView;
    private ReceiptWebClient webViewClient;
    
    private void initViews()
    {
        findViewById(R.id.comfirm_receipt_back_iv).setOnClickListener(this);
        menuButton = (ImageView)findViewById(R.id.comfirm_receipt_menu_iv);
        menuButton.setOnClickListener(this);
        webView = (WebView)findViewById(R.id.comfirm_receipt_webview);
    }
    Dialog loadingDialog;
    HtmlModel orderInfo;
    private String url;
    private HtmlModel orderBean;
    private Intent launchIntent;
    public void initWebView()
    {
        // Published before loading, so other screens such as
        // ActivityComment.finishRelatedActivities can finish this one.
        instance = this;

        loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
        loadingDialog.show();
        launchIntent = getIntent();
        userId = launchIntent.getStringExtra("intent_userid");
        // The intent must carry a HtmlModel under intent_data. A missing extra gives null, and the
        // next line dereferences it.
        orderBean = (HtmlModel)launchIntent.getSerializableExtra("intent_data");
        url = "http://web.shop.example//index.htm?module=ybee/successfulDeal&leng=" + orderBean.getLeng() + "&orderId=" 
        + orderBean.getOrderId() + "&productId=" + orderBean.getProductId() + "&typeIds=" + orderBean.getTypeIds();

        CommonUtils.log("-------" + url + "---------");

        // 设置此属性，可与JavaScript通信
        webView.getSettings().setJavaScriptEnabled(true);
        // Only JavaScript is enabled here. File access, DOM storage and cache are left at their
        // defaults.
        webView.setWebChromeClient(new ReceiptChromeClient(this, new WebChromeClient()));

        webView.loadUrl(url);
        webViewClient = new ReceiptWebClient(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
    }

    String userId;
    private PopupMenu popupMenu;
    private ImageView menuButton;
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.comfirm_receipt_back_iv:
                finish();
                break;
            case R.id.comfirm_receipt_menu_iv:
                // A new PopupMenu is built on every tap. Its four items get this activity as
                // listener, so their clicks come back into this same switch.
                popupMenu = new PopupMenu(this);
                popupMenu.showAt(menuButton);
                popupMenu.findView(R.id.popup_gohome).setOnClickListener(this);
                popupMenu.findView(R.id.popup_classfy).setOnClickListener(this);
                popupMenu.findView(R.id.popup_yongbei).setOnClickListener(this);
                popupMenu.findView(R.id.popup_collection).setOnClickListener(this);
                break;
            case R.id.popup_gohome:
                // Home is selected: its icon and label use the selected look, and the other three
                // are reset, so the previous selection does not stay highlighted.
                MainActivity.tabHost.setCurrentTabByTag("A_TAB");
                MainActivity.homeIcon.setImageResource(R.drawable.f_1);
                MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
                MainActivity.cartIcon.setImageResource(R.drawable.f_33);
                MainActivity.mineIcon.setImageResource(R.drawable.f_44);
                MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
                MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
                // popupMenu is set here, because these cases are reached only from menu items
                // created in the case above.
                if (popupMenu.isShowing())
                {
                    popupMenu.dismiss();
                }
                finish();
                break;
            case R.id.popup_classfy:
                // Same pattern for the second tab: only the classify icon and second label switch
                // to the selected look.
                MainActivity.tabHost.setCurrentTabByTag("B_TAB");
                MainActivity.homeIcon.setImageResource(R.drawable.f_11);
                MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
                MainActivity.cartIcon.setImageResource(R.drawable.f_33);
                MainActivity.mineIcon.setImageResource(R.drawable.f_44);
                MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
                MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
                if (popupMenu.isShowing())
                {
                    popupMenu.dismiss();
                }
                finish();
                break;
            case R.id.popup_yongbei:
                // The fourth tab, "D_TAB", is selected, so the mine icon and fourth label light up
                // while the others reset.
                MainActivity.tabHost.setCurrentTabByTag("D_TAB");
                MainActivity.homeIcon.setImageResource(R.drawable.f_11);
                MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
                MainActivity.cartIcon.setImageResource(R.drawable.f_33);
                MainActivity.mineIcon.setImageResource(R.drawable.f_4);
                MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
                MainActivity.tabText4.setTextColor(MainActivity.selectedColor);
                if (popupMenu.isShowing())
                {
                    popupMenu.dismiss();
                }
                finish();
                break;
            case R.id.popup_collection:
                // Passes userId as intent_data to the store screen, then closes the menu and this
                // screen.
                Intent intent = new Intent(this, ActivityMyStore.class).putExtra("intent_data", userId);//------交易成功，跳转收藏
                startActivity(intent);
                if (popupMenu.isShowing())
                {
                    popupMenu.dismiss();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去title  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receipt);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy()
    {
        // Clears the static field only if it still points here, so a newer instance stays
        // published.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }
  
}
