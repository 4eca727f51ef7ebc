/*
 * Draws the drawable into an off-screen bitmap the size of the view, then masks it with the bitmap
 * a subclass returns from createCircularBitmap. Only pixels where the mask has alpha are kept, and
 * the result is drawn onto the view. A new content bitmap and a new mask call happen on every
 * draw.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按形状裁剪的ImageView: 子类用createCircularBitmap()给出形状(不透明处显示图片)
 */
public abstract class ShapeImageView extends ImageView {

	/**
	 * Shared between the mask pass and the final pass; onDraw sets its xfermode and then clears
	 * it.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public ShapeImageView(Context context) {
		super(context);
	}

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 创建形状 */
	public abstract Bitmap createCircularBitmap();

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// Zero size would make Bitmap.createBitmap throw, so nothing is drawn then.
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// 先把图片画进离屏位图, 再用形状按DST_IN裁剪
		Bitmap content = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas contentCanvas = new Canvas(content);
		drawable.setBounds(0, 0, getWidth(), getHeight());
		drawable.draw(contentCanvas);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		contentCanvas.drawBitmap(createCircularBitmap(), 0, 0, paint);
		// Cleared so the final draw onto the view's canvas composites normally.
		paint.setXfermode(null);
		canvas.drawBitmap(content, 0, 0, paint);
	}
}
