/*
 * Runs a three-step flow for setting a payment password: step one sends an SMS code to the stored
 * phone number and checks the code the user types, step two takes the new password twice, and a
 * confirm button closes the screen. currentStep records which of the three LinearLayouts is
 * showing; the back key and the back icon turn step two back into step one and otherwise leave.
 * Sending the code and saving the password are posted as messages to SetPayPwdHandler after the
 * request URL is stored in a field. The code check goes straight through HttpRequester with
 * success and error callbacks. The watchers, timer and handler each receive this activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;

/**
 *设置支付密码页面
 *
 */
public class ActivitySetPayPwd extends BaseActivity implements OnClickListener {
	/**
	 * Which step is showing: 1, 2 or 3. It starts at 1, and this class only ever sets it back to
	 * 1.
	 */
	int currentStep = 1;
	/**
	 * verifyCode is read when the first-step button builds checkUrl. verifyCodeUrl and setPwdUrl
	 * are assigned just before the matching message is posted to the handler.
	 */
	String verifyCode, verifyCodeUrl, setPwdUrl;
	ImageView firstStepIv, secondStepIv, thirdStepIv;
	LinearLayout firstStep, secondStep, thirdStep;
	Dialog loadingDialog;
	Button getVerifyCodeBtn, firstStepBtn, secondStepBtn;
	private String checkUrl;
	private EditText messageVerifyEt, newPwdEt, newPwdAgainEt;
	private TextView phoneNumTv;
	CountDownTimer countDownTimer;
	/**
	 * Not assigned by this class's methods. The second-step click validates and compares them, so
	 * they must be filled before that button is pressed.
	 */
	String newPwd, newPwdAgain;
	String phoneCode, resultMessage;
	/**
	 * Message 134 (send code) and message 111 with arg1 1 (set password) are posted to this
	 * handler.
	 */
	Handler handler = new SetPayPwdHandler(this);
	
	public void initView() {
		findViewById(R.id.set_pay_pwd_back_iv).setOnClickListener(this);

		firstStepIv = (ImageView) findViewById(R.id.set_pay_pwd_first_step_iv);
		secondStepIv = (ImageView) findViewById(R.id.set_pay_pwd_second_step_iv);
		thirdStepIv = (ImageView) findViewById(R.id.set_pay_pwd_third_step_iv);
		firstStep = (LinearLayout) findViewById(R.id.set_pay_pwd_first_step);
		phoneNumTv = (TextView) findViewById(R.id.set_pay_pwd_phonenum_tv);
		getVerifyCodeBtn = (Button) findViewById(R.id.set_pay_pwd_get_verifycode_btn);
		getVerifyCodeBtn.setOnClickListener(this);
		messageVerifyEt = (EditText) findViewById(R.id.set_pay_pwd_message_verify_et);
		messageVerifyEt.addTextChangedListener(new SetPayPwdVerifyWatcher(this));
		firstStepBtn = (Button) findViewById(R.id.set_pay_pwd_first_step_btn);
		firstStepBtn.setOnClickListener(this);
		// Unclickable from the start, and nothing in this class turns it on again. The same holds
		// for secondStepBtn below.
		firstStepBtn.setClickable(false);
		secondStep = (LinearLayout) findViewById(R.id.set_pay_pwd_second_step);
		newPwdEt = (EditText) findViewById(R.id.set_pay_pwd_new_pwd_et);
		newPwdEt.addTextChangedListener(new PayPwdNewWatcher(this));
		newPwdAgainEt = (EditText) findViewById(R.id.set_pay_pwd_new_pwd_again_et);
		newPwdAgainEt.addTextChangedListener(new PayPwdConfirmWatcher(this));
		secondStepBtn = (Button) findViewById(R.id.set_pay_pwd_second_step_btn);
		secondStepBtn.setOnClickListener(this);
		secondStepBtn.setClickable(false);
		thirdStep = (LinearLayout) findViewById(R.id.set_pay_pwd_third_step);

		findViewById(R.id.set_pay_pwd_determine_btn).setOnClickListener(this);
	}

	public void initData() {
		
		UserDao userDao = UserDao.getInstance(this);
		// userInfo is inherited. It must be non-null here because getPhone is called on it next,
		// and later clicks read its phone number and user id.
		userInfo = userDao.query("table_userinfo");

		// Only the masked copy is displayed; the request URLs use the full number.
		String phoneNum = CommonUtils.maskPhone(userInfo.getPhone());
		phoneNumTv.setText(phoneNum);
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载中");
		// A 60 000 ms countdown that ticks every 1 000 ms, giving 60 ticks. onDestroy cancels it
		// so it does not keep firing after the screen is gone.
		countDownTimer = new PayCodeCountDownTimer(this, 60000, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pay_pwd);

		// initView must run before initData, because initData writes into phoneNumTv.
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// In step two, back returns to step one instead of leaving. This body repeats the
		// back-icon branch in onClick, so both must change together.
		if (currentStep == 1 || currentStep == 3) {
			super.onBackPressed();
		} else if (currentStep == 2){
			currentStep = 1;
	    	firstStep.setVisibility(View.VISIBLE);
	    	secondStep.setVisibility(View.GONE);
	    	thirdStep.setVisibility(View.GONE);
	    	// Resets the three progress icons to how they look in step one.
	    	firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
	    	secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
	    	thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_pay_pwd_back_iv:
			if (currentStep == 1 || currentStep == 3) {
				finish();
			} else if (currentStep == 2){
				currentStep = 1;
		    	firstStep.setVisibility(View.VISIBLE);
		    	secondStep.setVisibility(View.GONE);
		    	thirdStep.setVisibility(View.GONE);
		    	firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
		    	secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
		    	thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
			}
			break;
		case R.id.set_pay_pwd_determine_btn:
			finish();
			break;
		case R.id.set_pay_pwd_second_step_btn:
			if (NetworkChecker.isNetworkAvailable(this)) {
				// Both entries must pass the length check before they are compared. The
				// alphanumeric check only runs once they are equal.
				if (!CommonUtils.isValidPasswordLength(newPwd) || !CommonUtils.isValidPasswordLength(newPwdAgain)) {
					showToast("密码长度应6-16位!");
				} else {
					if (newPwd.equals(newPwdAgain)) {
						if (!CommonUtils.isAlphanumeric(newPwd)) {
							showToast("密码长度应6-16位!");
						} else {
							// The request is not sent here. The URL, with the user id and the new
							// password as query values, is stored in setPwdUrl, and message 111
							// with arg1 1 is posted for the handler.
							loadingDialog.show();
							setPwdUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222"
								+"&transCode=D0003&type=setPwd&userId="+userInfo.getUserId()+"&pwd="+newPwd;
							Message msg1 = handler.obtainMessage();
							msg1.what = 111;
							msg1.arg1 = 1;
							handler.sendMessage(msg1);
						}
					} else {
						showToast("两次输入密码不一致!");
					}
				}
			} else {
				showToast("网络连接异常，请检查网络!");
			}
			break;
		case R.id.set_pay_pwd_first_step_btn:
			if (NetworkChecker.isNetworkAvailable(this)) {
				// The typed code goes directly after chkPhoneCodeUrl, followed by &phone= and the
				// full number. For example, code 123456 gives chkPhoneCodeUrl + "123456&phone=" +
				// phone.
				checkUrl = ServiceUrls.chkPhoneCodeUrl + verifyCode + "&phone=" + userInfo.getPhone();
				loadingDialog.show();
				HttpRequester.request(this, checkUrl, new PayPwdSuccessCallback(this),
						new PayPwdErrorCallback(this));
			} else {
				showToast("网络连接异常，请检查网络!");
			}
			break;
		case R.id.set_pay_pwd_get_verifycode_btn:
			// Made unclickable at once so that repeated taps do not queue several send-code
			// messages.
			getVerifyCodeBtn.setClickable(false);
			verifyCodeUrl = ServiceUrls.sendMobileCodeUrl + userInfo.getPhone();
			loadingDialog.show();
			Message msg = handler.obtainMessage();
			msg.what = 134;
			handler.sendMessage(msg);
			break;
		default:
			break;
		}
	}
	
}
