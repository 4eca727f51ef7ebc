/*
 * Checks that the home banner, once given three adverts in loop mode and a 2000 ms interval, moves
 * from the first real advert to the next after one interval of the main looper.
 */
package com.obtanex.fanglue.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.obtanex.fanglue.model.Advert;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home banner turns to the next advert on its own after each interval. */
@RunWith(RobolectricTestRunner.class)
public class CycleViewPagerTest {

	@Test
	public void autoPlayMovesToTheNextAdvert() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CycleViewPager pager = new CycleViewPager();
		activity.getFragmentManager().beginTransaction().add(pager, "cycle").commitNow();
		// 三个广告 A,B,C 首尾补页成 C,A,B,C,A
		List views = new ArrayList();
		// Five views for three adverts: the three pages plus one padding copy at each end, so
		// index 1 is the first real advert A.
		for (int i = 0; i < 5; i++) {
			views.add(new ImageView(activity));
		}
		List adverts = new ArrayList();
		for (int i = 0; i < 3; i++) {
			adverts.add(new Advert());
		}
		pager.setLoop(true);
		pager.setData(views, adverts, null);
		pager.setInterval(2000);
		pager.startAutoScroll(true);
		assertEquals(1, pager.viewPager.getCurrentItem());

		// Robolectric's paused main looper advances its clock by exactly one interval and runs
		// only the tasks due by then, so just one auto-scroll step can fire, taking index 1 to
		// index 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(2, pager.viewPager.getCurrentItem());
		assertEquals(2, pager.currentPosition);
	}
}
