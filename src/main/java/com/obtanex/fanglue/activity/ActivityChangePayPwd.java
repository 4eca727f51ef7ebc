/*
 * Takes the user through changing the payment password in three screens, with currentStep deciding
 * which layout and step icons are shown. Step one shows the masked phone number, posts message 134
 * to handler for an SMS code, and sends the typed code off by HTTP with result and error callbacks
 * built on this activity. Step two checks the passwords locally and posts message 111. Step three
 * only offers a way out. initViews must run before loadUserInfo, and both must run before any
 * click, because clicks use the views, userInfo and loadingDialog those two set up.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;

/**
 * 修改支付密码
 */
public class ActivityChangePayPwd extends BaseActivity implements View.OnClickListener {
	ImageView firstStepIcon, secondStepIcon, thirdStepIcon;
	LinearLayout firstStepLayout, secondStepLayout, thirdStepLayout;
	Button secondStepButton, getCodeButton, firstStepButton;
	Dialog loadingDialog;
	private TextView phoneText;
	private EditText oldPwdEdit, newPwdEdit, newPwdAgainEdit, verifyCodeEdit;

	/**
	 * equals is called on newPwd only after all three length checks pass.
	 */
	String oldPwd, newPwd, newPwdAgain, verifyCode;
	String phoneCode, messageText;
	private String stepOneUrl;
	String verifyCodeUrl;
	String checkPwdUrl;
	CountDownTimer countDownTimer;
	// 当前步骤(1-3)
	int currentStep = 1;
	/**
	 * Step clicks do not do the code or password requests inline; they store a URL in a field and
	 * post a coded message to this handler.
	 */
	Handler handler = new ChangePayPwdHandler(this);

	public void initViews() {
		findViewById(R.id.login_payment_back_iv).setOnClickListener(this);

		firstStepIcon = (ImageView) findViewById(R.id.login_payment_first_step_iv);
		secondStepIcon = (ImageView) findViewById(R.id.login_payment_second_step_iv);
		thirdStepIcon = (ImageView) findViewById(R.id.login_payment_third_step_iv);

		firstStepLayout = (LinearLayout) findViewById(R.id.login_payment_first_step);
		phoneText = (TextView) findViewById(R.id.login_payment_phonenum_tv);
		getCodeButton = (Button) findViewById(R.id.login_payment_get_verifycode_btn);
		getCodeButton.setOnClickListener(this);
		verifyCodeEdit = (EditText) findViewById(R.id.login_payment_message_verify_et);
		verifyCodeEdit.addTextChangedListener(new PayPwdVerifyWatcher(this));

		firstStepButton = (Button) findViewById(R.id.login_payment_first_step_btn);
		firstStepButton.setOnClickListener(this);
		// Starts unclickable, and nothing in this class sets it clickable again; the same holds
		// for secondStepButton.
		firstStepButton.setClickable(false);

		secondStepLayout = (LinearLayout) findViewById(R.id.login_payment_second_step);
		oldPwdEdit = (EditText) findViewById(R.id.login_payment_old_pwd_et);
		oldPwdEdit.addTextChangedListener(new OldPwdWatcher(this));
		newPwdEdit = (EditText) findViewById(R.id.login_payment_new_pwd_et);
		newPwdEdit.addTextChangedListener(new NewPwdWatcher(this));
		newPwdAgainEdit = (EditText) findViewById(R.id.login_payment_new_pwd_again_et);
		newPwdAgainEdit.addTextChangedListener(new NewPwdAgainWatcher(this));
		secondStepButton = (Button) findViewById(R.id.login_payment_second_step_btn);
		secondStepButton.setOnClickListener(this);
		secondStepButton.setClickable(false);

		thirdStepLayout = (LinearLayout) findViewById(R.id.login_payment_third_step);
		findViewById(R.id.login_payment_goto_my_yongbei_btn).setOnClickListener(this);

	}

	/**
	 * Creates the loading dialog that every later click shows, so no click should run before this
	 * method.
	 */
	public void loadUserInfo() {
		UserDao userDao = UserDao.getInstance(this);
		userInfo = userDao.query("table_userinfo");
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载中");
		// With no network the dialog is dismissed and a toast shown, but the method still fills in
		// the phone and creates the timer.
		if (!NetworkChecker.isNetworkAvailable(this)) {
			loadingDialog.dismiss();
			showToast("网络连接错误,请设置网络!");
		}
		String stepOnePhone = CommonUtils.maskPhone(userInfo.getPhone());
		phoneText.setText(stepOnePhone);
		// This method never calls start on the timer; onDestroy cancels it.
		countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);
	}

	@Override
	public void onBackPressed() {
		// The hardware back key does the same as the back icon in onClick. Steps one and three
		// leave the screen. Step two returns to step one and resets all three icons to their
		// step-one drawables. Any other value of currentStep is ignored.
		if (currentStep == 1 || currentStep == 3) {
			super.onBackPressed();
		} else if (currentStep == 2) {
			currentStep = 1;
			firstStepLayout.setVisibility(View.VISIBLE);
			secondStepLayout.setVisibility(View.GONE);
			thirdStepLayout.setVisibility(View.GONE);
			firstStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
			secondStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
			thirdStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_payment_back_iv:
				if (currentStep == 1 || currentStep == 3) {
					finish();
				} else if (currentStep == 2) {
					currentStep = 1;
					firstStepLayout.setVisibility(View.VISIBLE);
					secondStepLayout.setVisibility(View.GONE);
					thirdStepLayout.setVisibility(View.GONE);
					firstStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
					secondStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
					thirdStepIcon.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
				}
				break;
			case R.id.login_payment_get_verifycode_btn:
				// Turned off on the first tap; nothing in this class turns it back on.
				getCodeButton.setClickable(false);
				verifyCodeUrl = ServiceUrls.sendMobileCodeUrl + userInfo.getPhone();
				loadingDialog.show();
				Message message = handler.obtainMessage();
				message.what = 134;
				handler.sendMessage(message);
				break;
			case R.id.login_payment_first_step_btn: // 第一步 验证手机和验证码，第二步修改密码
				if (NetworkChecker.isNetworkAvailable(this)) {
					// The code goes straight after the base URL, then &phone=. For example, code
					// 1234 gives chkPhoneCodeUrl + "1234&phone=" + phone.
					stepOneUrl = ServiceUrls.chkPhoneCodeUrl + verifyCode + "&phone=" + userInfo.getPhone();
					loadingDialog.show();
					HttpRequester.request(this, stepOneUrl, new ChangePayPwdResultCallback(this),
						new ChangePayPwdErrorCallbackNoToast(this));
				} else {
					showToast("网络连接异常，请检查网络!");
				}
				break;
			case R.id.login_payment_second_step_btn:
				if (NetworkChecker.isNetworkAvailable(this)) {
					// Checks run in order: network, then all three lengths (the toast says 6 to
					// 16), then equality. The URL is built and message 111 with arg1 1 posted only
					// when all of them pass.
					if (CommonUtils.isValidPasswordLength(oldPwd) && CommonUtils.isValidPasswordLength(newPwd)
							&& CommonUtils.isValidPasswordLength(newPwdAgain)) {
						if (newPwd.equals(newPwdAgain)) {
							// The user id, old password and new password are appended as raw query
							// values; newPwdAgain only takes part in the equality test.
							checkPwdUrl = "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=DA001&type=checkPwd&userId="
									+ userInfo.getUserId() + "&loginPwd=" + oldPwd + "&loginNewPwd=" + newPwd;
							loadingDialog.show();
							Message m = handler.obtainMessage();
							m.what = 111;
							m.arg1 = 1;
							handler.sendMessage(m);
						} else {
							showToast("两次输入密码不一致!");
						}
					} else {
						showToast("密码长度应6-16位!");
					}
				} else {
					showToast("网络连接异常，请检查网络!");
				}
				break;
			case R.id.login_payment_goto_my_yongbei_btn:
				// Closes the security settings screen through its static instance if one is alive,
				// then closes this one.
				if (ActivitySecuritySettings.instance != null) {
					ActivitySecuritySettings.instance.finish();
				}
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set, and initViews must run first
		// because loadUserInfo writes into phoneText.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pay_pwd);
		initViews();
		loadUserInfo();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that comes before loadUserInfo has assigned the timer.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
