/*
 * Starts and stops a service that AlarmManager launches repeatedly. Both calls build the
 * PendingIntent the same way, so the stop call matches the alarm that the start call set.
 */
package com.obtanex.fanglue.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 轮询服务的启动与停止
 */
public class ServiceUtil {

	/**
	 * 每隔 seconds 秒启动一次服务，服务从 intent_userid 取得用户
	 */
	public static void startPollingService(Context context, String userId, int seconds,
			Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = createIntent(context, userId, cls, action);
		// ELAPSED_REALTIME fires first at once and does not wake the device, and 1000L keeps the
		// interval arithmetic in long.
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
				seconds * 1000L, pendingIntent);
	}

	public static void stopPollingService(Context context, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The null user id does not matter, because PendingIntents match by action, component and
		// request code, not by extras.
		PendingIntent pendingIntent = createIntent(context, null, cls, action);
		manager.cancel(pendingIntent);
		context.stopService(new Intent(context, cls));
	}

	private static PendingIntent createIntent(Context context, String userId, Class<?> cls,
			String action) {
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		intent.putExtra("intent_userid", userId);
		return PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
