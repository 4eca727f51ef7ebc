/*
 * Stand-in for the QQ open SDK's internal JSON helper com.tencent.open.d.t (called by the SDK's
 * own class m in src/main/java).
 */
package com.tencent.open.d;

import org.json.JSONException;
import org.json.JSONObject;

class t {

	static JSONObject d(String text) throws JSONException {
		return new JSONObject(text);
	}
}
