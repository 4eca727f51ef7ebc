/*
 * ExpandableListView that measures to the full height of all its rows instead of scrolling within
 * a fixed height.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 自定义的ExpandableList
 * 
 */
public class MyExpandableList extends ExpandableListView {

	public MyExpandableList(Context context) {
		super(context);
	}

	
	public MyExpandableList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyExpandableList(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 
	 * 自定义高度
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST limit this large lets every row fit, and the shift keeps the size within the
		// bits a MeasureSpec leaves beside its mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
