/*
 * Reacts only to messages whose what is 112, reading obj as a result String. A result containing
 * the success marker closes activities and shows a toast, while any other result only shows a
 * toast.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.ActivityCloser;

class BuyAgainMessageHandler extends Handler
{
	BuyAgainMessageHandler(ActivityOrderDetails activity){
		this.activity = activity;
	}

	private final ActivityOrderDetails activity;

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 112:
			// The cast throws ClassCastException if obj is not a String, and a null obj throws at
			// contains.
			String res = (String) msg.obj;
			if (res.contains("000000")) //返回的数据包含“000000”表示再买一次成功
			{
				ActivityCloser.closeActivities(this.activity);
				this.activity.showToast("再买一次成功!");
			} else {
				this.activity.showToast("再买一次失败!");
			}
			// Messages with any other what value skip the switch and are ignored.
			break;
		}
	}
}
