/*
 * Category browsing screen: a scrolling left menu of category items next to a ViewPager. onCreate
 * sets the layout, initViews finds the views and wires the scan, message and search buttons, and
 * checkNetworkAndLoad sends message 111 to ClassificationHandler when a network is available.
 * initCategoryList builds one menu item per entry of the static categories list, selectCategory
 * highlights one item and scrollToCategory centres it in the scroll view. A second back press
 * within one second exits, and onResume reloads the stored user record that the message button
 * checks.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.Type;

import java.util.List;

/**
 * 
* @ClassName: ClassificateActivity 
* @Description: 分类界面
* 
 */
public class ClassificateActivity extends FragmentActivity implements View.OnClickListener {
	
	/** 滚动高度 */
	private int scrollHeight = 0;
	/**
	 * Cached half of the scroll view height; 0 means it has not been measured yet.
	 */
	private int halfHeight = 0;
	
	int pageIndex = 0;
	
	/** 用户信息类 */
	private RequestResult userInfo;
	
	/** 显示加载过度的dialog */
	Dialog loadingDialog;
	
	/** 分类列表 */
	public static List categories;

	/**
	 * Parallel arrays indexed by category position, filled by initCategoryList.
	 */
	private TextView[] categoryTexts;
	private ImageView[] categoryImages;
	private View[] categoryViews;
	
	private ScrollView toolsScroll;
	private LayoutInflater inflater;
	
	ClassificationPagerAdapter pagerAdapter;
	ViewPager pager;
	Handler handler = new ClassificationHandler(this);
	
	/** 两次按返回键的时间间隔 */
	private long backInterval;
	
	/**
	 * One listener is shared by every menu item; each item's id is set to its position so the
	 * click can be mapped back to a category.
	 */
	private View.OnClickListener categoryClickListener = new TabClickListener(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new ClassificationPageListener(this);
	
	/**
	 * Timing state for the press-back-twice-to-exit logic in onBackPressed.
	 */
	private long firstBackTime = 0;
	private long secondBackTime = 0;
	private int backPressCount = 0;

	public static ImageView pointImage;		// 小红点
	

	/**
	 * Uses layout bounds, so it returns 0 before the view has been laid out.
	 */
	private int getViewHeight(View view) {
		return view.getBottom() - view.getTop();
	}
	
	/**
	 * @Description: 选中分类标题
	 * @param index 选中第几个
	 */
	void selectCategory(int index) {
		// Resets every item except index to grey with its marker image hidden; index must be
		// within the arrays.
		for (int i = 0; i < categoryTexts.length; i++) {
			if (i != index) {
				categoryTexts[i].setBackgroundColor(getResources().getColor(R.color.grey0));
				categoryTexts[i].setTextColor(getResources().getColor(R.color.classificatefontcolor));
				categoryImages[i].setVisibility(View.GONE);
			}
		}
		categoryTexts[index].setBackgroundResource(android.R.color.white);
		categoryTexts[index].setTextColor(getResources().getColor(R.color.selectcolor));
		categoryImages[index].setVisibility(View.VISIBLE);
	}

	final void scrollToCategory(int index) {
		// Centres the item in the viewport, e.g. item top 600, item height 80, scroll height 400:
		// 600 - 200 + 40 = 440, so the visible range 440 to 840 has its middle at 640, the item's
		// centre.
		int top = categoryViews[index].getTop() - getHalfHeight() + getViewHeight(categoryViews[index]) /2;
		toolsScroll.smoothScrollTo(0, top);
	}
	
	final void initCategoryList() {
		LinearLayout leftMenu = (LinearLayout) findViewById(R.id.tools);
		// categories must be filled before this runs, and must hold at least one entry because
		// item 0 is selected at the end.
		categoryTexts = new TextView[categories.size()];
		categoryImages = new ImageView[categories.size()];
		categoryViews = new View[categories.size()];
		
		for (int i = 0; i < categories.size(); i++) {
			View itemView = inflater.inflate(R.layout.item_classify_left, null);
			// The id equals the position, which the shared click listener relies on.
			itemView.setId(i);
			itemView.setOnClickListener(categoryClickListener);
			TextView textView = (TextView) itemView.findViewById(R.id.item_classify_text);
			ImageView image = (ImageView) itemView.findViewById(R.id.item_classify_image);
			textView.setSingleLine(true);
			textView.setTextSize(14);
			textView.setBackgroundColor(getResources().getColor(R.color.grey0));
			// Each element is cast to Type, so the list must hold only Type objects.
			textView.setText(((Type)categories.get(i)).getName());
			leftMenu.addView(itemView);
			categoryTexts[i] = textView;
			categoryImages[i] = image;
			categoryViews[i] = itemView;
		}
		selectCategory(0);
	}

	final void bindPager() {
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageChangeListener);
	}
	
	private int getHalfHeight() {
		// The value is cached only once non-zero, so a reading taken before layout is retried on
		// the next call.
		if (halfHeight == 0) {
			halfHeight = getScrollHeight() / 2;
		}
		return halfHeight;
	}
	
	private int getScrollHeight() {
		if (scrollHeight == 0) {
			scrollHeight = toolsScroll.getBottom() - toolsScroll.getTop();
		}
		return scrollHeight;
	}
	
	public void initViews() {
		toolsScroll = (ScrollView) findViewById(R.id.tools_scrlllview);
		pager = (ViewPager)findViewById(R.id.goods_pager);
		inflater = LayoutInflater.from(this);
		
		findViewById(R.id.classify_scan).setOnClickListener(this);
		findViewById(R.id.classify_message).setOnClickListener(this);
		pointImage = (ImageView) findViewById(R.id.classify_point_iv);
		// A status of 0 shows the red dot; any other value hides it.
		if(MainActivity.unreadMessageStatus == 0){
			pointImage.setVisibility(View.VISIBLE);
		}else{
			pointImage.setVisibility(View.INVISIBLE);
		}
		
		findViewById(R.id.classify_search_tv).setOnClickListener(this);
	}
	
	/**
	 * @Title: checkNetworkAndLoad 
	 * @Description: 检查网络加载界面数据
	 * 
	 */
	public void checkNetworkAndLoad() {
		loadingDialog =	DialogUtil.createLoadingDialog(this, "正在加载...");
		// The dialog is created either way but shown only when a network is available.
		boolean hasNetwork = NetworkChecker.isNetworkAvailable(this);
		if (hasNetwork) {
			loadingDialog.show();
			Message msg = handler.obtainMessage();
			// 111 is the code ClassificationHandler receives to start loading.
			msg.what = 111;
			handler.sendMessage(msg);
		} else {
			// A duration of 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(this.getApplicationContext(),"网络连接异常，请检查网络!", 0).show();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Presses at 0 ms and 1500 ms give an interval of 1500, so the second press becomes the
		// new first; a third at 2200 ms gives 700 < 1000 and the activity exits.
		backPressCount++;
		if (backPressCount == 1) {
			firstBackTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
		} else if(backPressCount == 2) {
			secondBackTime = System.currentTimeMillis();
			backInterval = secondBackTime - firstBackTime;
			if(backInterval < 1000) {
				super.onBackPressed();
			} else {
				backPressCount = 1;
				firstBackTime = secondBackTime;
				secondBackTime = 0;
				backInterval = 0;
				Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classificate);
		initViews();
		checkNetworkAndLoad();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classify_scan:
			Intent intent1 = new Intent();
			intent1.setClass(ClassificateActivity.this, ActivityCapture.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
			break;
		case R.id.classify_search_tv:
			Intent intentSearch = new Intent(ClassificateActivity.this,ActivitySearchRecord.class);
			startActivity(intentSearch);
			break;
		case R.id.classify_message:
			// userInfo comes from onResume; an empty user id opens the login screen with start
			// code 8 instead of the messages.
			if (!TextUtils.isEmpty(userInfo.getUserId())) {
				Intent intent = new Intent(this, ActivityStationMessage.class);
				intent.putExtra("intent_userid", userInfo.getUserId());
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, ActivityLogin.class);
				intent.putExtra("intent_start_activity", 8);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so a login done in another screen is picked up when the user
		// returns.
		userInfo = UserDao.getInstance(this).query("table_userinfo");
	}
	
}
