/*
 * Response callback for the call that SearchAllWebClient makes toward JS during construction. It
 * shows the returned data as a long toast after a fixed label.
 */
package com.obtanex.fanglue.activity;

import android.widget.Toast;

import com.obtanex.fanglue.js.JsResponseCallback;

class SearchAllToastCallback implements JsResponseCallback {

	final SearchAllWebClient webClient;
final ActivitySearchAll activity;
	
	SearchAllToastCallback(SearchAllWebClient webClient, ActivitySearchAll activity) {
		this.webClient = webClient;
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object data) {
		Toast.makeText(webClient.activity, "调Android2" + data, Toast.LENGTH_LONG).show();
	}

}
