/*
 * Shows the shopping cart: an expandable list of cart groups, a bottom bar for select-all, settle,
 * edit and delete, and a paged grid of suggested products. Each onResume reads the user from
 * UserDao and picks a cart URL. After a login change it first sends a merge request; otherwise it
 * posts message 111 to the handler. onLoadMore builds the next page URL and posts message 158. It
 * also writes to MainActivity's static views for the cart badge and home tab, and it only lets
 * back close the screen after two presses less than a second apart.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.adapter.CartExpandableAdapter;
import com.obtanex.fanglue.adapter.ProductGridAdapter;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.MyGridView;
import com.obtanex.fanglue.widget.PullRefreshCallback;
import com.obtanex.fanglue.widget.PullToRefreshLayout;
import com.obtanex.fanglue.widget.PullableScrollView;

import java.util.List;

public class ShopCartActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener,
		PullRefreshCallback{
	private TextView deleteText;
	ImageView selectAllIcon;
	TextView settleText, totalMoneyText, editText;

	PullToRefreshLayout refreshLayout;
	PullableScrollView scrollView;

	ExpandableListView expandableList;

	CartExpandableAdapter cartAdapter;
	/**
	 * Raw list of cart groups; expandAllGroups expands one list row per entry.
	 */
	List groups;
	ProductGridAdapter guessAdapter;
	/**
	 * Suggested products, indexed by grid position in onItemClick, so it must be filled before the
	 * grid can be clicked.
	 */
	List products;
	DisplayImageOptions displayOptions;

	MyGridView productGrid;
	LinearLayout deleteBar, settleBar;
	private View noMoreView;
	View loadMoreView, loginView, emptyView, guessLikeView,
			bottomBar;
	
	String pageUrl, loadUrl;
	String userId, guessLikeUrl, typeIds;
	int screenWidth;
	Dialog loadingDialog;

	/**
	 * Static, so other screens can mark a login change. onResume reads it and always clears it,
	 * whether it ran the merge request or found no user.
	 */
	public static boolean loginChanged;

	/**
	 * Starts at 1, so the first load-more asks for page 2.
	 */
	int pageNum = 1;
	long startTime;

	private long firstBackTime = 0L;
	private long secondBackTime = 0L;
	private long intervalMs;
	private int backPressCount = 0;

	Handler handler = new ShopCartHandler(this);

	/**
	 * Must run in onCreate, because onResume shows loadingDialog right away. One placeholder
	 * drawable serves while loading, for an empty URI and on failure, and images are cached in
	 * memory and on disk.
	 */
	private void initConfig() {
		startTime = System.currentTimeMillis();
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.fine_recommend_right)
				.showImageForEmptyUri(R.drawable.fine_recommend_right)
				.showImageOnFail(R.drawable.fine_recommend_right).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.build();
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
	}

	/**
	 * cartAdapter must already exist. When the adapter gives no click listener, the four
	 * bottom-bar controls stay without one.
	 */
	final void bindListeners() {
		cartAdapter.setListener(new ShopCartCallback(this));
		if (cartAdapter.getClickListener() != null) {
			selectAllIcon.setOnClickListener(cartAdapter.getClickListener());
			settleText.setOnClickListener(cartAdapter.getClickListener());
			editText.setOnClickListener(cartAdapter.getClickListener());
			deleteText.setOnClickListener(cartAdapter.getClickListener());
		}
	}

	/**
	 * Runs one expandGroup call for each entry in groups. Collapsing is blocked because
	 * onGroupClick consumes every group click.
	 */
	final void expandAllGroups() {
		for (int i = 0; i < groups.size(); i++) {
			expandableList.expandGroup(i);
		}
	}

	/**
	 * A single digit is padded with spaces: 3 shows as " 3 " and 12 as "12". Zero or less hides
	 * the badge with INVISIBLE, which keeps its layout space.
	 */
	public void updateCartBadge(int quantity) {
		if (quantity > 0) {
			MainActivity.pointNumText.setVisibility(View.VISIBLE);
			if (quantity < 10) {
				MainActivity.pointNumText.setText(" " + quantity + " ");
			} else {
				MainActivity.pointNumText.setText("" + quantity);
			}
		} else {
			MainActivity.pointNumText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.finishRefresh(0);
	}

	/**
	 * true hides the list, shows the empty view and resets the label to "编辑". false shows the list
	 * and toggles the label between "编辑" and "完成" on each call.
	 */
	public void setEditMode(boolean editMode) {
		if (editMode) {
			expandableList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			editText.setText("编辑");

		} else {
			expandableList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (editText.getText().toString().trim().equals("编辑")) {
				editText.setText("完成");
			} else {
				editText.setText("编辑");
			}

		}
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// pageNum rises before the request, even if the request later fails. With pageNum 2 the
		// URL ends "&currentPageNum=2&pageCount=6".
		pageNum++;
		pageUrl = ServiceUrls.ea018StatusUrl + typeIds + "&currentPageNum="
				+ pageNum + "&pageCount=" + 6;
		handler.sendEmptyMessage(158);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1024 reloads the user here. onResume, which runs after the return,
		// reads the user again anyway.
		if (resultCode == 1024) {
			userInfo = UserDao.getInstance(this).query("table_userinfo");
		}
	}

	/**
	 * 二级回退，一秒内再回退一次就退出程序
	 */
	@Override
	public void onBackPressed() {
		// The counter only ever reaches 2. Presses at 0 ms and 800 ms exit. At 0 ms and 1500 ms
		// the second press counts as a new first press and shows the toast again.
		backPressCount++;

		if (backPressCount == 1) {
			firstBackTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次, 退出应用程序!",
					Toast.LENGTH_SHORT).show();
		} else if (backPressCount == 2) {
			secondBackTime = System.currentTimeMillis();
			intervalMs = secondBackTime - firstBackTime;
			// The gap must be strictly under 1000 ms. A gap of exactly 1000 ms starts a new first
			// press.
			if (intervalMs < 1 * 1000) {
				super.onBackPressed();
			} else {
				backPressCount = 1;
				firstBackTime = secondBackTime;
				secondBackTime = 0;
				intervalMs = 0;
				Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning false leaves child clicks to the list's default handling.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_cart_login_btn:
			Intent intent = new Intent(this, ActivityLogin.class);
			intent.putExtra("intent_start_activity", 3);
			// Request code 1024 here matches the result code checked in onActivityResult.
			startActivityForResult(intent, 1024);
			break;
		// Unlike SetActivity, this switches MainActivity to the first tab without finishing,
		// because the cart sits in one of its tabs.
		case R.id.shop_cart_go_homepage:
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_1);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Width in pixels from the default display, read once at creation.
		screenWidth = wm.getDefaultDisplay().getWidth();
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.shop_cart_refresh_view);
		refreshLayout.setNeedRefresh(false);
		refreshLayout.setOnRefreshListener(this);
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
		expandableList.setGroupIndicator(null);
		expandableList.setOnGroupClickListener(this);
		expandableList.setOnChildClickListener(this);
		scrollView = (PullableScrollView) findViewById(R.id.shop_cart_pullablesv);
		productGrid = (MyGridView) findViewById(R.id.shop_cart_gridview);
		productGrid.setOnItemClickListener(this);
		selectAllIcon = (ImageView) findViewById(R.id.shop_cart_select_all_iv);
		settleText = (TextView) findViewById(R.id.shop_cart_goto_Settle_tv);
		deleteText = (TextView) findViewById(R.id.shop_cart_delete_tv);
		totalMoneyText = (TextView) findViewById(R.id.shop_cart_total_money_tv);
		emptyView = findViewById(R.id.shop_cart_empty);
		loginView = findViewById(R.id.shop_cart_login);
		editText = (TextView) findViewById(R.id.shop_cart_edit_tv);
		deleteBar = (LinearLayout) findViewById(R.id.shop_cart_delete);
		settleBar = (LinearLayout) findViewById(R.id.shop_cart_Settle);

		guessLikeView = findViewById(R.id.shop_cart_guess_ulike);
		loadMoreView = findViewById(R.id.shop_cart_load_more);
		noMoreView = findViewById(R.id.shop_cart_no_more_product);
		bottomBar = findViewById(R.id.shop_cart_bottom_bar);

		findViewById(R.id.shop_cart_login_btn).setOnClickListener(this);
		findViewById(R.id.shop_cart_go_homepage).setOnClickListener(this);
		// Runs last, after every view is found and before onResume shows the loading dialog.
		initConfig();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes the click, so groups cannot be collapsed or expanded by tapping
		// their headers.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, ActivityProDetail.class);
		intent.putExtra("productId",
				((Product2) products.get(position)).getId());
		intent.putExtra("intent_userid", userId);
		startActivity(intent);
		
	};

	
	@Override
	protected void onResume() {
		super.onResume();
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		// userId is null when no user row exists. The next check also rejects an empty id, so both
		// cases take the logged-out branch.
		userId = userInfo != null ? userInfo.getUserId() : null;
		loadingDialog.show();
		if (userInfo != null && !TextUtils.isEmpty(userId)) {
			if (loginChanged) {
				CommonUtils.log("---true--");
				loginChanged = false;
				// After a login change the cart is merged first through the ea038 URL with device
				// id and user id. Message 111 is not posted in this branch.
				HttpRequester.request(this,
						ServiceUrls.ea038UpdateUrl + CommonUtils.getDeviceId(this) + "&userId=" + userInfo.getUserId(),
						new ShopCartMergeListener(this),
						new ShopCartNetworkErrorCallback(this));
			} else {
					// A logged-in user without a change builds the ea037 URL with their id, hides
					// the login prompt and posts message 111.
					loadUrl = ServiceUrls.ea037BindingUrl + CommonUtils.getDeviceId(this) + "&userId=" + userId;
					loginView.setVisibility(View.GONE);
					handler.sendEmptyMessage(111);
			}
		} else {
			// Logged out, the URL ends "&userId=" with no value, so the cart is bound only to the
			// device id, and the login prompt is shown.
			loadUrl = ServiceUrls.ea037BindingUrl + CommonUtils.getDeviceId(this) + "&userId=";
			loginView.setVisibility(View.VISIBLE);
			loginChanged = false;
			handler.sendEmptyMessage(111);
		}
	}
}
