/*
 * Moves JSON messages between a WebView page and native handlers. Outgoing calls pass through
 * callHandler and queueMessage and wait in startupQueue until the first onPageFinished injects the
 * script and flushes them; they then reach the page through evaluateJavascript. Incoming messages
 * are pulled when shouldOverrideUrlLoading sees the queue marker. processQueue then matches
 * replies to stored callbacks by responseId and routes requests by handlerName.
 */
package com.obtanex.fanglue.js;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 网页与原生之间的桥。页面里的脚本（assets/bridge.js）把消息放进队列，再跳转到
 * fanglue://__QUEUE_MESSAGE__，shouldOverrideUrlLoading拦下后用evaluateJavascript取走队列，
 * 按handlerName交给注册的处理器（找不到时交给默认处理器），有callbackId的经回调答复页面。
 * 消息JSON: handlerName, data, callbackId（请求）; responseId, responseData（答复）。
 */
public class BridgeWebViewClient extends WebViewClient {

	static final String SCHEME = "fanglue://";
	static final String QUEUE_HAS_MESSAGE = "__QUEUE_MESSAGE__";
	static final String SCRIPT_FILE = "bridge.js";

	protected WebView webView;
	private JsMessageHandler defaultHandler;
	private Map<String, JsMessageHandler> handlers = new HashMap<String, JsMessageHandler>();
	private Map<String, JsResponseCallback> responseCallbacks = new HashMap<String, JsResponseCallback>();
	// 页面加载完之前发出的消息先存在这里
	private List<JsMessage> startupQueue = new ArrayList<JsMessage>();
	/**
	 * Incremented before use, so the first callback id is native_cb_1 and later ids stay unique.
	 */
	private long uniqueId = 0;

	public BridgeWebViewClient(WebView webView, JsMessageHandler defaultHandler) {
		this.webView = webView;
		this.defaultHandler = defaultHandler;
	}

	/**
	 * 打开WebView的JavaScript，桥靠它工作；可重复调用
	 */
	public void init() {
		webView.getSettings().setJavaScriptEnabled(true);
	}

	public void registerHandler(String handlerName, JsMessageHandler handler) {
		// A second registration under the same name replaces the first.
		handlers.put(handlerName, handler);
	}

	/**
	 * 调用页面注册的handler，data为String或JSONObject，页面的答复交给callback
	 */
	public void callHandler(String handlerName, Object data, JsResponseCallback callback) {
		JsMessage message = new JsMessage(this);
		message.handlerName = handlerName;
		message.data = data;
		if (callback != null) {
			String callbackId = "native_cb_" + (++uniqueId);
			responseCallbacks.put(callbackId, callback);
			message.callbackId = callbackId;
		}
		queueMessage(message);
	}

	/**
	 * 发消息给页面；页面加载完之前先排队
	 */
	void queueMessage(JsMessage message) {
		// startupQueue becomes null at the first onPageFinished, and from then on messages go out
		// immediately.
		if (startupQueue != null)
			startupQueue.add(message);
		else
			dispatchMessage(message);
	}

	private void dispatchMessage(JsMessage message) {
		JSONObject json = new JSONObject();
		try {
			json.put("handlerName", message.handlerName);
			// put with a null value leaves the key out, so unset fields are simply absent from the
			// JSON.
			json.put("data", message.data);
			json.put("callbackId", message.callbackId);
			json.put("responseId", message.responseId);
			json.put("responseData", message.responseData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CommonUtils.log("BridgeWebViewClient send:" + json);
		webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + json + ");", null);
	}

	/**
	 * 取走页面队列里的消息
	 */
	void flushMessageQueue() {
		webView.evaluateJavascript("WebViewJavascriptBridge._fetchQueue();",
				new JsValueCallback(this, new NonEmptyResultHandler(this)));
	}

	/**
	 * 把页面队列里的消息交给各handler：答复交给原先的回调，请求按callbackId答复页面
	 */
	void processQueue(String queue) {
		CommonUtils.log("BridgeWebViewClient receive:" + queue);
		try {
			JSONArray messages = new JSONArray(queue);
			for (int i = 0; i < messages.length(); i++) {
				JSONObject json = messages.getJSONObject(i);
				String responseId = json.optString("responseId", null);
				if (responseId != null) {
					// Removed so that each callback fires at most once; an unknown responseId is
					// ignored.
					JsResponseCallback callback = responseCallbacks.remove(responseId);
					if (callback != null)
						callback.onResponse(json.opt("responseData"));
					continue;
				}
				JsResponseCallback responseCallback = null;
				String callbackId = json.optString("callbackId", null);
				if (callbackId != null)
					responseCallback = new JsEventBinder(this, callbackId);
				JsMessageHandler handler = handlers.get(json.optString("handlerName", null));
				if (handler == null)
					handler = defaultHandler;
				// With neither a named nor a default handler, the message is dropped.
				if (handler != null)
					handler.handle(json.opt("data"), responseCallback);
			}
		} catch (JSONException e) {
			// A malformed entry stops the loop, and entries before it have already been handled.
			e.printStackTrace();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			InputStream in = view.getContext().getAssets().open(SCRIPT_FILE);
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			in.close();
			// The bridge script is injected after every page load, because a new page starts
			// without it.
			view.evaluateJavascript(new String(buffer, "UTF-8"), null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (startupQueue != null) {
			List<JsMessage> queue = startupQueue;
			// Set to null before dispatching, so the queue is drained only once.
			startupQueue = null;
			for (JsMessage message : queue)
				dispatchMessage(message);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith(SCHEME)) {
			// The marker must come after the scheme; other fanglue URLs are still swallowed.
			if (url.indexOf(QUEUE_HAS_MESSAGE) > 0)
				flushMessageQueue();
			// Returning true stops the WebView from navigating to the bridge URL.
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
