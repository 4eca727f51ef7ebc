/*
 * Horizontal scroll strip that shows or hides its left and right arrow images as it scrolls.
 * setViews must first supply the activity, the screen width and the related views. Until then, or
 * once the activity is finishing, scroll changes leave the arrows alone.
 */
package com.obtanex.fanglue.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 
 * 指示图片
 * 
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

	private ImageView leftArrow;
	/** 右移动箭头 **/
	private ImageView rightArrow;
	/**中间滚动栏**/
	private  View contentView;
	/**
	 * 屏幕宽度 px
	 **/
	private  int screenWidth=0;
	/**
	 * 右边控制柄
	 **/
	private View rightView ;
	/**
	 * 左边空白
	 **/
	private View leftView ;

	private Activity activity;
	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Any null argument keeps onScrollChanged returning early.
	 */
	public void setViews(Activity activity,int screenWidth ,View contentView,ImageView leftArrow,ImageView rightArrow ,View rightView ,View leftView ){
		this.activity = activity;
		this.screenWidth = screenWidth;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.rightView = rightView;
		this.leftView = leftView;
	}
	/**
	 * l 为左边的 坐标
	 **/
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(activity == null || activity.isFinishing()||contentView ==null ||leftArrow ==null ||rightArrow ==null ||rightView ==null || leftView == null){
			return;
		}
		/**如果contentView 小于屏幕 就不需要显示滚动条**/
		if(contentView.getWidth()<=screenWidth){
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
			return;
		}
		/**在最左边**/
		if(l==0){
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		}else if(contentView.getWidth()-l+rightView.getWidth()+leftView.getLeft() == screenWidth){//在最右边
			
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
			
		}else{//在中间
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
}
