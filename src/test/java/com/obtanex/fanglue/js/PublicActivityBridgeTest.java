/*
 * Tests PublicActivity's WebView JavaScript bridge without a real page. A user is stored in the
 * local table, the activity loads the given URL, and onPageFinished must inject script that refers
 * to _fetchQueue. pageSends plays the page's part: it has the WebViewClient handle the bridge's
 * queue URL and hands the queue text to the evaluateJavascript callback. It then parses the reply
 * the bridge sends through _handleMessageFromNative. The cases cover getUserInfo, a queue
 * delivered as a quoted JSON string, an unknown handler's default reply, and closeActivity
 * finishing the activity.
 */
package com.obtanex.fanglue.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvavo.R;
import com.obtanex.fanglue.activity.PublicActivity;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * PublicActivity loads its URL; page messages reach its handlers through the bridge's custom-scheme
 * URL and the queue it fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicActivityBridgeTest {

	/**
	 * Prefix of the script the bridge evaluates to answer the page; the JSON reply follows it.
	 */
	private static final String SEND = "WebViewJavascriptBridge._handleMessageFromNative(";

	@Test
	public void pageMessagesReachTheHandlers() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		RequestResult user = new RequestResult();
		user.setUserId("u1001");
		user.setUserName("zhangsan");
		// getUserInfo replies with this stored user, so its id and name are checked in the reply.
		UserDao.getInstance(app).insert("table_userinfo", user);

		String url = "http://h5.norvavo.com/app/notice.html";
		PublicActivity activity = Robolectric.buildActivity(PublicActivity.class,
				new Intent(app, PublicActivity.class).putExtra("url", url)).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		ShadowWebView shadow = Shadows.shadowOf(webView);
		assertEquals(url, shadow.getLastLoadedUrl());
		WebViewClient client = shadow.getWebViewClient();
		client.onPageFinished(webView, url);
		// Only the injected script's reference to _fetchQueue is checked.
		assertTrue(shadow.getLastEvaluatedJavascript().contains("_fetchQueue"));

		JSONObject reply = pageSends(webView, client,
				"[{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_1\"}]");
		assertEquals("cb_1", reply.getString("responseId"));
		JSONObject userJson = new JSONObject(reply.getString("responseData"));
		assertEquals("u1001", userJson.getString("userId"));
		assertEquals("zhangsan", userJson.getString("userName"));

		// 页面自带的桥把队列作为JSON文本交回, WebView再把它作为字符串给出
		reply = pageSends(webView, client, JSONObject.quote(
				"[{\"handlerName\":\"noSuchHandler\",\"data\":\"他说\\\"好\\\"\",\"callbackId\":\"cb_q\"}]"));
		assertEquals("cb_q", reply.getString("responseId"));

		reply = pageSends(webView, client,
				"[{\"handlerName\":\"noSuchHandler\",\"data\":\"hi\",\"callbackId\":\"cb_2\"}]");
		assertEquals("cb_2", reply.getString("responseId"));
		// An unknown handler still answers its callback, with a fixed default text.
		assertEquals("Response for message from ObjC!", reply.getString("responseData"));

		pageSends(webView, client, "[{\"handlerName\":\"closeActivity\",\"callbackId\":\"cb_3\"}]");
		// Idling the main looper runs any work the handler posted, before finishing is checked.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/** The page's script navigates to the bridge URL; the bridge fetches the queue the page hands over. */
	private JSONObject pageSends(WebView webView, WebViewClient client, String queue) throws Exception {
		ShadowWebView shadow = Shadows.shadowOf(webView);
		// Returning true means the client consumed the bridge URL rather than loading it, and it
		// must then ask the page for its queue.
		assertTrue(client.shouldOverrideUrlLoading(webView, "fanglue://__QUEUE_MESSAGE__"));
		assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());
		shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(queue);
		String script = shadow.getLastEvaluatedJavascript();
		// The last script is not a reply for handlers that answer nothing, such as closeActivity;
		// null is returned then.
		if (!script.startsWith(SEND))
			return null;
		// Drops the prefix and the last two characters, the closing parenthesis and semicolon: for
		// example, prefix + {...} + ");" leaves {...}.
		return new JSONObject(script.substring(SEND.length(), script.length() - 2));
	}
}
