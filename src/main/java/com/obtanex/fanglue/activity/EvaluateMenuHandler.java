/*
 * Response callback for ActivityMyEvaluate that only logs a fixed message when called. The data it
 * receives is not used.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;

class EvaluateMenuHandler implements com.obtanex.fanglue.js.JsResponseCallback {
    final ActivityMyEvaluate activity;

    EvaluateMenuHandler(ActivityMyEvaluate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        CommonUtils.log("js调Android菜单变换one!");

    }
}
