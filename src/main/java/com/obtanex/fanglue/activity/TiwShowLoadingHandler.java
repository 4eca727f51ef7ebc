/*
 * Handles showLoadding for TiwJsBridge. It shows the Tiw activity's loading dialog only when that
 * dialog exists and is not already showing, then replies success_showLoadding in every case.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class TiwShowLoadingHandler implements JsMessageHandler
{
    private final ActivityMyTiw activity;
    private final TiwJsBridge bridge;

    @Override
    public void handle(Object data, JsResponseCallback callback)
    {
        CommonUtils.log("ActivityMyTiw:调Android显示等待框方法!");
        // A null dialog is skipped rather than created, and a visible one is not shown twice; the
        // reply is sent either way.
        if (this.bridge.activity.loadingDialog != null && !bridge.activity.loadingDialog.isShowing())
        {
            bridge.activity.loadingDialog.show();
        }
        callback.onResponse("success_showLoadding");
    }

    TiwShowLoadingHandler(TiwJsBridge bridge, ActivityMyTiw activity)
    {
        this.bridge = bridge;
        this.activity = activity;
    }
}
