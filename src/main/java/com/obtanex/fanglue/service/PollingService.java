/*
 * Android service that starts polling for a user and turns poll results into status-bar
 * notifications. onCreate builds a template Notification holding icon, ticker, sound and
 * auto-cancel. onStart reads the user id, stores the request URL in pollUrl and starts a
 * PollingThread, which shares pollCount with this service under its monitor. PollingHandler calls
 * showNotification with parsed results, and each notification built there copies the template's
 * settings.
 */
package com.obtanex.fanglue.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.norvavo.R;
import com.obtanex.fanglue.activity.MainActivity;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.PollingModel;

/**
 * * 轮询服务
 * 
 */
public class PollingService extends Service {

	private NotificationManager notificationManager;
	private Notification notification;
	String pollUrl = "";
	Handler handler = new PollingHandler(this);
	/**
	 * Counts PollingThread runs across all starts; it is read and incremented only while
	 * synchronized on this service.
	 */
	int pollCount = 0;

	private void initNotification() {

		// 从系统服务中获得通知管理器
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// 定义一个Notification
		notification = new Notification();

		// 指定通知栏的图标
		notification.icon = R.drawable.fanglue_logo;

		// 定义Ticker信息，注意首次出现在状态栏的提示短信息
		notification.tickerText = "您获得了一个新消息，请查看！";

		// 设定额外的特征(例如默认振动，默认响铃)
		notification.defaults |= Notification.DEFAULT_SOUND;

		// 设定FLAG
		notification.flags = Notification.FLAG_AUTO_CANCEL;

	}

	/**
	 * Needs onCreate to have run first, since it reads the template and manager set up by
	 * initNotification; pmodel must be non-null.
	 */
	final void showNotification(PollingModel pmodel) {
		// Millisecond time cut to int gives calls made at different milliseconds different ids, so
		// earlier notifications stay listed.
		int notifyID = (int) System.currentTimeMillis();
		// 使得新发的通知不会覆盖旧的通知，可以显示多条
		notification.when = System.currentTimeMillis();
		Intent intent = new Intent(this, MainActivity.class);
		// 指定内容意图
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);

		// 指定显示的最新事件
		Notification shown = new Notification.Builder(this)
				.setSmallIcon(notification.icon)
				.setTicker(notification.tickerText)
				.setDefaults(notification.defaults)
				.setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setWhen(notification.when)
				.setContentTitle(pmodel.getMsgTitle())
				.setContentText(pmodel.getMsgContent())
				.setContentIntent(contentIntent).build();

		// 把Notification传递给NotificationManager
		notificationManager.notify(notifyID, shown);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Returns null, so the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		initNotification();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonUtils.log("Service:onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// A null intent, or a missing or empty user id, starts no thread and leaves pollUrl
		// unchanged.
		String userid = intent == null ? null : intent.getStringExtra("intent_userid");
		if (!TextUtils.isEmpty((userid))) {
			pollUrl = "http://203.0.113.10:4444//message/dis/getMessage.action?userId=" + userid;
			// Each qualifying start launches another thread.
			PollingThread pthread = new PollingThread(this);
			pthread.start();
		}
	}

}
