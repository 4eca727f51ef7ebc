/*
 * Stand-in for the QQ open SDK's internal policy holder com.tencent.open.d.l (the SDK's
 * own class m in src/main/java calls it): only the members m uses.
 */
package com.tencent.open.d;

import android.content.Context;

import org.json.JSONObject;

class l {
	Context c;
	/** 1 while a policy request runs, 0 otherwise. */
	int g;
	JSONObject config;

	/** Keeps the policy configuration the request answered with. */
	static void a(l owner, JSONObject config) {
		owner.config = config;
	}
}
