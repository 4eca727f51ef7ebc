/*
 * Walks the add-address flow. The page's bridge asks for a region, and the region screen loads its
 * district list. The test then picks on the wheels, types a street and hands the result back, so
 * the bridge sends refreshData to the page. Finally the page finishes the screen with the address
 * id as its result.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.testsupport.BackendRule;
import com.obtanex.fanglue.widget.wheel.WheelView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** A new address, its region chosen on the wheels (MB003), handed to the address page. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * Prefix of each script the native side evaluates to deliver a message; parsing cuts it and
	 * the last two characters off to leave the JSON.
	 */
	private static final String SEND = "WebViewJavascriptBridge._handleMessageFromNative(";

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void addAddressWithRegion() throws Exception {
		MineTests.logIn("1001");
		UILApplication.districts = null; // 新启动: 地区列表 (MB003) 还没取过, 选择页自己取

		Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityAddNewAddress.class)
				.putExtra("intent_userid", "1001").putExtra("intent_start_activity", true);
		ActivityAddNewAddress add = Robolectric.buildActivity(ActivityAddNewAddress.class, start).setup().get();
		WebView webView = (WebView) add.findViewById(R.id.add_address_webview);
		ShadowWebView web = shadowOf(webView);
		assertTrue(web.getLastLoadedUrl().endsWith("newAddress&userId=1001"));
		WebViewClient client = web.getWebViewClient();
		// Reports the page as loaded before any bridge traffic, as a running WebView would.
		client.onPageFinished(webView, web.getLastLoadedUrl());

		JSONObject reply = pageSends(webView, client,
				"[{\"handlerName\":\"doChooseAddressEvent\",\"data\":\"setArea\",\"callbackId\":\"cb_1\"}]");
		// The handler answers "0" at once; the chosen region arrives later through refreshData.
		assertEquals("0", reply.getString("responseData"));
		ShadowActivity shadow = shadowOf(add);
		Intent choose = shadow.getNextStartedActivityForResult().intent;
		ActivityRegionSelection region = Robolectric.buildActivity(ActivityRegionSelection.class, choose).setup().get();
		// Polls until the fetched districts are cached and the loading dialog is closed, so the
		// wheels have their adapters before they are set.
		MineTests.await(() -> UILApplication.districts != null && !region.loadingDialog.isShowing());
		((WheelView) region.findViewById(R.id.select_id_province)).setCurrentItem(1);
		((WheelView) region.findViewById(R.id.select_id_city)).setCurrentItem(1);
		((WheelView) region.findViewById(R.id.select_id_province)).setCurrentItem(0); // 城市更少的省
		((EditText) region.findViewById(R.id.select_input_box_et)).setText("科技园1号");
		// The expected values below show the city and district wheels back at their first entries
		// after the province changed from 1 to 0.
		region.findViewById(R.id.select_determine_tv).performClick();
		assertTrue(region.isFinishing());
		// Robolectric does not deliver results by itself; receiveResult passes the region screen's
		// code and intent to the add screen's onActivityResult.
		shadow.receiveResult(choose, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());

		String sent = web.getLastEvaluatedJavascript();
		JSONObject message = new JSONObject(sent.substring(SEND.length(), sent.length() - 2));
		assertEquals("refreshData", message.getString("handlerName"));
		JSONObject data = new JSONObject(message.getString("data"));
		assertEquals("setArea", data.getString("callback"));
		assertEquals("北京市北京市东城区", data.getJSONObject("data").getString("areaPlace"));
		assertEquals("110101", data.getJSONObject("data").getString("areaId"));
		assertEquals("科技园1号", data.getJSONObject("data").getString("areaInfoPlace"));

		pageSends(webView, client,
				"[{\"handlerName\":\"doFinishAddNewAddressEvent\",\"data\":\"{\\\"addressId\\\":9}\",\"callbackId\":\"cb_2\"}]");
		// The finish handler closes the screen with RESULT_OK and passes its data string through
		// unchanged as intent_data.
		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("{\"addressId\":9}", shadow.getResultIntent().getStringExtra("intent_data"));
	}

	/** The page's script navigates to the bridge URL; the bridge fetches the queue the page hands over. */
	private static JSONObject pageSends(WebView webView, WebViewClient client, String queue) throws Exception {
		ShadowWebView shadow = shadowOf(webView);
		// The bridge must claim the queue URL; it then evaluates a script to fetch the queue,
		// whose callback is given the page's queue JSON.
		assertTrue(client.shouldOverrideUrlLoading(webView, "fanglue://__QUEUE_MESSAGE__"));
		shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(queue);
		String script = shadow.getLastEvaluatedJavascript();
		// The reply, if any, is the last evaluated script; null is returned when that script is
		// not a message send.
		return script.startsWith(SEND) ? new JSONObject(script.substring(SEND.length(), script.length() - 2)) : null;
	}
}
