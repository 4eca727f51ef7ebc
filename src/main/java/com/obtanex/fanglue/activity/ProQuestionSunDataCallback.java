/*
 * Response callback holding ActivityProQuestionSun. When invoked it logs a fixed success line and
 * ignores both the returned data and the activity.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ProQuestionSunDataCallback implements JsResponseCallback {

    final ActivityProQuestionSun sunQuestionActivity;

    ProQuestionSunDataCallback(ActivityProQuestionSun sunQuestionActivity) {
        this.sunQuestionActivity = sunQuestionActivity;
    }

    @Override
    public void onResponse(final Object data) {

        CommonUtils.log("ActivityProQuestionSun传送数据给html成功!");

    }
}
