/*
 * Handles the page's request to return home. It switches the main tab host to the home tab and
 * resets the four tab icons and labels so only the first is highlighted. It then closes any open
 * popup menu and finishes the order activity.
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HomePageHandler2 implements JsMessageHandler {
    final OrderJsBridge bridge;
    final ActivityCheckAllOrder activity;
    HomePageHandler2(OrderJsBridge bridge, ActivityCheckAllOrder activity) {
    	this.bridge = bridge;
    	this.activity = activity;
    }
    @Override
	public void handle(Object data, JsResponseCallback callback) {
		// JS is answered first, before any UI change or the finish.
		callback.onResponse("success_insertTocheckDetailsonline");
		// MainActivity's static tab views must already exist, or these calls throw
		// NullPointerException.
		MainActivity.tabHost.setCurrentTabByTag("A_TAB");
		MainActivity.homeIcon.setImageResource(R.drawable.f_1);
		MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
		MainActivity.cartIcon.setImageResource(R.drawable.f_33);
		MainActivity.mineIcon.setImageResource(R.drawable.f_44);
		MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
		MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
		MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
		MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
		if (bridge.activity.popupMenu != null && bridge.activity.popupMenu.isShowing()) {
			bridge.activity.popupMenu.dismiss();
		}
		bridge.activity.finish();
	}
}
