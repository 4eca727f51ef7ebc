/*
 * Shows an order form page in a WebView and connects it to native payment. initData reads the user
 * id, a ProductResponse and a source tag from the Intent. It picks the title and payType from
 * markers in the order path, then loads that path into an H5 page whose WebViewClient is
 * SubmitOrderWebView. onCreate then creates a PaymentHelper and registers the WeChat API.
 * buildOrderParams, getSignType and sign assemble and sign a key=value order string. onResume and
 * onActivityResult push events back into the page through bridgeClient.callHandler.
 */
package com.obtanex.fanglue.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.PaymentHelper;
import com.obtanex.fanglue.model.ProductResponse;
import com.obtanex.fanglue.sign.SignUtils;

/**
 * 提交订单页面
 *
 */
public class ActivitySubmitOrder extends BaseActivity implements OnClickListener {
	/**
	 * Static pointer to the live screen; onDestroy clears it only while it is unchanged.
	 */
	public static ActivitySubmitOrder instance = null;
	/**
	 * Set to false in onCreate. If anything sets it to true before the next resume, onResume asks
	 * the page to refresh.
	 */
	public static boolean needRefresh;
	private WebView webView;
	Dialog loadingDialog;
	private TextView titleTv;
	private String orderUrl;
	String userId, orderNo, outContext, totalMoney, payInfo, paySign, payResult, payMessage;
	String orderId, despostId, bingIp;
	PaymentHelper paymentHelper;
	IWXAPI wxApi;
	private SubmitOrderWebView bridgeClient;
	ProductResponse orderInfo;
	private String orderSource;
	/**
	 * "1" for instalment orders and "0" for the other three recognised paths. It stays empty if
	 * the path matches none of them.
	 */
	String payType="";

	private void initView() {
		findViewById(R.id.submit_order_back_iv).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.submit_order_webview);
		findViewById(R.id.submit_order_menu_tv).setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.submit_order_title_tv);
	}

	/**
	 * 拼接支付宝订单信息
	 */
	final String buildOrderParams(final String conId, final String name,
			final String price, final String orderId) {
		// Every value is wrapped in double quotes and the pairs are joined with &, for example
		// out_trade_no="A1"&total_fee="0.01". The local orderInfo string hides the field, so the
		// subject reads the field's product name through this.orderInfo.
		String orderInfo = "partner=" + "\"" + UILApplication.l + "\"";
		orderInfo += "&seller_id=" + "\"" + UILApplication.k + "\"";
		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";
		orderInfo += "&subject=\"" + this.orderInfo.getProduct().getName() + "\"";
		orderInfo += "&body=\"" + name + "\"";
		orderInfo += "&total_fee=\"" + price + "\"";
		orderInfo += "&notify_url=\""
				+ "http://service.shop.example//appNotify_url.jsp" + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	final String getSignType() {
		// Names RSA as the signature type, as a separate fragment next to the signed order string.
		return "sign_type=\"RSA\"";
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	final String sign(final String content) {
		// Signs the whole string produced by buildOrderParams, using the UILApplication.m value.
		return SignUtils.sign(content, UILApplication.m);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new SubmitOrderHandler(this);

	public void initData() {
		instance = this;
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		Intent intent = getIntent();
		userId = intent.getStringExtra("intent_userid");
		// The extra must be present, because getOrderUrl is called on it right away.
		orderInfo = (ProductResponse) intent.getSerializableExtra("intent_data");
		orderSource = intent.getStringExtra("intent_data1");
		String orderPath = orderInfo.getOrderUrl();

		// The markers are tested in order, so a path containing two of them takes the first match.
		// An unrecognised path still loads, with the layout's default title and an empty payType.
		if (!TextUtils.isEmpty(orderPath)) {
			if (orderPath.contains("fenqiOrder")) { // 分期订单
				titleTv.setText("分期");
				payType = "1";
			} else if (orderPath.contains("submitOrder")) { // 货到付款订单
				titleTv.setText("货到付款");
				payType = "0";
			} else if (orderPath.contains("onlineSub")) { // 在线支付订单
				titleTv.setText("在线支付");
				payType = "0";
			}else if (orderPath.contains("weChatPayment")) { // 微信支付订单
				titleTv.setText("微信支付");
				payType = "0";
			}
			// orderPath is placed unencoded after module=orderForm/, followed by &userId= and the
			// user id.
			orderUrl="http://h5.shop.example//goodsOrder.html?module=orderForm/"+orderPath+"&userId="+userId;
			CommonUtils.log("---ActivitySubmitOrder----"+orderUrl+"---------");
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new SubmitOrderChromeClient(this,new WebChromeClient()));
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setAppCacheEnabled(true);
			webView.loadUrl(orderUrl);
			
			// bridgeClient exists only when orderPath is non-empty, and onResume and
			// onActivityResult both call through it. It is created and initialised after loadUrl,
			// then installed.
			bridgeClient = new SubmitOrderWebView(this, webView);
			bridgeClient.init();
			webView.setWebViewClient(bridgeClient);
		} else {
			CommonUtils.logWarning("ActivitySubmitOrder:解析提交订单出错,请联系Html人员!");
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order);
		initView();
		initData();
		// Cleared after initData, so the first onResume of a new screen does not send pageRefresh.
		needRefresh = false;
		paymentHelper = new PaymentHelper(this);
		// Registers the WeChat API with the same UILApplication.b value used to create it.
		wxApi = WXAPIFactory.createWXAPI(this, UILApplication.b, false);
		wxApi.registerApp(UILApplication.b);
	}

	@Override
	protected void onResume() {
		if(needRefresh){
			bridgeClient.callHandler("pageRefresh", "", new SubmitOrderLogCallback(this));
		}
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 处理带返回值的activity
		switch (requestCode) {
		case 1:
			if (data != null) {
				String data1 = data.getStringExtra("intent_data");
				// The string in intent_data is passed unchanged to the page's
				// android_selZitiPlaceTpl handler; resultCode is not checked.
				bridgeClient.callHandler("android_selZitiPlaceTpl", data1, new SubmitOrderLogCallbackAlt(this));
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// The back key and the back icon both hand off to ActivityCloser instead of finishing only
		// this screen.
		ActivityCloser.closeActivities(ActivitySubmitOrder.this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_order_back_iv:
			ActivityCloser.closeActivities(ActivitySubmitOrder.this);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
