/*
 * Hosts four child screens (home, categories, cart and the user's own page) inside a TabHost,
 * switched through a custom row of four icon-and-text buttons instead of the stock tab bar.
 * onCreate inflates the layout, then initIntents (which also calls initViews) builds the tab
 * intents and binds the buttons, initTabs registers the tabs, and the polling service is started
 * or stopped according to a stored preference. onClick changes the current tab by tag and repaints
 * every icon and label, so exactly one of them looks selected. onResume reloads the stored user
 * record, which gates the fourth tab, and re-applies any saved screen brightness. The views and
 * colours are public static, so other classes can reach them without an instance; MineActivity
 * reads unreadMessageStatus.
 */
package com.obtanex.fanglue.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.AppPrefs;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUtil;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.service.PollingService;

/**
 * 主分组Activity
 */
public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Starts at -1; MineActivity shows its message dot only when this equals exactly 0.
	 */
	public static int unreadMessageStatus = -1;
	/* 选中标签对应的文字颜色 */
	public static int selectedColor;
	/* 未选中标签对应的文字颜色 */
	public static int unselectedColor;

	public static ImageView homeIcon;
	public static ImageView classifyIcon;
	public static ImageView cartIcon;
	public static ImageView mineIcon;
	public static TextView tabText1;
	public static TextView tabText2;
	public static TextView tabText3;
	public static TextView tabText4;

	public static View tabContainerView;
	public static TabHost tabHost;

	private Intent homeIntent;
	private Intent classifyIntent;
	private Intent cartIntent;
	private Intent mineIntent;
	// 消息提示数目
	public static TextView pointNumText;
	private RequestResult userInfo;
	// 根据用户ID拼接的服务地址
	String serviceUrl;

	/**
	 * Each tab's content is an activity intent, so selecting the tab runs that activity inside
	 * this TabHost.
	 */
	private TabHost.TabSpec createTabSpec(String spec, int label, int icon, Intent content) {
		return tabHost.newTabSpec(spec)
				.setIndicator(getString(label), getResources().getDrawable(icon)).setContent(content);
	}

	/**
	 * The preference is read only here, called from onCreate, so a changed setting takes effect
	 * the next time this activity is created.
	 */
	private void startPollingService() {
		if (AppPrefs.isMessagePull(this)) {
			ServiceUtil.startPollingService(this, CommonUtils.getDeviceId(this), 5, PollingService.class,
					"com.obtanex.fanglue.service.PollingService");
		} else {
			ServiceUtil.stopPollingService(this, PollingService.class, "com.obtanex.fanglue.service.PollingService");
		}
	}

	private int countTemp = 0;
	/**
	 * Receives message 111, which onResume posts once a user id is known.
	 */
	Handler handler = new MainActivityHandler(this);

	/**
	 * Relies on setContentView having run, because it looks up views; the colours must be loaded
	 * before initViews, which uses them.
	 */
	private void initIntents() {
		pointNumText = (TextView) findViewById(R.id.main_point_num);
		selectedColor = this.getResources().getColor(R.color.selectcolor);
		unselectedColor = this.getResources().getColor(R.color.unselect);

		homeIntent = new Intent(this, _HomePageActivity.class);
		classifyIntent = new Intent(this, ClassificateActivity.class);
		cartIntent = new Intent(this, ShopCartActivity.class);
		mineIntent = new Intent(this, MineActivity.class);

		initViews();
	}

	/**
	 * The first label starts in the selected colour to match the home tab, which initTabs adds
	 * first and so is shown by default.
	 */
	private void initViews() {

		tabContainerView = findViewById(R.id.alinearLayout1);
		homeIcon = (ImageView) findViewById(R.id.ahome_page1_iv);
		classifyIcon = (ImageView) findViewById(R.id.ahome_page2_iv);
		cartIcon = (ImageView) findViewById(R.id.ahome_page3_iv);
		mineIcon = (ImageView) findViewById(R.id.ahome_page4_iv);

		tabText1 = (TextView) findViewById(R.id.atab_1);
		tabText2 = (TextView) findViewById(R.id.atab_2);
		tabText3 = (TextView) findViewById(R.id.atab_3);
		tabText4 = (TextView) findViewById(R.id.atab_4);

		findViewById(R.id.aview_1).setOnClickListener(this);
		findViewById(R.id.aview_2).setOnClickListener(this);
		findViewById(R.id.aview_3).setOnClickListener(this);
		findViewById(R.id.aview_4).setOnClickListener(this);

		tabText1.setTextColor(this.selectedColor);
		tabText2.setTextColor(this.unselectedColor);
		tabText3.setTextColor(this.unselectedColor);
		tabText4.setTextColor(this.unselectedColor);

	}

	private int unusedIndex = 0;

	/**
	 * The tags "A_TAB" to "D_TAB" must match the strings onClick passes to setCurrentTabByTag; the
	 * order of addTab sets each tab's index.
	 */
	private void initTabs() {
		tabHost = this.getTabHost();
		tabHost.addTab(createTabSpec("A_TAB", R.string.home_page, R.drawable.f_1, homeIntent));
		tabHost.addTab(createTabSpec("B_TAB", R.string.classification, R.drawable.f_2, classifyIntent));
		tabHost.addTab(createTabSpec("C_TAB", R.string.shop_cart, R.drawable.f_3, cartIntent));
		tabHost.addTab(createTabSpec("D_TAB", R.string.myfanglue, R.drawable.f_4, mineIntent));

	}

	@Override
	public void onClick(View v) {
		// Every branch sets all four icons and labels: the chosen tab gets its plain drawable and
		// selectedColor, the others get their alternate drawables and unselectedColor.
		switch (v.getId()) {
		case R.id.aview_1:
			tabHost.setCurrentTabByTag("A_TAB");
			homeIcon.setImageResource(R.drawable.f_1);
			classifyIcon.setImageResource(R.drawable.f_22);
			cartIcon.setImageResource(R.drawable.f_33);
			mineIcon.setImageResource(R.drawable.f_44);

			tabText1.setTextColor(this.selectedColor);
			tabText2.setTextColor(this.unselectedColor);
			tabText3.setTextColor(this.unselectedColor);
			tabText4.setTextColor(this.unselectedColor);
			break;
		case R.id.aview_2:
			tabHost.setCurrentTabByTag("B_TAB");
			homeIcon.setImageResource(R.drawable.f_11);
			classifyIcon.setImageResource(R.drawable.f_2);
			cartIcon.setImageResource(R.drawable.f_33);
			mineIcon.setImageResource(R.drawable.f_44);

			tabText1.setTextColor(this.unselectedColor);
			tabText2.setTextColor(this.selectedColor);
			tabText3.setTextColor(this.unselectedColor);
			tabText4.setTextColor(this.unselectedColor);
			break;
		case R.id.aview_3:
			tabHost.setCurrentTabByTag("C_TAB");
			homeIcon.setImageResource(R.drawable.f_11);
			classifyIcon.setImageResource(R.drawable.f_22);
			cartIcon.setImageResource(R.drawable.f_3);
			mineIcon.setImageResource(R.drawable.f_44);

			tabText1.setTextColor(this.unselectedColor);
			tabText2.setTextColor(this.unselectedColor);
			tabText3.setTextColor(this.selectedColor);
			tabText4.setTextColor(this.unselectedColor);
			break;
		case R.id.aview_4:
			// Without a loaded user name the tab and indicators stay as they were and the login
			// screen opens instead.
			if (userInfo != null && userInfo.getUserName() != null) {// 判断用户的数据是有效的
				tabHost.setCurrentTabByTag("D_TAB");
				homeIcon.setImageResource(R.drawable.f_11);
				classifyIcon.setImageResource(R.drawable.f_22);
				cartIcon.setImageResource(R.drawable.f_33);
				mineIcon.setImageResource(R.drawable.f_4);

				tabText1.setTextColor(this.unselectedColor);
				tabText2.setTextColor(this.unselectedColor);
				tabText3.setTextColor(this.unselectedColor);
				tabText4.setTextColor(this.selectedColor);
			} else {// 如果不是，转接到登陆界面
				Intent intent = new Intent(this, ActivityLogin.class);
				startActivity(intent);

			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs);

		// initIntents must run first, since initTabs passes the intents it creates to the tabs.
		initIntents();
		initTabs();
		startPollingService();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user record is re-read on every resume, so a login completed in another screen is
		// seen by the fourth-tab check.
		UserDao userDao = UserDao.getInstance(this);
		userInfo = userDao.query("table_userinfo");
		String userId = userInfo.getUserId();
		// The service address is built and message 111 sent only when the stored user id is
		// non-empty.
		if (!TextUtils.isEmpty(userId)) {
			serviceUrl = "http://service.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=MA011&channel=2&receiveUserId="
					+ userId;
			handler.sendEmptyMessage(111);
		}
		float light = AppPrefs.getLight(MainActivity.this);
		// -1 is treated as no saved brightness, leaving the window's setting untouched.
		if (light != -1) {
			CommonUtils.setWindowBrightness(this, light);
		}
	}
}
