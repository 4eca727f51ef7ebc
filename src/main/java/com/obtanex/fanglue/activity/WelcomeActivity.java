/*
 * Runs the first-launch guide. onCreate reads the "FIRST" flag from the "setting" preferences, and
 * when it is already set it forwards straight to MainStartActivity without building any views.
 * Otherwise it shows the paged guide, turns message polling on in AppPrefs and links one indicator
 * image to each page. Page changes from the scroll layout move the disabled indicator. Any of the
 * three exit buttons saves the flag and moves on, and onDestroy recycles the guide bitmaps.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.R;
import com.obtanex.fanglue.common.AppPrefs;
import com.obtanex.fanglue.shopcart.QuantityListener;
import com.obtanex.fanglue.widget.MyScrollLayout;

/**
 * 启动页面
 *
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener,
		QuantityListener {
	/**
	 * Set in onCreate. onDestroy clears it only while it still points to this activity, so a newer
	 * instance is never cleared by an older one.
	 */
	public static WelcomeActivity instance = null;

	private MyScrollLayout scrollLayout;

	private ImageView[] indicators;

	private int pageCount;

	/**
	 * 记录当前的位置
	 */
	private int currentPage;

	private ImageView startButton;

	private LinearLayout indicatorLayout;

	// 程序第一次运行的提示
	private SharedPreferences prefs;
	private String prefsName = "setting";

	/**
	 * Stored as true once the guide is finished or skipped. guideSeen is true when the guide has
	 * already been seen.
	 */
	private String firstRunKey = "FIRST";

	private boolean guideSeen;

	private ImageView welcomeImage1, welcomeImage2, welcomeImage3,
			welcomeImage4, welcomeImage5;

	/** 初始化组件 **/
	private void initViews() {
		scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		scrollLayout.setContext(this);
		indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
		findViewById(R.id.tiaoguo1).setOnClickListener(this);
		findViewById(R.id.tiaoguo2).setOnClickListener(this);
		startButton = (ImageView) findViewById(R.id.start_iv);
		startButton.setOnClickListener(this);

		// Indicators are taken from indicatorLayout at the same indexes as the pages, so that
		// layout needs at least pageCount ImageView children.
		pageCount = scrollLayout.getChildCount();
		welcomeImage1 = (ImageView) findViewById(R.id.welcome_iv1);
		welcomeImage2 = (ImageView) findViewById(R.id.welcome_iv2);
		welcomeImage3 = (ImageView) findViewById(R.id.welcome_iv3);
		welcomeImage4 = (ImageView) findViewById(R.id.welcome_iv4);
		indicators = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}

		currentPage = 0;
		// A disabled indicator marks the current page; all others stay enabled.
		indicators[currentPage].setEnabled(false);
		scrollLayout.setPageListener(this);
	}

	/**
	 * Recycle和释放掉不用的图片
	 */
	public static void recycleBitmap(ImageView iv) {
		// A null view, a non-bitmap drawable or an already recycled bitmap is skipped. This covers
		// the fast path in onCreate, where the image fields are never set.
		if (iv != null) {
			Drawable d = iv.getDrawable();
			if (d != null && d instanceof BitmapDrawable) {
				Bitmap bmp = ((BitmapDrawable) d).getBitmap();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
		}
	}

	/**
	 * 进行图片切换
	 */
	private void selectPage(int currentPage) {
		// An index outside 0 to pageCount-1 is ignored. With 4 pages, index 4 returns without
		// change.
		if (currentPage < 0 || currentPage > pageCount - 1) {
			return;
		}

		if (this.currentPage != currentPage) {
			indicators[this.currentPage].setEnabled(true);
			indicators[currentPage].setEnabled(false);
			this.currentPage = currentPage;
		}
	}

	@Override
	public void onPageChanged(int index) {
		selectPage(index);
		Log.i("---------------", pageCount + "wwwwww" + index);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_iv:
			// 写入
			prefs.edit().putBoolean(firstRunKey, true).commit();
			startActivity(new Intent(WelcomeActivity.this,
					MainStartActivity.class));
			finish();
			break;
		case R.id.tiaoguo1:
			// 写入
			prefs.edit().putBoolean(firstRunKey, true).commit();
			startActivity(new Intent(WelcomeActivity.this,
					MainStartActivity.class));
			finish();
			break;
		case R.id.tiaoguo2:
			// 写入
			prefs.edit().putBoolean(firstRunKey, true).commit();
			startActivity(new Intent(WelcomeActivity.this,
					MainStartActivity.class));
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before content is set; the fast path below never sets content at all.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		guideSeen = prefs.getBoolean(firstRunKey, false); // 获取首次运行程序的sharedPreferences
		if (guideSeen) {
			Intent intent = new Intent(this, MainStartActivity.class);
			startActivity(intent);
			finish();
		} else {
			setContentView(R.layout.activity_welcome);
			// Polling is switched on at first run, so the settings screen's polling switch starts
			// checked.
			AppPrefs.setMessagePull(this, true);
			initViews();
		}
	}

	@Override
	protected void onDestroy() {
		recycleBitmap(welcomeImage1);
		recycleBitmap(welcomeImage2);
		recycleBitmap(welcomeImage3);
		recycleBitmap(welcomeImage4);
		recycleBitmap(welcomeImage5);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
