/*
 * Security settings screen. It shows the stored user's masked phone number and opens the password,
 * phone and safety-note screens. onCreate binds views and then calls initData. initData records
 * request time and date, creates (but does not show) a loading dialog, and loads the user from
 * UserDao. It also publishes the static instance and builds a service URL from the user id plus
 * ServiceUrls.timeParams. onResume reloads the user and phone, so a phone number changed on
 * another screen is shown on return.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;

public class ActivitySecuritySettings extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Points to the live activity from initData until onDestroy, where it is cleared only if it
	 * still refers to this object.
	 */
	public static ActivitySecuritySettings instance = null;
	private String phone, userId;
	private String reqTime, reqDate;
	TextView safeLevelText;
	String url;
	Dialog loadingDialog;
	int safeLevel;
	private boolean initialized = false;
	private TextView phoneText;
	
	/**
	 * The Handler is constructed with this activity.
	 */
	Handler handler = new SecuritySettingsHandler(this);

	public void initViews() {
		findViewById(R.id.security_back_iv).setOnClickListener(this);
		findViewById(R.id.security_login_pwd).setOnClickListener(this);
		findViewById(R.id.security_phone_verificate).setOnClickListener(this);
		findViewById(R.id.security_safe_note).setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.security_phone_num_tv);
	}

	public void initData() {
		reqTime = CommonUtils.getTimeOfDay();
		reqDate = CommonUtils.getCurrentDate();
		loadingDialog = DialogUtil.createLoadingDialog(this, "请求中...");
		// userInfo is inherited from BaseActivity
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		// getPhone is called on the query result with no null check, so a "table_userinfo" row
		// must exist before this screen opens.
		phone = userInfo.getPhone();
		phoneText.setText(CommonUtils.maskPhone(phone));
		userId = userInfo.getUserId();
		instance = this;
		url = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=C0021&userId=" + userId
				+ ServiceUrls.timeParams;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.security_back_iv:
			finish();
			break;
		case R.id.security_login_pwd:
			Intent intent = new Intent(this, ActivityLoginPwd.class);
			intent.putExtra("intent_phone", phone);
			startActivity(intent);
			break;
		case R.id.security_phone_verificate:
			Intent intent1 = new Intent(this, ActivityLoginPhone.class);
			intent1.putExtra("intent_phone", phone);
			startActivity(intent1);
			break;
		case R.id.security_safe_note:
			Intent intent2 = new Intent(this, ActivitySafetyNote.class);
			// A non-empty intent_data makes ActivitySafetyNote replace its title with its fixed
			// text.
			intent2.putExtra("intent_data", "1");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_settings);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first display the user is queried twice.
		// The field update matters on later resumes, such as returning from ActivityLoginPhone.
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		phone = userInfo.getPhone();
		phoneText.setText(CommonUtils.maskPhone(phone));
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
