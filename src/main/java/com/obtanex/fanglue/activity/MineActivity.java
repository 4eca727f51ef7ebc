/*
 * Personal-centre screen: a header with photo, name and member grade, order shortcuts and a grid
 * menu, all opening other screens with the user id as an extra. onCreate runs initViews, then
 * loadUserInfo, which creates the loading dialog and image options that onResume later uses. Each
 * onResume re-reads the stored user record, refreshes the header, builds the request URLs and,
 * when the network is up, shows the dialog and runs UserInfoLoadRunnable on a new thread, with
 * MineActivityHandler as the shared handler. onActivityResult takes a new photo or message list
 * back from the screens launched for a result, and two back presses within one second leave the
 * screen.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.adapter.MenuGridAdapter;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.model.Hot;
import com.obtanex.fanglue.model.User;
import com.obtanex.fanglue.widget.CircularImage;
import com.obtanex.fanglue.widget.MyGridView;

import java.util.List;

/**
 * 个人中心Activity
 */
public class MineActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ScrollView scrollView;
	private MyGridView gridView;
	private MenuGridAdapter orderAdapter;

	private CircularImage userPhoto;

	private TextView nameText;
	// 显示用户等级
	private TextView gradeText;
	/**
	 * Only set in onItemClick, to 2, when the favourites item is tapped.
	 */
	private int selectedIndex; // 当前选择的下标
	
	public static ImageView messagePointIv;

	/** 第一次返回按键计时 */
	private long firstBackTime = 0;
	/** 第二次返回按键计时 */
	private long secondBackTime = 0;
	/** 返回按键间隔 */
	private long backInterval = 0;
	/** 返回建计数 */
	private int backPressCount = 0;


	/**
	 * Built in loadUserInfo and reused by onResume when it reloads the photo.
	 */
	private DisplayImageOptions imageOptions; // 用户图像缓存选项
	
	String messagesUrl;

	private Bitmap photoBitmap;

	Handler handler = new MineActivityHandler(this);

	public void initViews() {
		scrollView = (ScrollView) findViewById(R.id.mine_scrollview);
		// Stops the overscroll glow at the edges of the page.
		scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER); // 禁止顶部下拉现象出现
		scrollView.setVerticalScrollBarEnabled(false); // 隐藏垂直滚动条
		scrollView.setHorizontalScrollBarEnabled(false); // 隐藏水平滚动条

		findViewById(R.id.mine_set_iv).setOnClickListener(this); // 设置按钮

		findViewById(R.id.mine_message_iv).setOnClickListener(this); // 消息按钮
		messagePointIv = (ImageView) findViewById(R.id.message_point_iv); // 消息提示小图标
		// The dot is shown only when the status is exactly 0; the initial -1 or any other value
		// hides it. It is checked only here, when the views are set up in onCreate.
		if (MainActivity.unreadMessageStatus == 0) {
			messagePointIv.setVisibility(View.VISIBLE);
		} else {
			messagePointIv.setVisibility(View.INVISIBLE);
		}
		
		// 查看全部订单"查看全部"
		findViewById(R.id.mine_check_all_tv).setOnClickListener(this);
		// 查看全部订单"待支付"
		findViewById(R.id.mine_to_be_paid).setOnClickListener(this);
		// 查看全部订单"待收货"
		findViewById(R.id.mine_to_be_received).setOnClickListener(this);
		// 查看全部订单"待评价"
		findViewById(R.id.mine_to_be_evaluated).setOnClickListener(this);
		// 查看全部订单"退货"
		findViewById(R.id.mine_to_be_returned).setOnClickListener(this);

		userPhoto = (CircularImage) findViewById(R.id.mine_user_photo);
		nameText = (TextView) findViewById(R.id.mine_name_tv);
		gradeText = (TextView) findViewById(R.id.mine_inteGradeName_tv);

		gridView = (MyGridView) findViewById(R.id.mine_gridview);

		// The adapter's item positions are the cases handled in onItemClick.
		orderAdapter = new MenuGridAdapter(this);
		gridView.setAdapter(orderAdapter);
		gridView.setOnItemClickListener(this);

		userPhoto.setOnClickListener(this); // 用户头像

		// 待支付
		pointPaidText = (TextView) findViewById(R.id.mine_point_paid);
		// 待收货
		pointReceivedText = (TextView) findViewById(R.id.mine_point_received);
		// 待评价
		pointEvaluatedText = (TextView) findViewById(R.id.mine_point_evaluated);

	}
	// 加载对话框
	Dialog loadingDialog;

	public void loadUserInfo() {
		// Must exist before onResume, which calls show() on it.
		loadingDialog= DialogUtil.createLoadingDialog(this, "加载数据中...");
		
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.mine_img, true, true);

		UserDao userDao = UserDao.getInstance(this);
		userInfo = userDao.query("table_userinfo");

		String img = userInfo.getUserImg();
		// The photo is requested only for a non-empty image path; otherwise the view keeps its
		// layout image.
		if (!TextUtils.isEmpty(img)) {
			String photoUrl = "http://detail.example/" + img;
			imageLoader.displayImage(photoUrl, userPhoto,
					imageOptions);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Codes 1 and 2 match the startActivityForResult calls in onClick: 1 for the profile
		// screen, 2 for the station messages.
		switch (requestCode) {
		case 1:
			if (intent != null) {
				// A bitmap under "intent_data" replaces the shown photo; a null intent or a
				// missing extra leaves the photo unchanged.
				photoBitmap = intent.getParcelableExtra("intent_data");
				if (photoBitmap != null) {
					// 设置用户图像
					userPhoto.setImageBitmap(photoBitmap);
				}
			}
			break;
		case 2:
			if (intent != null) {
				if (intent != null) {
					// The cast is unchecked; the stored list is replaced only when the extra is
					// present.
					@SuppressWarnings("unchecked")
					List<Object> tempList = (List<Object>) intent
							.getSerializableExtra("intent_data");
					if (tempList != null)
						stationMessages = tempList;

				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 连按两次返回键退出程序
	 */
	@Override
	public void onBackPressed() {
		// Example: a press at 0 ms shows the toast; a second at 600 ms gives an interval of 600 <
		// 1000 and the default back action runs; a second at 1500 ms instead counts as a new first
		// press at 1500 ms, so a third press is needed before 2500 ms.
		backPressCount++;
		if (backPressCount == 1) {
			firstBackTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
		} else if (backPressCount == 2) {
			secondBackTime = System.currentTimeMillis();
			backInterval = secondBackTime - firstBackTime;
			if (backInterval < 1000) {
				// 退出应用程序；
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_set_iv: // 跳转到设置界面
			Intent setIntent = new Intent(this, SetActivity.class);
			startActivity(setIntent);
			break;
		case R.id.mine_message_iv: // 站内信息
			Intent intent7 = new Intent(MineActivity.this,
					ActivityStationMessage.class);
			// userId is assigned in onResume, so this passes the id loaded on the latest resume.
			intent7.putExtra("intent_userid", userId);
			startActivityForResult(intent7, 2);
			break;
		case R.id.mine_user_photo: // 个人相关信息
			Intent intent2 = new Intent(this, ActivityMyInfo.class);
			startActivityForResult(intent2, 1);
			break;
		case R.id.mine_check_all_tv: // 查看全部订单
			Intent intent3 = new Intent(MineActivity.this,
					ActivityCheckAllOrder.class);
			// All four order shortcuts open the same screen with "intent_data1" set to true and an
			// "intent_data" status filter: none for all orders, "1" to pay, "2,3" to receive, "4"
			// to evaluate.
			intent3.putExtra("intent_userid", userInfo.getUserId());
			intent3.putExtra("intent_data1", true);
			startActivity(intent3);
			break;
		case R.id.mine_to_be_paid: // 查看全部订单---待支付
			Intent intent4 = new Intent(MineActivity.this,
					ActivityCheckAllOrder.class);
			intent4.putExtra("intent_userid", userInfo.getUserId());
			intent4.putExtra("intent_data1", true);
			intent4.putExtra("intent_data", "1");
			startActivity(intent4);
			break;
		case R.id.mine_to_be_received: // 查看全部订单---待收货
			Intent intent5 = new Intent(MineActivity.this,
					ActivityCheckAllOrder.class);
			intent5.putExtra("intent_userid", userInfo.getUserId());
			intent5.putExtra("intent_data1", true);
			intent5.putExtra("intent_data", "2,3");
			startActivity(intent5);
			break;
		case R.id.mine_to_be_evaluated: // 查看全部订单---待评价
			Intent intent6 = new Intent(MineActivity.this,
					ActivityCheckAllOrder.class);
			intent6.putExtra("intent_userid", userInfo.getUserId());
			intent6.putExtra("intent_data1", true);
			intent6.putExtra("intent_data", "4");
			startActivity(intent6);
			break;
		case R.id.mine_to_be_returned: // 查看全部订单---退货
			Intent intent10 = new Intent(MineActivity.this,
					ActivityReturnAll.class);
			intent10.putExtra("intent_userid", userInfo.getUserId());
			intent10.putExtra("intent_username", userInfo.getUserName());
			startActivity(intent10);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		// initViews must run first, because loadUserInfo displays the photo into the view it
		// binds.
		initViews();
		loadUserInfo();
	}

	// 当前选择的列表
	List<Hot> orderCounts;
	/**
	 * Raw list, set only from the station-message screen's result.
	 */
	List stationMessages;
	
	TextView pointPaidText; // 待支付
	TextView pointReceivedText; // 待收货
	TextView pointEvaluatedText;// 待评价
	String userUrl;
	String userId;
	String orderUrl;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CommonUtils.log("position:" + position);
		// Position 2 only records the index, and position 4 or any position above 8 falls to
		// default, so tapping those opens nothing.
		switch (position) {
		case 0: // 优惠劵
			Intent couponsIntent = new Intent(this, ActivityMyCoupons.class);
			couponsIntent.putExtra("intent_userid", userInfo.getUserId());
			startActivity(couponsIntent);
			break;
		case 1: // 积分
			Intent integralIntent = new Intent(this, ActivityIntegral.class);
			integralIntent.putExtra("intent_userid", userInfo.getUserId());
			startActivity(integralIntent);
			break;
		case 2: // 收藏
			selectedIndex = 2;
			break;
		case 3: // 商铺
			Intent shopIntent = new Intent(this, ActivityMyStore.class);
			// The extra keys differ per target: the shop screen takes the id under "intent_data"
			// and the security screen under "intent_security".
			shopIntent.putExtra("intent_data", userInfo.getUserId());
			startActivity(shopIntent);
			break;
		case 5: // 我的评价
			Intent evaluateIntent = new Intent(this, ActivityMyEvaluate.class);
			evaluateIntent.putExtra("intent_userid", userInfo.getUserId());
			startActivity(evaluateIntent);
			break;
		case 6: // 收货地址

			Intent receiptIntent = new Intent(this, ActivityReceiptAddress.class);
			receiptIntent.putExtra("intent_userid", userInfo.getUserId());
			receiptIntent.putExtra("intent_data", "mine");
			startActivity(receiptIntent);
			// Only the address screen is opened with the slide-from-left animation.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case 7: // 帮助中心
			Intent helpIntent = new Intent(this, ActivityHelpCenter.class);
			startActivity(helpIntent);
			break;
		case 8: // 安全设置
			Intent securityIntent = new Intent(this,
					ActivitySecuritySettings.class);
			securityIntent.putExtra("intent_security", userInfo.getUserId());
			startActivity(securityIntent);
			break;
		default:
			break;
		}
	}

	private String userStatus;

	@Override
	protected void onResume() {
		super.onResume();
		// The three order badges start hidden on every resume.
		pointReceivedText.setVisibility(View.GONE); // 待收货
		pointEvaluatedText.setVisibility(View.GONE); // 待评价
		pointPaidText.setVisibility(View.GONE); // 待支付

		UserDao userDao = UserDao.getInstance(this);
		userInfo = userDao.query("table_userinfo");
		userStatus = userInfo.getUserStatus();

		// Both the message URL and userId come from the freshly read record, so they follow a
		// change of account.
		messagesUrl = ServiceUrls.findAllMessagesUrl + userInfo.getUserId();
		userId = userInfo.getUserId();

		nameText.setText(userInfo.getUserName());

		// The photo is reloaded only when the application-wide flag is set, and the flag is then
		// cleared, so later resumes skip the reload.
		if (UILApplication.mineNeedsRefresh == true) {
			String photoUrl = "http://detail.example/"
					+ userInfo.getUserImg();

			imageLoader.displayImage(photoUrl, userPhoto,
					imageOptions);

			UILApplication.mineNeedsRefresh = false;
		}

		User user = userInfo.getUser();
		// The grade falls back to "普通会员" (ordinary member) when the user object is missing or its
		// grade name is empty.
		if (user != null) {
			String intergradeName = user.getInteGradeName();
			if (!TextUtils.isEmpty(intergradeName)) {
				gradeText.setText(intergradeName);
			} else
				gradeText.setText("普通会员");
		} else {
			gradeText.setText("普通会员");
		}
			
			// 拼接用户查询url
			userUrl = ServiceUrls.ea092UserUrl + userId;
			// Offline, neither the dialog nor the request is started, so the screen keeps what it
			// already shows.
			if (NetworkChecker.isNetworkAvailable(this)) {
				loadingDialog.show();
				new Thread(new UserInfoLoadRunnable(this)).start();
			}

	}

}
