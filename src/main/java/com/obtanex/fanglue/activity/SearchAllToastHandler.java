/*
 * JS handler registered by SearchAllWebClient under the name hideLoadding. It shows the incoming
 * data in a long toast on the web client's activity and replies with a fixed string.
 */
package com.obtanex.fanglue.activity;

import android.widget.Toast;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class SearchAllToastHandler implements JsMessageHandler {

	final SearchAllWebClient webClient;
final ActivitySearchAll activity;
	
	SearchAllToastHandler(SearchAllWebClient webClient, ActivitySearchAll activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void handle(Object data, JsResponseCallback callback) {
		Toast.makeText(webClient.activity, "调Android3" + data, Toast.LENGTH_LONG).show();
		callback.onResponse("Response from testObjcCallback!");
	}

}
