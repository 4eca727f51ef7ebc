/*
 * Reads string resources by name through the application context that init stores.
 */
package com.obtanex.fanglue.common;

import android.content.Context;

/**
 * 按名称读取字符串资源; init must run before getString.
 */
public class StringResources {

	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	public static String getString(String name) {
		// An unknown name gives id 0, and getString then throws.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return context.getString(id);
	}
}
