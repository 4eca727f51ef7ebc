/*
 * JS bridge handler for "insertToHomePage". It switches the main screen's tab host to the "A_TAB"
 * tab and sets the four tab icons and label colors so that only the first tab looks selected. It
 * then closes this activity and replies "0".
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class ReturnAllGoHomeHandler implements JsMessageHandler {
    final ReturnAllWebViewClient bridge;
    final ActivityReturnAll activity;

    ReturnAllGoHomeHandler(ReturnAllWebViewClient bridge, ActivityReturnAll activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {

        CommonUtils.log("js调Android去首页看看!" + data.toString());
        // This works on static views of MainActivity, so they must already be set up when the page
        // sends the message.
        MainActivity.tabHost.setCurrentTabByTag("A_TAB");
        MainActivity.homeIcon.setImageResource(R.drawable.f_1);
        MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
        MainActivity.cartIcon.setImageResource(R.drawable.f_33);
        MainActivity.mineIcon.setImageResource(R.drawable.f_44);
        MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
        MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);

        // The tab is switched before finishing, so the user lands on the home tab once this screen
        // closes.
        bridge.activity.finish();
        jsResponseCallback.onResponse("0");// 反馈给JS端信息
    }
}
