/*
 * Checks the first-start flow under Robolectric. The guide in WelcomeActivity has four pages and a
 * row of dot views, in which the dot of the shown page is disabled. Skipping finishes the guide
 * and starts MainStartActivity, which starts MainActivity and finishes after three seconds of
 * main-looper time. A second WelcomeActivity finishes at once and goes straight to the splash, so
 * the first skip must be remembered between activities.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;
import com.obtanex.fanglue.widget.MyScrollLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The guide on the first run, the splash, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void guideOnceThenSplashThenMain() {
		ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class).setup();
		WelcomeActivity welcome = first.get();
		assertEquals(4, ((ViewGroup) welcome.findViewById(R.id.ScrollLayout)).getChildCount());
		ViewGroup dots = (ViewGroup) welcome.findViewById(R.id.llayout);
		// The dot of the shown page is disabled; after snapping to page 1, dot 0 becomes enabled
		// and dot 1 disabled.
		assertFalse(dots.getChildAt(0).isEnabled());
		((MyScrollLayout) welcome.findViewById(R.id.ScrollLayout)).snapToPage(1);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());

		welcome.findViewById(R.id.tiaoguo1).performClick();
		assertTrue(welcome.isFinishing());
		Intent splash = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainStartActivity.class.getName(), splash.getComponent().getClassName());

		MainStartActivity start = Robolectric.buildActivity(MainStartActivity.class, splash).setup().get();
		// Advances the main looper by three seconds, so the splash's delayed start runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent main = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(start.isFinishing());

		// A second start skips the guide.
		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(again.isFinishing());
		assertEquals(MainStartActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
