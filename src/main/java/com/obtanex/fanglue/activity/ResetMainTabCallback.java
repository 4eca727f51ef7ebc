/*
 * JS bridge handler that sends the app back to its first tab. It selects "A_TAB" on MainActivity's
 * static tab host, sets all four tab icons, colours the first label as selected and the other
 * three as unselected, then finishes the submit-order screen and replies "0".
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class ResetMainTabCallback implements JsMessageHandler {

    final SubmitOrderWebView context;
    final ActivitySubmitOrder activity;

    ResetMainTabCallback(final SubmitOrderWebView context, final ActivitySubmitOrder activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback callback) {
        // These statics belong to MainActivity and must be set; if any is null, the handler throws
        // before finish and before the reply.
        MainActivity.tabHost.setCurrentTabByTag("A_TAB");
        MainActivity.homeIcon.setImageResource(R.drawable.f_1);
        MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
        MainActivity.cartIcon.setImageResource(R.drawable.f_33);
        MainActivity.mineIcon.setImageResource(R.drawable.f_44);
        MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
        MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
        MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
        context.activity.finish();
        callback.onResponse("0");
    }

}
