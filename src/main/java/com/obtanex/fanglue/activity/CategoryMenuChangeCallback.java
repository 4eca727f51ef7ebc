/*
 * Response callback that ignores the data it receives and only logs a fixed line; the detail
 * screen it holds is not read anywhere in this class.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsResponseCallback;

class CategoryMenuChangeCallback implements JsResponseCallback {
	
	final ActivityCategoryDetail detail;

	CategoryMenuChangeCallback(ActivityCategoryDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onResponse(Object data) {

		CommonUtils.log("ActivityCategoryDetail:js调Android菜单变换one!");
	}

}
