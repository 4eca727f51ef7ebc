/*
 * Paints a rounded track and a round knob from the checked state, and sizes itself to 50 by 30 dp
 * unless the parent's spec says otherwise.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮: 点击切换选中状态, 通过OnCheckedChangeListener通知
 */
public class SwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without a background, only what onDraw paints is shown.
		setBackgroundDrawable(null);
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		// A radius of half the height makes the track ends semicircles, and the knob fills the
		// height less a 2px margin.
		float r = h / 2;
		// 底: 开为绿色, 关为灰色
		paint.setColor(isChecked() ? 0xff4cd964 : 0xffdddddd);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		// 滑块: 开在右, 关在左
		paint.setColor(0xffffffff);
		// The knob centre sits one radius in from an end: w=100 and h=60 put it at x=70 when
		// checked and x=30 when not.
		canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
	}
}
