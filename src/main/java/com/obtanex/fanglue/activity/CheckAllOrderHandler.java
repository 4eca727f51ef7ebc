/*
 * Message handler for the all-orders screen. It covers logistics lookup, buy-again results and a
 * password check before receipt confirmation. Case 115 reads ids from a JSON string and opens the
 * logistics screen. Case 114 switches the main tab host to the cart tab and closes this screen on
 * success. Case 111 sends a request, and case 112 opens receipt confirmation when the reply
 * contains "000000".
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class CheckAllOrderHandler extends Handler {
	final ActivityCheckAllOrder activity;
	CheckAllOrderHandler(ActivityCheckAllOrder _activity) {
		this.activity = _activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 115: // 查看物流信息
			try {
				// msg.obj must be JSON object text with string fields orderId and id; malformed
				// text is only logged and no screen opens.
				JSONObject obj = new JSONObject(msg.obj.toString());
				Intent intent = new Intent(activity, LogisticActivity.class);
				intent.putExtra("orderId", obj.getString("orderId"));
				intent.putExtra("id", obj.getString("id"));
				activity.startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 114: // 再买一次返回
			String response = (String) msg.obj;
			if (response.contains("000000")) {
				// Sets MainActivity's static tab views directly: the third icon and label get the
				// selected look, the other three the unselected one.
				MainActivity.tabHost.setCurrentTabByTag("C_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_3);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
				// 关闭popowindow
				if (activity.popupMenu != null && activity.popupMenu.isShowing())
					activity.popupMenu.dismiss();
				activity.finish();
			} else {
				activity.showToast("再买一次失败!");
			}
			break;
		case 111:
			// activity.unusedText is passed as the request target.
			HttpRequester.request(activity, activity.unusedText,new SendStatusCallback(this), new NetworkErrorCallback(this));
			break;
		case 112:
			if (((String) msg.obj).contains("000000")) {
				Intent intent = new Intent (activity,ActivityConfirmReceipt.class);
				Bundle bundle = new Bundle();                   
				bundle.putSerializable("intent_data", activity.orderInfo);
				intent.putExtra("intent_userid",activity.userId);
			    intent.putExtras(bundle); 
				// Request code 4 identifies this launch when the result comes back to the
				// activity.
				activity.startActivityForResult(intent, 4);
			} else {
				// Any reply without "000000" is treated as a wrong password.
				new AlertDialogBuilder(activity).create().setMessage("密码错误").setPositiveButton("确定", new OrderClickListener(this)).show();
			}
			break;
		}
	}
}
