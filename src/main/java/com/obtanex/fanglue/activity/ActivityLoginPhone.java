/*
 * Three-step screen for replacing the account's phone number. In step 1 an SMS code is sent to the
 * phone in the stored user record and then checked. In step 2 a new number is entered, sent a code
 * and checked. Step 3 only offers a finish button. The step field records the stage. Back from
 * step 2 returns to step 1 and restores the layouts and indicator images, while back from step 1
 * or 3 leaves. Sending a code posts 134 or 135 to LoginPhoneHandler. Checking a code goes through
 * HttpRequester with separate success and error listener objects. Two 60-second timers are
 * cancelled in onDestroy.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

public class ActivityLoginPhone extends BaseActivity implements OnClickListener{
	
	ImageView stepImage1,stepImage2,stepImage3;
	LinearLayout step1Layout,step2Layout,step3Layout;
	private TextView phoneNumTv;
	private EditText verifyCodeEt;
	Button activationCodeButton,nextButton;
	private EditText newPhoneEt;
	Button confirmCodeButton;
	private EditText newVerifyCodeEt;
	
	CountDownTimer activationTimer,confirmTimer;
	
	private String phone;
	/**
	 * Ranges over 1 to 3. Within this class it is only moved from 2 back to 1.
	 */
	int step = 1;
	
	Handler handler = new LoginPhoneHandler(ActivityLoginPhone.this);
	
	Dialog progressDialog;
	
	String  activationCodeUrl;
	String  confirmCodeUrl;
	/** 新手机号 */
	String mPhoneNumSecondInput;
	/** 新手机号 验证码 */
	String mNewPhoneVerifyInput;
	/** 请求校验码地址*/
	private String checkCodeUrl;
	/**短信验证码  */
	String mInputMesVerifyInput;
	String firstStepResult,secondStepResult,resultCode,resultMessage,checkCodeResult;
	String editUserInfoUrl;
	String activationCode,activationMessage,confirmCode,confirmMessage;
	Button verifyButton;
	
	public void initViews() {
		findViewById(R.id.login_phone_back_iv).setOnClickListener(this);
		
		stepImage1 = (ImageView) findViewById(R.id.login_phone_first_step_iv);
		stepImage2 = (ImageView) findViewById(R.id.login_phone_second_step_iv);
		stepImage3 = (ImageView) findViewById(R.id.login_phone_third_step_iv);
		
		step1Layout = (LinearLayout)findViewById(R.id.login_phone_first_step);
		phoneNumTv = (TextView) findViewById(R.id.login_phone_phonenum_tv);
		activationCodeButton = (Button) findViewById(R.id.login_phone_get_verifycode_first_btn);
		activationCodeButton.setOnClickListener(this);
		verifyCodeEt = (EditText) findViewById(R.id.login_phone_message_verify_et);
		verifyCodeEt.addTextChangedListener(new VerifyCodeTextWatcher(ActivityLoginPhone.this));
		verifyButton= (Button) findViewById(R.id.login_phone_first_step_btn);
		verifyButton.setOnClickListener(this);
		// The step 1 button starts unclickable; the text watcher on the code field is the hook on
		// input.
		verifyButton.setClickable(false);
		step2Layout =(LinearLayout) findViewById(R.id.login_phone_second_step);
		newPhoneEt = (EditText) findViewById(R.id.login_phone_new_phonenum_et);
		newPhoneEt.addTextChangedListener(new PhoneNumberTextWatcher(ActivityLoginPhone.this));
		confirmCodeButton = (Button) findViewById(R.id.login_phone_get_verifycode_second_btn);
		confirmCodeButton.setOnClickListener(this);
		newVerifyCodeEt = (EditText) findViewById(R.id.login_phone_new_phonenum_verifycode_et);
		newVerifyCodeEt.addTextChangedListener(new NewPhoneTextWatcher(ActivityLoginPhone.this));
		nextButton= (Button) findViewById(R.id.login_phone_second_step_btn);
		nextButton.setClickable(false);
		findViewById(R.id.login_phone_second_step_btn).setOnClickListener(this);
		step3Layout = (LinearLayout)findViewById(R.id.login_phone_third_step);
		findViewById(R.id.login_phone_determine_btn).setOnClickListener(this);
	}

	public void initData() {
		
		// The stored user record supplies the phone that both step 1 requests use. The intent's
		// phone is only displayed, masked.
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		
		phone = getIntent().getStringExtra("intent_phone");
		phoneNumTv.setText(CommonUtils.maskPhone(phone));
		progressDialog = DialogUtil.createLoadingDialog(ActivityLoginPhone.this, "正在加载中");
		// Both timers run 60000 ms with 1000 ms ticks, which gives 60 ticks per countdown.
		activationTimer = new SmsCountdownTimer(ActivityLoginPhone.this,60000,1000);
		confirmTimer = new SecondCountdownTimer(ActivityLoginPhone.this,60000,1000);
	}

	@Override
	public void onBackPressed() {
		// Step 2 steps back to step 1 instead of closing, resetting the three layouts and
		// indicator images. The back icon in onClick does the same.
		if(step==1||step==3){
			super.onBackPressed();
		}else if(step==2){
			step = 1;
			step1Layout.setVisibility(View.VISIBLE);
			step2Layout.setVisibility(View.GONE);
			step3Layout.setVisibility(View.GONE);
			
			stepImage1.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
			stepImage2.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
			stepImage3.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_phone);
		
		initViews();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.login_phone_back_iv:
			if(step==1||step==3){
				finish();
			}else if(step==2){
				step = 1;
				step1Layout.setVisibility(View.VISIBLE);
				step2Layout.setVisibility(View.GONE);
				step3Layout.setVisibility(View.GONE);
				
				stepImage1.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
				stepImage2.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
				stepImage3.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
			}
			break;
		case R.id.login_phone_get_verifycode_first_btn:
			// Blocks repeat taps before message 134 asks the handler to send the code.
			activationCodeButton.setClickable(false);
			activationCodeUrl = ServiceUrls.sendMobileCodeUrl+userInfo.getPhone();
			progressDialog.show();
			Message msg = handler.obtainMessage();
			msg.what = 134;
			handler.sendMessage(msg);
			break;
		case R.id.login_phone_first_step_btn:
			if(NetworkChecker.isNetworkAvailable(ActivityLoginPhone.this)){
				// The code comes first, followed by &phone=. For code 1234 the URL is
				// chkPhoneCodeUrl + "1234&phone=" + the stored phone.
				checkCodeUrl = ServiceUrls.chkPhoneCodeUrl + mInputMesVerifyInput
						+ "&phone=" + userInfo.getPhone();
				progressDialog.show();
				HttpRequester.request(ActivityLoginPhone.this, checkCodeUrl, new SmsVerifySuccessListener(
								this),
						new SmsVerifyNetworkErrorListener(this));
			}else{
				showToast("网络连接异常，请检查网络!");
			}
			
			break;
		case R.id.login_phone_get_verifycode_second_btn:
			// This only checks that a number was entered. Its format is checked by the step 2
			// button before that number's code is verified.
			if(!(TextUtils.isEmpty(mPhoneNumSecondInput))){
				progressDialog.show();
				confirmCodeUrl = ServiceUrls.sendMobileCodeUrl+mPhoneNumSecondInput;
				confirmCodeButton.setClickable(false);
				Message msg1 = handler.obtainMessage();
				msg1.what = 135;
				handler.sendMessage(msg1);
			}else{
				showToast("请输入手机号!");
			}
			break;
		case R.id.login_phone_second_step_btn:
			if(NetworkChecker.isNetworkAvailable(ActivityLoginPhone.this)){
				// An invalid number stops here with a toast, before any request is made.
				if (CommonUtils.isValidPhone(mPhoneNumSecondInput)) {
					checkCodeUrl = ServiceUrls.chkPhoneCodeUrl
							+ mNewPhoneVerifyInput + "&phone="
							+ mPhoneNumSecondInput;
					progressDialog.show();
					HttpRequester.request(
							ActivityLoginPhone.this,
							checkCodeUrl,
							new SmsSendSuccessListener(this),
							new PhoneErrorListener(this));
				} else {
					showToast("手机格式不正确");
				}
			}else{
				showToast("网络连接异常，请检查网络!");
			}
			
			break;
		case R.id.login_phone_determine_btn:
			// Step 3's confirm button simply closes the screen.
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the countdowns from ticking against a destroyed activity.
		if (activationTimer != null) {
			activationTimer.cancel();
		}
		if (confirmTimer != null) {
			confirmTimer.cancel();
		}
		super.onDestroy();
	}
}
