/*
 * Runs the first registration step: it collects a username, phone number, SMS code and picture
 * captcha, checks them locally, and leaves the network work to a RegisterHandler by posting bare
 * message codes. Each click branch stores its request URLs in fields before posting, so the
 * handler gets its inputs from this activity's state rather than from the message. initData
 * publishes a static instance reference, and onDestroy clears it. A 60-second countdown timer is
 * built here but not started.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.CaptchaManager;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;

public class ActivityRegister extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Holds the open registration screen from initData until onDestroy; null before the first
	 * initData and after teardown.
	 */
	public static ActivityRegister instance = null;
	
	private EditText usernameEt;
	private EditText phoneEt;
	private EditText verifyCodeEt;
	private EditText picCodeEt;
	private  CaptchaManager captchaManager;
	private ImageView picCodeIv;
	private TextView agreementTv;
	
	String username;
	String phone;
	String verifyCode;
	String picCode;
	String captchaAnswer;
	String refCode;
	String resultMessage;
	String phoneCode;
	
	String sendCodeUrl;
	String checkPhoneUrl;
	String checkLoginNameUrl;
	TextView getVerifyTv;
	Button submitBtn;
	CountDownTimer countDownTimer;
	Dialog loadingDialog;
	
	/**
	 * Built with a reference to this activity, so posted codes such as 222 and 224 can act on the
	 * URL and input fields set in onClick.
	 */
	Handler handler = new RegisterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Stops further countdown ticks once the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
		// The identity check keeps a newer registration screen's reference intact when an older
		// instance is destroyed after it.
		if (instance == this) {
			instance = null;
		}
	}

	public void initViews() {
		findViewById(R.id.register_back_iv).setOnClickListener(this);
		
		getVerifyTv = (TextView) findViewById(R.id.register_get_verificate_tv);
		getVerifyTv.setOnClickListener(this);
		
		picCodeIv = (ImageView) findViewById(R.id.register_pic_code_iv);
		picCodeIv.setOnClickListener(this);
		
		submitBtn = (Button) findViewById(R.id.register_submit_btn);	
		submitBtn.setOnClickListener(this);
		// setOnClickListener marks a view clickable, so the button is disabled only after the
		// listener is attached.
		submitBtn.setClickable(false);
		
		usernameEt = (EditText) findViewById(R.id.register_username_et);	
		usernameEt.addTextChangedListener(new RegisterUserNameWatcher(this));
		
		phoneEt = (EditText) findViewById(R.id.register_phonenum_et);	
		phoneEt.addTextChangedListener(new RegisterPhoneWatcher(this));
		
		verifyCodeEt = (EditText) findViewById(R.id.register_get_verificate_et);	
		verifyCodeEt.addTextChangedListener(new RegisterVerifyCodeWatcher(this));
		
		picCodeEt = (EditText) findViewById(R.id.register_pic_code_et);		
		picCodeEt.addTextChangedListener(new RegisterPicCodeWatcher(this));
		
		agreementTv = (TextView) findViewById(R.id.register_agreement_tv);
		
		
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载中");
		instance = this;
		
		CharSequence cs = agreementTv.getText();
		SpannableString ss = new SpannableString(cs);
		
		// The link span covers characters 26 to 30 of the layout's agreement text (end index
		// exclusive); that text must be at least 31 characters long or setSpan throws.
		ss.setSpan(new UserAgreementSpan(this), 26, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selectcolor)), 26, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		agreementTv.setText(ss);
		// Without LinkMovementMethod the TextView does not route taps to the clickable span.
		agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
		
		captchaManager = new CaptchaManager();
		picCodeIv.setImageBitmap(captchaManager.getCaptcha().createBitmap());
        // A total of 60 000 ms with a 1 000 ms interval gives one tick per second for a minute.
        countDownTimer = new VerifyCodeCountdownTimer(this,60*1000, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId() ) {
		case R.id.register_back_iv:
			finish();
			break;
			
		case R.id.register_get_verificate_tv:
			// phone is the field value kept by the phone watcher; an empty or null value stops
			// here with a toast.
			if(!TextUtils.isEmpty(phone)){		
				 if(CommonUtils.isValidPhone(phone)){
					 loadingDialog.show();
					 // The send button stays disabled while the request is pending, so repeated
					 // taps cannot queue more sends.
					 getVerifyTv.setClickable(false);
					 
					 // The phone number is appended as typed; isValidPhone above is the only
					 // filter on its contents.
					 sendCodeUrl = ServiceUrls.sendMobileCodeUrl + phone;
					 checkPhoneUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=chkPhone&phone="
							 + phone;
					 
					 // The empty message carries no data; the handler relies on sendCodeUrl and
					 // checkPhoneUrl having just been assigned.
					 handler.sendEmptyMessage(222);
				 }else{
	            	showToast("手机格式不正确");
	 				break;  
				 }
			}else{
				showToast("请输入手机号!");
				break;
			}
			
			break;
			
		case R.id.register_pic_code_iv:
			// Each tap draws a new captcha bitmap from the manager.
			picCodeIv.setImageBitmap( captchaManager.getCaptcha().createBitmap());
			break;
			
		case R.id.register_submit_btn:
			// Read at submit time so it is compared against the captcha currently held by the
			// manager.
			String captchaCode = captchaManager.getCaptcha().getCode();
			
			if(NetworkChecker.isNetworkAvailable(this)){
				if(CommonUtils.isValidUsername(username)){
					if(CommonUtils.isValidPhone(phone)){						
						// The check ignores case, so an entry of "ab3d" is accepted for the code
						// "AB3D".
						if(captchaAnswer.equalsIgnoreCase(captchaCode)){
							//只是用来判断用户名是否存在
							checkLoginNameUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=chkLoginName&userName="
									+ username;
							checkVerifyCodeUrl = ServiceUrls.chkPhoneCodeUrl + verifyCode + "&phone=" +phone;
							loadingDialog.show();
							// The submit path ends by posting 224 once both check URLs are stored.
							handler.sendEmptyMessage(224);
						}else{
							showToast("图片验证码输入错误!");
							break;
						}
					}else{
						showToast("手机格式不正确");
		 				break;	
					}
					
				}else{
					showToast("账号格式不对!");
					break;
				}
			}else{	
				showToast("网络连接异常，请检查网络!");
				break;
			}
			
			
		default:
			break;
		}
	}
	 /**
	  * Assigned in the submit branch together with checkLoginNameUrl, combining the entered SMS
	  * code and the phone number.
	  */
	 String checkVerifyCodeUrl;


}
