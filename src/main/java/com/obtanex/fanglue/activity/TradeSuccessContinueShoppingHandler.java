/*
 * Handler registered as "doContinueShoppingEvent" on the trade-success client. It switches
 * MainActivity to the "A_TAB" tab, sets the four tab icons, and colours the first label with the
 * selected colour and the rest with the unselected one. It then hands the trade-success activity
 * to ActivityCloser and replies "0".
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class TradeSuccessContinueShoppingHandler implements JsMessageHandler {

    final TradeSuccessWebViewClient webViewClient;
    final ActivityTradeSuccess activity;

    TradeSuccessContinueShoppingHandler(final TradeSuccessWebViewClient context,
            final ActivityTradeSuccess activity) {
        this.webViewClient = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        CommonUtils.log("js调Android显示等待框方法!");
        // Tab state lives in MainActivity statics, so this changes the main screen even though it
        // runs from the trade-success activity; each static must be non-null or the steps after it
        // are skipped.
        MainActivity.tabHost
                .setCurrentTabByTag("A_TAB");
        MainActivity.homeIcon.setImageResource(R.drawable.f_1);
        MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
        MainActivity.cartIcon.setImageResource(R.drawable.f_33);
        MainActivity.mineIcon.setImageResource(R.drawable.f_44);
        MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
        MainActivity.tabText2
                .setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText3
                .setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText4
                .setTextColor(MainActivity.unselectedColor);
        // Runs after the tab reset, so "0" is sent only once both steps have finished without
        // throwing.
        ActivityCloser.closeActivities(webViewClient.activity);

        callback.onResponse("0");
    }
}
