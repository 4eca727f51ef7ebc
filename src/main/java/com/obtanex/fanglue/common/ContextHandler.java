/*
 * A Handler that also holds the Context it was built with.
 */
package com.obtanex.fanglue.common;

import android.content.Context;
import android.os.Handler;

public class ContextHandler extends Handler {

	Context context;

	public ContextHandler(Context c) {

		context = c;
	}

}
