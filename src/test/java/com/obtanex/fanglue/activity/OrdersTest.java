/*
 * Seeds user 1001 with a pay password and one order in status '2' holding two units of product
 * 530, then goes from Mine's to-be-received entry into the order list WebView. The WebView runs no
 * script, so Pages plays the page's side of the JS bridge: it sends handler calls and reads back
 * the last message the bridge evaluated. The test checks that a wrong pay password brings up a
 * refusal dialog, that the right one answers the page, that the logistics page gets the order id,
 * and that buying again puts product 530 in the cart and moves to the cart tab.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders list by state from Mine, confirming receipt with the pay password (a wrong
 * one refused), buy again into the cart, and the logistics page of the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void ordersReceiptBuyAgainLogistics() throws Exception {
		// The backend answers requests on other threads, so seeding holds the state's lock to keep
		// a request from reading half-written data.
		synchronized (backend.state()) {
			backend.state().find("users", "userId", "1001").put("payPwd", "123456");
			// Status '2' falls in the list's status=2,3 filter, so this single order gives the
			// to-be-received badge its count of 1.
			backend.state().add("orders", new JSONObject("{orderId:1,userId:'1001',status:'2',totalMoney:'598.00',"
					+ "despostid:'D1',items:[{productId:530,num:2,price:'299.00'}]}"));
		}
		MineTests.logIn("1001");
		// MainActivity is built first because the end of the test reads the static
		// MainActivity.tabHost.
		Robolectric.buildActivity(MainActivity.class).setup();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// The badge only becomes visible once the count has come back, so its visibility is the
		// signal that loading is done.
		MineTests.await(() -> mine.pointReceivedText.getVisibility() == View.VISIBLE);
		assertEquals("1", mine.pointReceivedText.getText().toString().trim());

		mine.findViewById(R.id.mine_to_be_received).performClick();
		ActivityCheckAllOrder orders = MineTests.next(mine, ActivityCheckAllOrder.class);
		WebView page = (WebView) orders.findViewById(R.id.check_allorder_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("myOrderall&userId=1001&status=2,3"));
		// Fires onPageFinished so the bridge client is ready before any handler call goes through
		// it.
		Pages.loaded(page);

		// 确认收货: 支付密码错误时拒绝, 正确时答复页面
		assertEquals(null, receipt(page, "654321"));
		// The latest dialog is the refusal shown for the wrong password.
		TextView refused = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message_tv);
		assertEquals("密码错误", refused.getText().toString());
		assertEquals("888", receipt(page, "123456"));

		// 物流信息
		Pages.call(page, "onImageClick", "{\"tKey\":\"20\",\"orderId\":\"1\",\"id\":\"7\"}");
		// A condition that always holds just idles the main looper once, so the posted start of
		// the logistics screen runs.
		MineTests.await(() -> true);
		LogisticActivity logistic = MineTests.next(orders, LogisticActivity.class);
		WebView logisticPage = (WebView) logistic.findViewById(R.id.webView);
		assertTrue(shadowOf(logisticPage).getLastLoadedUrl().endsWith("module=ybee/logisticInfo"));
		Pages.loaded(logisticPage);
		// The getOrderId answer carries the orderId taken from the tapped item's data
		// ("orderId":"1").
		JSONObject ids = Pages.call(logisticPage, "getOrderId", "").getJSONObject("responseData");
		assertEquals(1, ids.getInt("orderId"));

		// 再买一次: 商品回到购物车
		Pages.call(page, "insertToShopCart", "530");
		// Buying again finishes the order list once the cart call returns; waiting for that keeps
		// the cart check from racing the request.
		MineTests.await(() -> orders.isFinishing());
		assertNotNull(backend.state().find("carts", "owner", "u:1001"));
		// "C_TAB" being current shows the app moved to the cart tab.
		assertEquals("C_TAB", MainActivity.tabHost.getCurrentTabTag());
	}

	/** The page asks the pay password; the answer the page got, or null. */
	private static String receipt(WebView page, String password) throws Exception {
		// The handler opens the password dialog; the helper types the password, confirms, waits
		// for the shared instance's loading dialog to close, and returns responseData only when
		// the last script sent is the reply to cb_insertTozhifuPwd. A refused password leaves no
		// such reply, so the result is null.
		Pages.call(page, "insertTozhifuPwd", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MineTests.await(() -> !ActivityCheckAllOrder.instance.loadingDialog.isShowing());
		JSONObject sent = Pages.lastSent(page);
		return sent != null && "cb_insertTozhifuPwd".equals(sent.optString("responseId"))
				? sent.getString("responseData") : null;
	}
}
