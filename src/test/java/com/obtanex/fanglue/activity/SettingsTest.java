/*
 * Walks through the settings screen for logged-in user 1001. A 2 MB file in the external cache
 * must show as 2M. The message switch must schedule one alarm when turned on and none when turned
 * off. Clearing the cache after confirming removes the file and shows 0M. Logging out finishes the
 * screen, opens the log-in screen and leaves no stored user id. A fresh MainActivity then opens
 * the log-in screen when aview_4 is clicked.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The message switch starts and stops polling, clear cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void pollingCacheAndLogOut() throws Exception {
		MineTests.logIn("1001");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		File cached = new File(mine.getExternalCacheDir(), "img.cache");
		FileOutputStream out = new FileOutputStream(cached);
		// 2 * 1024 * 1024 bytes, so the size label should read exactly 2M.
		out.write(new byte[2 * 1024 * 1024]);
		out.close();
		mine.findViewById(R.id.mine_set_iv).performClick();
		SetActivity set = MineTests.next(mine, SetActivity.class);
		assertEquals("2M", ((TextView) set.findViewById(R.id.set_cache_size)).getText().toString());

		// The shadow AlarmManager keeps the scheduled alarms, which lets the switch's effect be
		// counted.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) set.getSystemService(Context.ALARM_SERVICE));
		((CompoundButton) set.findViewById(R.id.switch3)).setChecked(true);
		assertEquals(1, alarms.getScheduledAlarms().size());
		((CompoundButton) set.findViewById(R.id.switch3)).setChecked(false);
		// Turning the switch off must cancel the alarm it scheduled, leaving none.
		assertEquals(0, alarms.getScheduledAlarms().size());

		set.findViewById(R.id.set_clear_cache).performClick();
		// assertTrue requires that a view with the confirm text was found and clicked.
		assertTrue(MineTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		// Clearing runs asynchronously, so the test waits for the file to disappear before reading
		// the label.
		MineTests.await(() -> !cached.exists());
		assertEquals("0M", ((TextView) set.findViewById(R.id.set_cache_size)).getText().toString());

		set.findViewById(R.id.set_loginout_btn).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		MineTests.await(set::isFinishing);
		MineTests.started(set, ActivityLogin.class);
		// With no user id stored after logout, MainActivity's aview_4 must lead to the log-in
		// screen.
		assertNull(UserDao.getInstance(set).query("table_userinfo").getUserId());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.aview_4).performClick();
		MineTests.started(main, ActivityLogin.class);
	}
}
