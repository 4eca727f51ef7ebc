/*
 * Signs payment parameters: the sorted map's non-empty entries are joined in key order as k=v&,
 * "sign" and "key" entries are left out, the secret is appended as key=..., and the string is
 * hashed by Md5Util.md5 in the given encoding and uppercased.
 */
package com.norvavo.wxapi;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 * 微信支付签名：参数按名排序拼成 k=v&...&key=密钥，MD5 后转大写
 */
public class WxPaySignUtil {

	public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String key) {
		StringBuffer sb = new StringBuffer();
		Iterator<Map.Entry<Object, Object>> it = parameters.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Object, Object> entry = it.next();
			Object k = entry.getKey();
			Object v = entry.getValue();
			// 空值和 sign、key 不参与签名
			if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
				sb.append(k + "=" + v + "&");
			}
		}
		// The secret is appended even when no entry qualifies, so an empty map signs just
		// key=<key>.
		sb.append("key=" + key);
		return Md5Util.md5(sb.toString(), characterEncoding).toUpperCase();
	}
}
