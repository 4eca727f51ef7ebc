/*
 * Reply callback whose onResponse does nothing, so any answer the page sends to a call using it is
 * dropped.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsResponseCallback;

class EvaluateSunNoopCallback implements JsResponseCallback {
    final ActivityEvaluateSun activity;

    EvaluateSunNoopCallback(ActivityEvaluateSun activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
    }
}
