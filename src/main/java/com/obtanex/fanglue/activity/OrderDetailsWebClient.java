/*
 * Bridge WebView client for the order details page. The constructor gives the superclass a logging
 * default handler, calls init(), then registers one handler per message name the page can send.
 * Each handler holds this client and the activity and acts on the activity's dialog, user id and
 * navigation. Load errors stop the WebView and clear its content.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebView;

import com.obtanex.fanglue.js.BridgeWebViewClient;

class OrderDetailsWebClient extends BridgeWebViewClient{

	public OrderDetailsWebClient(ActivityOrderDetails orderDetails,WebView webView) {
		super(webView, new OrderDetailsLogHandler(orderDetails));
		// Set before any handler is built; the handlers reach the activity through this field at
		// call time.
		this.orderDetails = orderDetails;
		init();
		//js调用的Java方法
		registerHandler("hideLoadding", new OrderDetailsHideLoadingHandler(this, orderDetails));
		registerHandler("showLoadding", new OrderDetailsShowLoadingHandler(this, orderDetails));
		registerHandler("onlineSubPay", new PayNowHandler(this, orderDetails)); //立即支付
		registerHandler("reload", new PayNowAckHandler(this, orderDetails));
		registerHandler("insertToCancelOrder", new DeleteOrderHandler(this, orderDetails));//删除订单
		registerHandler("insertToShopCart", new BuyAgainHandler3(this, orderDetails));//再次购买
		registerHandler("insertTozhifuPwd", new ConfirmReceiptDialogHandler(this, orderDetails));//确认收货对话框
		registerHandler("insertTosuccessfulDeal", new ConfirmReceiptHandler2(this, orderDetails));//确认收货
		registerHandler("insertToduopingBask", new EvaluateSunHandler(this, orderDetails));//晒多产品评价
		registerHandler("insertToAppraise", new CommentOpenHandler(this, orderDetails));//产品评价
		// Uses the same name as the line above, so which of the two handlers answers
		// insertToAppraise depends on how registerHandler treats a repeated name.
		registerHandler("insertToAppraise", new CommentOpenAltHandler(this, orderDetails));//产品评价
		registerHandler("insertToExchangeGoods", new ExchangeGoodsHandler(this, orderDetails));//退换货
	}
	final ActivityOrderDetails orderDetails;

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// stopLoading and then clearView leave the view blank; the superclass version of this
		// method is not called.
		view.stopLoading();
		view.clearView();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		return super.shouldOverrideUrlLoading(view, url);
	}
}
