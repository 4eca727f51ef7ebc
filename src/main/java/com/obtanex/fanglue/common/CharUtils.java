/*
 * Matches the whole string, so only a single character above 0xFF passes.
 */
package com.obtanex.fanglue.common;

/**
 * 字符工具
 */
public class CharUtils {

	/**
	 * 双字节字符（如汉字）为宽字符
	 */
	public static boolean isWideChar(String str) {
		return str.matches("[^\\x00-\\xff]");
	}
}
