/*
 * Checks two touch-driven widgets on a Robolectric activity by feeding them a down, move, up
 * sequence of synthetic events. The wheel's row height is taken from its own measured height split
 * over its five visible rows, so the drag distance is given in rows. The pull layout is dragged
 * twice, before and after refresh is switched off, and only one refresh callback may be recorded.
 */
package com.obtanex.fanglue.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.obtanex.fanglue.adapter.wheel.WheelAdapter;
import com.obtanex.fanglue.model.District;
import com.obtanex.fanglue.widget.wheel.OnWheelChangedListener;
import com.obtanex.fanglue.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region wheels report the dragged-to item; pull to refresh reports a refresh only where it is enabled. */
@RunWith(RobolectricTestRunner.class)
public class WheelAndPullTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void wheelReportsTheItemDraggedToTheMiddle() {
		List districts = new ArrayList();
		for (String name : new String[] {"北京", "上海", "广东", "浙江"}) {
			District district = new District();
			district.setDistrict(name);
			districts.add(district);
		}
		final WheelView wheel = new WheelView(activity);
		wheel.setViewAdapter(new WheelAdapter(activity, districts));
		wheel.setVisibleItems(5);
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				// Logs the old and new index together with getCurrentItem(), so the assertion also
				// checks that the wheel's current item is already updated when the listener runs.
				calls.append(oldValue + "->" + newValue + ":" + w.getCurrentItem());
			}
		});
		// An UNSPECIFIED spec with size 0 lets the wheel choose its own height, which is needed to
		// work out one row's height.
		wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// For example, a measured height of 250 gives rows of 50, and the drag below then goes
		// from y 300 to y 200.
		int itemHeight = wheel.getMeasuredHeight() / 5;
		// 向上拖两行
		drag(wheel, 300, 300 - 2 * itemHeight);
		// Starting at item 0 (北京), a drag of two rows upward lands on item 2 (广东), reported as
		// 0->2 with current item 2.
		assertEquals("0->2:2", calls.toString());
	}

	@Test
	public void pullDownReportsARefreshOnlyWhenRefreshIsNeeded() {
		PullToRefreshLayout layout = new PullToRefreshLayout(activity);
		layout.setOnRefreshListener(new PullRefreshCallback() {
			@Override
			public void onRefresh(PullToRefreshLayout l) {
				calls.append("refresh;");
				// The refresh is finished inside the callback itself, before the second drag
				// starts.
				l.finishRefresh(PullToRefreshLayout.SUCCEED);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout l) {
				calls.append("more;");
			}
		});
		drag(layout, 0, 400);
		layout.setNeedRefresh(false);
		drag(layout, 0, 400);
		assertEquals("refresh;", calls.toString());
	}

	/**
	 * Sends three events at 0, 10 and 20 ms with x fixed at 10: the single MOVE covers the whole
	 * distance, and UP repeats the final y.
	 */
	private static void drag(View view, float fromY, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
	}
}
