/*
 * Receives a string result, which may be null when JsValueCallback passes one through.
 */
package com.obtanex.fanglue.js;

public interface ResultCallback {

	void onResult(String result);
}
