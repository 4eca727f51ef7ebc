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
	
	ImageView firstStepIv,secondStepIv,thirdStepIv;
	LinearLayout firstStepLayout,secondStepLayout,thirdStepLayout;
	private TextView phoneNumTv;
	private EditText verifyCodeEt;
	Button getVerifyFirstBtn,secondStepBtn;
	private EditText newPhoneEt;
	Button getVerifySecondBtn;
	private EditText newVerifyCodeEt;
	
	CountDownTimer firstStepTimer,secondStepTimer;
	
	private String phone;
	int step = 1;
	
	Handler handler = new LoginPhoneHandler(ActivityLoginPhone.this);
	
	Dialog loadingDialog;
	
	String  firstStepUrl;
	String  secondStepUrl;
	/** 新手机号 */
	String newPhone;
	/** 新手机号 验证码 */
	String newVerifyCode;
	/** 请求校验码地址*/
	private String checkCodeUrl;
	/**短信验证码  */
	String verifyCode;
	String firstStepResult,secondStepResult,resultCode,resultMessage,checkCodeResult;
	Button firstStepBtn;
	
	public void initViews() {
		findViewById(R.id.login_phone_back_iv).setOnClickListener(this);
		
		firstStepIv = (ImageView) findViewById(R.id.login_phone_first_step_iv);
		secondStepIv = (ImageView) findViewById(R.id.login_phone_second_step_iv);
		thirdStepIv = (ImageView) findViewById(R.id.login_phone_third_step_iv);
		
		firstStepLayout = (LinearLayout)findViewById(R.id.login_phone_first_step);
		phoneNumTv = (TextView) findViewById(R.id.login_phone_phonenum_tv);
		getVerifyFirstBtn = (Button) findViewById(R.id.login_phone_get_verifycode_first_btn);
		getVerifyFirstBtn.setOnClickListener(this);
		verifyCodeEt = (EditText) findViewById(R.id.login_phone_message_verify_et);
		verifyCodeEt.addTextChangedListener(new VerifyCodeTextWatcher(ActivityLoginPhone.this));
		firstStepBtn= (Button) findViewById(R.id.login_phone_first_step_btn);
		firstStepBtn.setOnClickListener(this);
		firstStepBtn.setClickable(false);
		secondStepLayout =(LinearLayout) findViewById(R.id.login_phone_second_step);
		newPhoneEt = (EditText) findViewById(R.id.login_phone_new_phonenum_et);
		newPhoneEt.addTextChangedListener(new NewPhoneTextWatcher(ActivityLoginPhone.this));
		getVerifySecondBtn = (Button) findViewById(R.id.login_phone_get_verifycode_second_btn);
		getVerifySecondBtn.setOnClickListener(this);
		newVerifyCodeEt = (EditText) findViewById(R.id.login_phone_new_phonenum_verifycode_et);
		newVerifyCodeEt.addTextChangedListener(new NewVerifyCodeTextWatcher(ActivityLoginPhone.this));
		secondStepBtn= (Button) findViewById(R.id.login_phone_second_step_btn);
		secondStepBtn.setClickable(false);
		findViewById(R.id.login_phone_second_step_btn).setOnClickListener(this);
		thirdStepLayout = (LinearLayout)findViewById(R.id.login_phone_third_step);
		findViewById(R.id.login_phone_determine_btn).setOnClickListener(this);
	}

	public void initData() {
		
		userRecord = UserDao.getInstance(this).query("table_userinfo");
		
		phone = getIntent().getStringExtra("intent_phone");
		phoneNumTv.setText(CommonUtils.maskPhone(phone));
		loadingDialog = DialogUtil.createLoadingDialog(ActivityLoginPhone.this, "正在加载中");
		firstStepTimer = new SmsCountdownTimer(ActivityLoginPhone.this,60000,1000);
		secondStepTimer = new SecondCountdownTimer(ActivityLoginPhone.this,60000,1000);
	}

	@Override
	public void onBackPressed() {
		if(step==1||step==3){
			super.onBackPressed();
		}else if(step==2){
			step = 1;
			firstStepLayout.setVisibility(View.VISIBLE);
			secondStepLayout.setVisibility(View.GONE);
			thirdStepLayout.setVisibility(View.GONE);
			
			firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
			secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
			thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(arg0);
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
				firstStepLayout.setVisibility(View.VISIBLE);
				secondStepLayout.setVisibility(View.GONE);
				thirdStepLayout.setVisibility(View.GONE);
				
				firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
				secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
				thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
			}
			break;
		case R.id.login_phone_get_verifycode_first_btn:
			getVerifyFirstBtn.setClickable(false);
			firstStepUrl = ServiceUrls.sendMobileCodeUrl+userRecord.getPhone();
			loadingDialog.show();
			Message msg = handler.obtainMessage();
			msg.what = 134;
			handler.sendMessage(msg);
			break;
		case R.id.login_phone_first_step_btn:
			if(NetworkChecker.isNetworkAvailable(ActivityLoginPhone.this)){
				checkCodeUrl = ServiceUrls.chkPhoneCodeUrl + verifyCode
						+ "&phone=" + userRecord.getPhone();
				loadingDialog.show();
				HttpRequester.request(ActivityLoginPhone.this, checkCodeUrl, new SmsVerifySuccessListener(
								this),
						new SmsVerifyNetworkErrorListener(this));
			}else{
				showToast("网络连接异常，请检查网络!");
			}
			
			break;
		case R.id.login_phone_get_verifycode_second_btn:
			if(!(TextUtils.isEmpty(newPhone))){
				loadingDialog.show();
				secondStepUrl = ServiceUrls.sendMobileCodeUrl+newPhone;
				getVerifySecondBtn.setClickable(false);
				Message msg1 = handler.obtainMessage();
				msg1.what = 135;
				handler.sendMessage(msg1);
			}else{
				showToast("请输入手机号!");
			}
			break;
		case R.id.login_phone_second_step_btn:
			if(NetworkChecker.isNetworkAvailable(ActivityLoginPhone.this)){
				if (CommonUtils.isValidPhone(newPhone)) {
					checkCodeUrl = ServiceUrls.chkPhoneCodeUrl
							+ newVerifyCode + "&phone="
							+ userRecord.getPhone();
					loadingDialog.show();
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
			finish();
			break;
		}
	}
}
