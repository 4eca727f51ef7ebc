/*
 * Splits a raw payment result on ';' and keeps the values of the resultStatus and result entries;
 * other entries are ignored, and an empty or null input leaves both fields null.
 */
package com.obtanex.fanglue.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 resultStatus={..};memo={..};result={..} 形式的返回串
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private static String getValue(String content, String key) {
		String prefix = key + "={";
		// Takes the text between the "key={" prefix and the last '}': "resultStatus={9000}" yields
		// "9000".
		return content.substring(prefix.length(), content.lastIndexOf("}"));
	}

	/** 支付状态码：9000 成功，8000 处理中，其他为失败 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
