/*
 * Receives a message's data together with a callback through which a reply can be sent.
 */
package com.obtanex.fanglue.js;

public interface JsMessageHandler {

	void handle(Object obj, JsResponseCallback jsresponseCallback);
}
