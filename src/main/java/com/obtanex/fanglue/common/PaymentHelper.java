package com.obtanex.fanglue.common;

import android.app.Activity;

/**
 * 支付页面的帮助类, bound to the paying screen.
 */
public class PaymentHelper {

	final Activity activity;

	public PaymentHelper(Activity activity) {
		this.activity = activity;
	}
}
