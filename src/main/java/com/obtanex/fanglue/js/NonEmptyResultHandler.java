/*
 * Forwards a result to the owner's processQueue only when it is neither null nor empty; all other
 * results are dropped.
 */
package com.obtanex.fanglue.js;

class NonEmptyResultHandler implements ResultCallback {

	final BridgeWebViewClient owner;

	NonEmptyResultHandler(BridgeWebViewClient webViewClient) {
		owner = webViewClient;
	}

	public void onResult(String result) {
		if (result != null && result.length() != 0)
			owner.processQueue(result);
	}
}
