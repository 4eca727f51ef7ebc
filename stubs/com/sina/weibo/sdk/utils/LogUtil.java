/*
 * Stand-in for the Weibo SDK's LogUtil: only the switch the app sets.
 */
package com.sina.weibo.sdk.utils;

public class LogUtil {
	public static boolean sIsLogEnable = false;
}
