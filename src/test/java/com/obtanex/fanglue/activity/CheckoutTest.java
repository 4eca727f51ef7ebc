/*
 * Covers checkout end to end. The fill-order page reads the product data and asks for address,
 * coupon and invoice screens, and each picker's result is handed back and forwarded to the page.
 * The order is then made over HTTP as the page would make it, reported to the app and paid on the
 * submit page. The @After resets the static payment switches, so each test starts unpaid and with
 * WeChat reported absent.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.norvavo.R;
import com.norvavo.wxapi.WXPayEntryActivity;
import com.obtanex.fanglue.model.Product;
import com.obtanex.fanglue.model.ProductResponse;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.testsupport.BackendRule;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The fill-order page with its address, coupon and invoice screens, the order made on
 * submit, and payment through the Alipay and WeChat Pay stand-ins (unpaid, then paid when set).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@After
	public void unpaidAgain() {
		// These switches are static, so without the reset a paid answer would carry into the next
		// test.
		PayTask.setAnswerPaid(false);
		PayReq.setAnswerPaid(false);
		WXAPIFactory.setInstalled(false);
	}

	@Test
	public void fillSubmitAndPay() throws Exception {
		MineTests.logIn("1001");
		// 购物车结算时交给填写订单页面的数据
		Intent settle = new Intent().putExtra("intent_userid", "1001").putExtra("productId", "530")
				.putExtra("product_num", "2");
		ActivityFillOrder fill = Robolectric.buildActivity(ActivityFillOrder.class,
				settle.setClass(RuntimeEnvironment.getApplication(), ActivityFillOrder.class)).setup().get();
		WebView page = (WebView) fill.findViewById(R.id.fill_order_webview);
		// The user id from the intent ends up in the loaded page address.
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("module=orderForm/goodsOrder&userId=1001"));
		Pages.loaded(page);
		// getPid reports the product id given as the productId extra.
		JSONObject products = new JSONObject(Pages.call(page, "getPid", "").getString("responseData"));
		assertEquals("530", products.getString("products"));

		// 收货地址, 优惠券, 发票: 各自的页面选好后交回填写订单页面
		Pages.call(page, "goAddressListEvent", "");
		ActivityReceiptAddress address = MineTests.next(fill, ActivityReceiptAddress.class);
		WebView addressPage = (WebView) address.findViewById(R.id.receipt_address_webview);
		Pages.loaded(addressPage);
		// The address page returns the chosen address row through appCallback.
		Pages.call(addressPage, "appCallback", new JSONObject("{phone:'13800000001',channelCode:'2222',"
				+ "postCode:'518000',reqDate:'',id:'7',isHost:'1',districtCode:'440305',corpCode:'1111',"
				+ "address:'科技园1号',reqTime:'',name:'张三',userId:'1001',areas:'广东 深圳 南山',transCode:'',"
				+ "corpId:1111,mobile:'13800000001'}"));
		handBack(fill, address);
		JSONObject sent = Pages.lastSent(page);
		// The fill page forwards the address under the handler name android_addresss, spelled as
		// the code spells it.
		assertEquals("android_addresss", sent.getString("handlerName"));
		assertEquals("科技园1号", new JSONObject(sent.getString("data")).getString("address"));

		// doCouponsEvent takes the product id as its data.
		Pages.call(page, "doCouponsEvent", "530");
		ActivityCoupons coupons = MineTests.next(fill, ActivityCoupons.class);
		WebView couponsPage = (WebView) coupons.findViewById(R.id.coupons_webview);
		Pages.loaded(couponsPage);
		Pages.call(couponsPage, "doFinishCouponsEvent", "{\"couponId\":\"c5\"}");
		handBack(fill, coupons);
		// The coupon choice comes back to the page as getCouponValue.
		assertEquals("getCouponValue", Pages.lastSent(page).getString("handlerName"));

		Pages.call(page, "doSetBillInfoEvent", "");
		ActivityInvoiceInfor invoice = MineTests.next(fill, ActivityInvoiceInfor.class);
		WebView invoicePage = (WebView) invoice.findViewById(R.id.invoice_info_webview);
		Pages.loaded(invoicePage);
		Pages.call(invoicePage, "doFinishSetBillInfoEvent", "个人");
		handBack(fill, invoice);
		sent = Pages.lastSent(page);
		// The chosen invoice type comes back as android_receiptTypeTpl, with the plain text as its
		// data.
		assertEquals("android_receiptTypeTpl", sent.getString("handlerName"));
		assertEquals("个人", sent.getString("data"));

		// 提交: 页面在服务端下单, 再把结果交给App
		JSONObject order = submitOrder();
		String orderId = order.getString("orderId");
		// A fresh order starts at status 1; status 2 is what a paid notice sets, as checked below.
		assertEquals("1", backend.state().find("orders", "orderId", orderId).getString("status"));
		JSONObject submitted = new JSONObject().put("url", "onlineSub").put("data", order);
		// The url onlineSub in this message is what makes the fill screen finish and start the
		// submit screen read next.
		Pages.call(page, "submitOrderSuccess", submitted);
		assertTrue(fill.isFinishing());
		// Reused for every payment attempt, so each try builds a fresh submit screen for the same
		// order.
		Intent toSubmit = shadowOf(fill).getNextStartedActivity();

		// 支付宝、微信都未付款: 订单仍待支付
		ActivitySubmitOrder submit = pay(toSubmit, "onlineSubPay", order);
		MineTests.await(() -> submit.isFinishing());
		// An unpaid Alipay answer closes the submit screen with this toast.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		pay(toSubmit, "weChatPayment", order);
		// With WeChat reported as not installed, the app only warns, and the status stays 1.
		assertEquals("您未安装微信,请重新选择支付方式.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", backend.state().find("orders", "orderId", orderId).getString("status"));

		// 测试设定支付宝付款成功: 支付宝通知服务端, 订单已付款, 进入交易成功页面
		PayTask.setAnswerPaid(true);
		ActivitySubmitOrder paid = pay(toSubmit, "onlineSubPay", order);
		MineTests.await(() -> paid.isFinishing());
		// The paid notice reaches the backend and moves the order to 2.
		assertEquals("2", backend.state().find("orders", "orderId", orderId).getString("status"));
		Intent success = shadowOf(paid).getNextStartedActivity();
		assertEquals(ActivityTradeSuccess.class.getName(), success.getComponent().getClassName());
		// The trade-success screen receives the order id.
		assertEquals(orderId, success.getStringExtra("orderId"));
	}

	@Test
	public void wechatPayPaidWhenSet() throws Exception {
		MineTests.logIn("1001");
		JSONObject order = submitOrder();
		// Builds the submit screen's intent data directly, without the fill page; the order id is
		// placed in the product's status field.
		ProductResponse made = new ProductResponse();
		made.setOrderUrl("weChatPayment");
		made.setProduct(new Product());
		made.getProduct().setStatus(order.getString("orderId"));
		Intent toSubmit = new Intent(RuntimeEnvironment.getApplication(), ActivitySubmitOrder.class)
				.putExtra("intent_userid", "1001").putExtra("intent_data", made);

		// 测试设定微信已安装且付款成功: 微信支付通知服务端, 回到App的支付结果页面
		WXAPIFactory.setInstalled(true);
		PayReq.setAnswerPaid(true);
		ActivitySubmitOrder submit = pay(toSubmit, "weChatPayment", order);
		// Polled until the order shows 2, since the paid notice arrives outside the test's own
		// steps.
		MineTests.await(() -> "2".equals(backend.state().find("orders", "orderId", order.getString("orderId"))
				.getString("status")));
		// The payment result screen finishes itself and forwards to the trade-success screen.
		WXPayEntryActivity entry = MineTests.next(submit, WXPayEntryActivity.class);
		assertTrue(entry.isFinishing());
		assertEquals(ActivityTradeSuccess.class.getName(),
				shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
	}

	/** The order page's submit, as the page makes it on the stand-in. */
	private static JSONObject submitOrder() throws Exception {
		// Sends the parameters the page would send: two of product 530, address 7, coupon c5 and a
		// URL-encoded invoice title. The order is the reply's data object.
		return new JSONObject(new String(HttpRequester.fetchBytes(
				"http://service.mall.example//bank/dis/prepose.action?transCode=EB201&type=submitOrder&userId=1001"
						+ "&products=530&countIds=2&address=7&coupon=c5&invoice=" + URLEncoder.encode("个人", "UTF-8")),
				StandardCharsets.UTF_8)).getJSONObject("data");
	}

	/** The picking screen finished with its choice: the fill-order screen gets it. */
	private static void handBack(ActivityFillOrder fill, Activity picker) {
		// The picker must already have finished with its result before that result is handed over.
		assertTrue(picker.isFinishing());
		// The result is matched to the picker's own intent, so the fill screen's onActivityResult
		// receives it under the right request.
		shadowOf(fill).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	/** The submit page loads and its pay button sends the order's pay data. */
	private static ActivitySubmitOrder pay(Intent toSubmit, String handler, JSONObject order) throws Exception {
		ActivitySubmitOrder submit = Robolectric.buildActivity(ActivitySubmitOrder.class, toSubmit).setup().get();
		WebView page = (WebView) submit.findViewById(R.id.submit_order_webview);
		// The submit page address carries the user id.
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("&userId=1001"));
		Pages.loaded(page);
		// The pay data copies the order's fields and adds a fixed local address as bingIp.
		JSONObject payData = new JSONObject().put("out_context", order.getString("out_context"))
				.put("despostid", order.getString("despostid")).put("totalMoney", order.getString("totalMoney"))
				.put("orderId", order.getString("orderId")).put("bingIp", "127.0.0.1");
		Pages.call(page, handler, payData);
		MineTests.await(() -> true);
		return submit;
	}
}
