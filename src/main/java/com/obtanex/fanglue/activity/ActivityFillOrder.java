/*
 * Loads the order-filling web page and feeds results from native sub-screens back into it through
 * named bridge handlers. loadPage records this activity as the static instance, reads the user id,
 * product id and quantity, builds the page URL and installs the chrome client and the bridge
 * client. onActivityResult dispatches on the request code: 1 for choosing an address, 2 for
 * address text, 3 for delivery and freight, 4 for invoice, 5 for coupon. Each case forwards the
 * returned data to the page. onDestroy clears the static instance only if it still points at this
 * activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.model.Product;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFillOrder extends BaseActivity implements View.OnClickListener {

	private WebView webView;
	private String url;
	String userId;
	String productId;
	Dialog loadingDialog;
	String deviceId;
	String productNum;
	/**
	 * Static handle through which other screens can reach the live order page. It is set in
	 * loadPage and cleared in onDestroy.
	 */
	public static ActivityFillOrder instance = null;
	private FillOrderJsBridge webViewClient;

	private void initView() {
		findViewById(R.id.fill_order_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.fill_order_webview);
	}

	public void loadPage() {

		instance = this;
		deviceId = CommonUtils.getDeviceId(this);
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();

		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		productId = intent.getStringExtra("productId");
		productNum = intent.getStringExtra("product_num");

		// Only the encoded user id goes into the URL; the product id and quantity are written to
		// the log line below.
		url = "http://h5.shop.example//goodsOrder.html?module=orderForm/goodsOrder&userId=" + Uri.encode(userId);
		CommonUtils.log(productId + "---ActivityFillOrder----" + url+"---------");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FillOrderChromeClient(this,new WebChromeClient()));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

		webView.loadUrl(url);
        // Created after loadUrl. Every branch of onActivityResult calls through this field.
        webViewClient = new FillOrderJsBridge(this, webView);
        webViewClient.init();
        webView.setWebViewClient(webViewClient);
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                // Within request 1, result code 6 asks the page to reload its address with an
                // empty payload, result code 1 sends the selected address, and any other result
                // does nothing.
                if (resultCode==6){

                    webViewClient.callHandler("goodsOrderAddresss","", new FillOrderLogCallbackSeventh(this));
                }else if(resultCode==1){
                    //选择收货地址
                    if (data != null) {
                        try {
                            // The chosen address comes back as a serialized Product. A different
                            // Serializable type would throw ClassCastException at the cast, and
                            // only JSONException is caught below.
                            Object dataObject = data.getSerializableExtra("intent_data");
                            Product product = (Product) dataObject;
                            // Product getters carry the address fields in a fixed pairing: getId
                            // fills phone, getName fills channelCode, getDescription fills isHost,
                            // and so on down to getCreateTime for mobile. Both sides must keep
                            // this pairing when either changes.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("phone",product.getId());
                            jsonObject.put("channelCode",product.getName());
                            jsonObject.put("postCode",product.getBrand());
                            jsonObject.put("reqDate",product.getPrice());
                            jsonObject.put("id",product.getMarketPrice());
                            jsonObject.put("isHost",product.getDescription());    //否为默认地址
                            jsonObject.put("districtCode",product.getDetail());
                            jsonObject.put("corpCode",product.getImageUrl());
                            jsonObject.put("address",product.getThumbUrl());
                            jsonObject.put("reqTime",product.getCategory());
                            jsonObject.put("name",product.getUnit());
                            jsonObject.put("userId",product.getColor());
                            jsonObject.put("areas",product.getSize());
                            jsonObject.put("transCode",product.getCode());
                            jsonObject.put("corpId",product.getSortOrder());
                            jsonObject.put("mobile",product.getCreateTime() );

                            CommonUtils.log("--------填写订单页面回调选择收货地址-------"+jsonObject.toString());

                            webViewClient.callHandler("android_addresss",jsonObject.toString(), new FillOrderLogCallbackEighth(this));
                        } catch (JSONException e) {
                            // If building the JSON fails, the page is not called at all.
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case 2:
                if (data != null) {
                    String addressInfo = data.getStringExtra("intent_data");
                    // Request 2 passes the returned string unchanged to goodsOrderAddresss, the
                    // same handler used for result code 6.
                    webViewClient.callHandler("goodsOrderAddresss", addressInfo, new FillOrderLogCallbackSixth(this));
                }
                break;
            case 3:
                //配送方式及运费
                if (data != null) {
                    String deliveryInfo = data.getStringExtra("intent_data");
                    // The same delivery string goes to two handlers in this order:
                    // android_payTypems first, then renovateFreight.
                    webViewClient.callHandler("android_payTypems", deliveryInfo, new FillOrderLogCallbackFourth(this));
                    webViewClient.callHandler("renovateFreight",deliveryInfo,new FillOrderLogCallbackFifth(this));
                }
                break;
            case 4:
                //选择发票
                if (data != null) {
                    String taxpayerInfo = data.getStringExtra("intent_data");
                    webViewClient.callHandler("android_receiptTypeTpl", taxpayerInfo, new FillOrderLogCallbackThird(this));
                }
                break;
            case 5:
                // 优惠券
                if (data != null) {
                    String couponInfo = data.getStringExtra("intent_data");
                    // The coupon string is likewise sent twice: android_couponTpl first, then
                    // getCouponValue.
                    webViewClient.callHandler("android_couponTpl", couponInfo, new FillOrderLogCallbackFirst(this));
                    webViewClient.callHandler("getCouponValue", couponInfo, new FillOrderLogCallbackSecond(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
	public void onClick(View view) {
        /** 返回键*/
		switch (view.getId()) {
		case R.id.fill_order_back_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_order);

		initView();
		loadPage();
	}

	@Override
	protected void onDestroy() {
		// The identity check stops the destruction of an older copy from clearing a newer copy's
		// handle.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
