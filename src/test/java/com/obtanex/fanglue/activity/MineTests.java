package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.HttpRequester;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the Mine-tab tests (jobs 14 to 17, 21). */
final class MineTests {

	private MineTests() {
	}

	/** Logs the user in as the log-in screen does: the stand-in's record, kept by UserDao. */
	static void logIn(String userId) throws Exception {
		byte[] body = HttpRequester.fetchBytes(ServiceUrls.getUserInfoUrl + "&userId=" + userId);
		UserDao dao = UserDao.getInstance(RuntimeEnvironment.getApplication());
		dao.deleteAll("table_userinfo");
		dao.insert("table_userinfo", JsonParser.parseRegisterResult(new String(body, StandardCharsets.UTF_8)));
	}

	/** Runs the main looper until the condition holds (network answers come from other threads). */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Clicks the view under root that shows the text (an item of a sheet or dialog). */
	static boolean clickText(View root, String text) {
		TextView view = findText(root, text);
		return view != null && view.performClick();
	}

	/** The view under root that shows the text, or null. */
	static TextView findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Starts the screen the activity asked for last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, started(from, type)).setup().get();
	}

	/** The intent of the screen the activity asked for last, which must be of that type. */
	static Intent started(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("expected " + type.getSimpleName() + " but got " + intent,
				intent != null && type.getName().equals(intent.getComponent().getClassName()));
		return intent;
	}
}
