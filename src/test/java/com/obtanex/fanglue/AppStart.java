package com.obtanex.fanglue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.activity.WelcomeActivity;
import com.obtanex.fanglue.activity._HomePageActivity;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's host part (see README): launches the app from its launcher screen under
 * Robolectric, against the back-end stand-in, and prints what each screen shows along the start
 * chain. Not a test: the surefire run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void start() {
		Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		show(screen);
		screen.findViewById(R.id.tiaoguo1).performClick();
		for (int i = 0; i < 2; i++) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null) {
				break;
			}
			screen = Robolectric.buildActivity(classOf(next), next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			show(screen);
		}
		// The tab host's part: Robolectric does not embed tab activities, so the home tab is
		// started as MainActivity's first tab would start it.
		show(Robolectric.buildActivity(_HomePageActivity.class).setup().get());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void show(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof WebView) {
			texts.add("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
