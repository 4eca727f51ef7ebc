/*
 * Handler registered under "insertToHomePage". It switches MainActivity to its "A_TAB" tab and
 * restyles the four tab icons and labels so the first tab looks selected. It then finishes any
 * open product-detail screen, passes the evaluate activity to ActivityCloser, and answers JS with
 * "0".
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;

class ProEvaluateToHomeHandler implements JsMessageHandler {
    final ProEvaluateWebView bridge;
    final ActivityProEvaluate evaluateActivity;

    ProEvaluateToHomeHandler(ProEvaluateWebView bridge,
                             ActivityProEvaluate evaluateActivity) {
        this.bridge = bridge;
        this.evaluateActivity = evaluateActivity;
    }

    @Override
    public void handle(final Object data,
                       final JsResponseCallback jsResponseCallback) {
        CommonUtils.log("js调Android显示等待框方法!");

        // These are static MainActivity views, so MainActivity must have assigned them before JS
        // calls this; a null one throws here and no reply is sent.
        MainActivity.tabHost.setCurrentTabByTag("A_TAB");
        MainActivity.homeIcon.setImageResource(R.drawable.f_1);
        MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
        MainActivity.cartIcon.setImageResource(R.drawable.f_33);
        MainActivity.mineIcon.setImageResource(R.drawable.f_44);

        // The first label takes selectedColor and the other three take unselectedColor, matching
        // the icon swap above.
        MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
        MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);

        // instance is a static reference; when no product-detail screen is alive it is null and
        // this step is skipped.
        if (ActivityProDetail.instance != null) {
            ActivityProDetail.instance.finish();
        }
        ActivityCloser.closeActivities(bridge.evaluateActivity);
        jsResponseCallback.onResponse("0");
    }
}
