/*
 * JavaScript response callback that only writes a fixed log line whenever it is called; neither
 * the response data nor the stored detail page is read.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class CategoryDetailJsCallback implements JsResponseCallback {

    /**
     * 当前页面
     */
    final ActivityCategoryDetail categoryDetail;

    /**
     * 构造函数
     *
     * @param category 当前页面
     */
    CategoryDetailJsCallback(ActivityCategoryDetail category) {
        categoryDetail = category;
    }
    @Override
    public void onResponse(Object data) {
        CommonUtils.log("ActivityCategoryDetail:js调Android菜单变换one!");
    }
}
