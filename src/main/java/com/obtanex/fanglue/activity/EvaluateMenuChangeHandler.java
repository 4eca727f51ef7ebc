/*
 * Response callback for ActivityMyEvaluate that only logs a fixed message when called. The data it
 * receives is not used.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateMenuChangeHandler implements com.obtanex.fanglue.js.JsResponseCallback {
    final ActivityMyEvaluate activity;

    EvaluateMenuChangeHandler(ActivityMyEvaluate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        CommonUtils.log("js调Android菜单变换one!");

    }
}
