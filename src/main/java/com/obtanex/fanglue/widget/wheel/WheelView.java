/*
 * Paints the adapter texts as a vertical list centred on currentItem and turns a finger drag into
 * a new selection. Moves update scrollingOffset, so onDraw shifts every row with the finger. On
 * release the offset is rounded to whole rows, clamped to the adapter range and passed to
 * setCurrentItem, the only place that notifies the added listeners.
 */
package com.obtanex.fanglue.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obtanex.fanglue.adapter.wheel.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动选择一项, 选中项在中间; 选中项变化时通知OnWheelChangedListener
 */
public class WheelView extends View {

	private WheelAdapter viewAdapter;
	private int currentItem = 0;
	/** 可见的项数 */
	private int visibleItems = 5;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 2.2 times the 16sp text size; 32px text gives (int) 70.4 = 70px rows. It is fixed at
	 * construction.
	 */
	private final int itemHeight;
	private float downY;
	/** 拖动中的偏移 */
	private int scrollingOffset = 0;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				context.getResources().getDisplayMetrics());
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (textSize * 2.2f);
	}

	public void setViewAdapter(WheelAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 选中第index项, 超出范围时不变; 选中项变化时通知监听
	 */
	public void setCurrentItem(int index) {
		// A null adapter or an out-of-range index leaves the selection alone and calls no
		// listener.
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		// Listeners are called only on a real change and after currentItem is updated, so
		// getCurrentItem inside onChanged returns the new value.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asks for visibleItems rows: 5 rows of 70px request 350px.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		float centerY = getHeight() / 2f + scrollingOffset;
		// The ascent is negative, so subtracting this average centres each text on its row's
		// middle line.
		float textOffset = (paint.descent() + paint.ascent()) / 2;
		// One row beyond the visible half is drawn so rows sliding in during a drag already show;
		// with 5 visible, rows currentItem-3 to currentItem+3 are tried.
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			// 选中项深色, 其它项浅色
			paint.setColor(i == currentItem ? 0xff333333 : 0xffaaaaaa);
			canvas.drawText(viewAdapter.getItemText(i), getWidth() / 2f,
					centerY + (i - currentItem) * itemHeight - textOffset, paint);
		}
		// 选中区域的上下两条线
		paint.setColor(0xffdddddd);
		float top = getHeight() / 2f - itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, paint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			// Returning true even when disabled or empty still consumes the touch.
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			if (getParent() != null) {
				// Keeps a parent such as a ScrollView from taking the vertical drag away.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset = (int) (event.getY() - downY);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 向下拖动选上面的项, 向上拖动选下面的项
			int moved = Math.round((float) scrollingOffset / itemHeight);
			scrollingOffset = 0;
			// Dragging down 100px with 70px rows gives round(1.43) = 1, which selects the row
			// above. The clamp keeps the result within 0 to count-1.
			int index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem - moved));
			setCurrentItem(index);
			// Needed when the index is unchanged, because setCurrentItem then does not redraw, and
			// the reset offset must still be shown.
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}
}
