/*
 * Receives reply data; JsEventBinder implements it by queueing a response.
 */
package com.obtanex.fanglue.js;

public interface JsResponseCallback {

	void onResponse(Object obj);
}
