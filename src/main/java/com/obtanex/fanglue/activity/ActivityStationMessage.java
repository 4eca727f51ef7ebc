/*
 * Hub screen for in-app messages. On creation it sets three unread markers on other screens, shows
 * a loading dialog, and posts message 121 to StationMessageHandler with requestUrl built from the
 * passed user id. Three rows open ActivityMyNews with one of three notice lists under request
 * codes 1 to 3, and onActivityResult stores whichever list comes back and sets hasChanges. While
 * hasChanges is true, leaving by the back key or the back icon posts message 144 instead of
 * closing. The static instance field publishes the live screen and is cleared only while it still
 * points at this one.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;

import java.io.Serializable;
import java.util.List;

/**
 * 站内消息页面
 *
 */
public class ActivityStationMessage extends BaseActivity implements OnClickListener {
	View systemNotificationItem, tradingReminderItem, serviceNotificationItem;
	private View myTiwItem, noticeInfoItem;
	Dialog loadingDialog;
	private String userId;
	/**
	 * Set once any category list comes back from ActivityMyNews; this class never clears it.
	 */
	private boolean hasChanges;
	List notificationList;
	/**
	 * These raw Lists are cast to Serializable to travel in Intents, so whatever fills them must
	 * use a serializable List such as ArrayList, or the cast throws.
	 */
	List systemNotices, tradingReminders, serviceNotices;
	String requestUrl;
	/**
	 * onDestroy clears this only if it still refers to this object, so a newer screen's pointer is
	 * not wiped.
	 */
	public static ActivityStationMessage instance = null;
	Handler handler = new StationMessageHandler(this);

	public void initView() {
		findViewById(R.id.station_server_info).setOnClickListener(this);
		findViewById(R.id.station_back_iv).setOnClickListener(this);
		
		myTiwItem = findViewById(R.id.station_my_tiw);
		myTiwItem.setOnClickListener(this);
		systemNotificationItem = findViewById(R.id.station_system_notification);
		systemNotificationItem.setOnClickListener(this);
		tradingReminderItem = findViewById(R.id.station_trading_reminder);
		tradingReminderItem.setOnClickListener(this);
		serviceNotificationItem = findViewById(R.id.station_service_notification);
		serviceNotificationItem.setOnClickListener(this);
		noticeInfoItem = findViewById(R.id.station_notice_info);
		noticeInfoItem.setOnClickListener(this);

	}

	public void initData() {
		instance = this;
		// Passes 1 to setViewVisible for the unread markers held as static views on the home, mine
		// and classification screens.
		CommonUtils.setViewVisible(HomePageActivity.pointView, 1);
		CommonUtils.setViewVisible(MineActivity.messagePointIv, 1);
		CommonUtils.setViewVisible(ClassificateActivity.pointImage, 1);
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		userId = getIntent().getStringExtra("intent_userid");

		// If no user id extra was passed, userId is null and string concatenation appends the text
		// "null".
		requestUrl = ServiceUrls.findAllMessagesUrl + userId;
		loadingDialog.show();
		// The fetch is left to the handler's message 121, which is posted only after requestUrl
		// and the dialog are ready.
		handler.sendEmptyMessage(121);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_message); 

		initView();
		initData();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 处理带返回值的activity
		// The request codes match those sent in onClick: 1 for system notices, 2 for trading
		// reminders, 3 for service notices. resultCode is not checked. A result with no data, or
		// with no list in it, leaves both the field and hasChanges as they were.
		switch (requestCode) {
		case 1:
			if (data != null) {
				List list = (List) data.getSerializableExtra("intent_data");
				if (list != null) {
					hasChanges = true;
					systemNotices = list;
				}
			}
			break;
		case 2:
			if (data != null) {
				List list = (List) data.getSerializableExtra("intent_data");
				if (list != null) {
					hasChanges = true;
					tradingReminders = list;
				}
			}
			break;
		case 3:
			if (data != null) {
				List list = (List) data.getSerializableExtra("intent_data");
				if (list != null) {
					hasChanges = true;
					serviceNotices = list;
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// With changes pending, message 144 is posted instead of leaving. The back icon in onClick
		// uses the same check.
		if (hasChanges) {
			handler.sendEmptyMessage(144);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.station_back_iv:
			if (hasChanges) {
				handler.sendEmptyMessage(144);
			} else {
				finish();
			}
			break;
		case R.id.station_my_tiw:
			// This row only forwards the user id and expects no result.
			intent = new Intent(ActivityStationMessage.this, ActivityMyTiw.class);
			intent.putExtra("intent_userid", userId);
			startActivity(intent);
			break;
		case R.id.station_system_notification:
			intent = new Intent(ActivityStationMessage.this, ActivityMyNews.class);
			// The current list goes out. Request code 1 decides which field receives the returned
			// list, and intent_data1 passes the same number to the target screen.
			intent.putExtra("intent_data", (Serializable)systemNotices);
			intent.putExtra("intent_data1", 1);
			startActivityForResult(intent, 1); // 请求码为1
			break;
		case R.id.station_trading_reminder:
			intent = new Intent(ActivityStationMessage.this, ActivityMyNews.class);
			intent.putExtra("intent_data", (Serializable)tradingReminders);
			intent.putExtra("intent_data1", 2);
			startActivityForResult(intent, 2); // 请求码为2
			break;
		case R.id.station_service_notification:
			intent = new Intent(ActivityStationMessage.this, ActivityMyNews.class);
			intent.putExtra("intent_data", (Serializable)serviceNotices);
			intent.putExtra("intent_data1", 3);
			startActivityForResult(intent, 3); // 请求码为3
			break;
		case R.id.station_server_info:
			startActivity(new Intent(ActivityStationMessage.this,ActivityLianXiKeFu.class));
			break;
		case R.id.station_notice_info:
			startActivity(new Intent(ActivityStationMessage.this,ActivityMyNotice.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
