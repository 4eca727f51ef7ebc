/*
 * Handles insertToHomePage. It switches MainActivity's tab host to A_TAB, gives the first tab the
 * selected icon and text color and the other three the unselected look. It then finishes any open
 * category detail screen and the store activity before replying "0".
 */
package com.obtanex.fanglue.activity;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class HomeTabHandler implements JsMessageHandler{
	private final ActivityMyStore activity;
	private final StoreJsBridge bridge;

	HomeTabHandler(StoreJsBridge bridge ,ActivityMyStore activity) {
		this.bridge = bridge;
		this.activity = activity;
	}

	@Override
	public void handle(Object data, JsResponseCallback callback){
		CommonUtils.log("调Android3" + data);

		// MainActivity's static tab views must already be set, or these calls throw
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
		// The static instance is finished only when it is set, so a missing category screen causes
		// no error.
		if(ActivityCategoryDetail.instance!=null) {
			ActivityCategoryDetail.instance.finish();
		}
		bridge.activity.finish();
		callback.onResponse("0");	
	}
}
