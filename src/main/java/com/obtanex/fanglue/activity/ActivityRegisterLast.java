/*
 * Runs the final registration step: it takes the phone number and username passed from the
 * previous screen, collects a password twice, validates it locally, and builds a userRegister
 * request URL. The URL carries extra third-party parameters chosen by the static
 * UILApplication.thirdLoginSource value. Sending is left to RegisterLastHandler, which this screen
 * triggers by posting code 111 once registerUrl is set. reqDate and reqTime are captured when the
 * screen opens, not when the user submits.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;

public class ActivityRegisterLast extends BaseActivity implements View.OnClickListener {
	
	private EditText pwdEt;
	private EditText confirmPwdEt;
	private TextView phoneNumTv;
	
	private String phone;
	private String username;
	Button submitBtn;
	
	String password;
	String confirmPassword;
	
	Dialog loadingDialog;
	private Intent intent;
	private String reqDate;
	private String reqTime;
	String registerUrl;
	String resultText;
	RequestResult registerResult;
	String userId;
	
	/**
	 * Constructed with this activity so that, on message 111, it can read registerUrl and the
	 * other fields.
	 */
	Handler handler = new RegisterLastHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_last);
		
		initViews();
		initData();
	}

	public void initViews() {
		findViewById(R.id.register_last_back_iv).setOnClickListener(this);
		
		submitBtn = (Button) findViewById(R.id.register_last_submit_btn);
		submitBtn.setOnClickListener(this);
		// Disabled after the listener is attached, because setOnClickListener would otherwise
		// leave the button clickable.
		submitBtn.setClickable(false);
		
		phoneNumTv = (TextView) findViewById(R.id.register_last_phone_num_tv);
		
		pwdEt = (EditText) findViewById(R.id.register_last_pwd_et);
		pwdEt.addTextChangedListener(new RegisterLastPwdWatcher(this));
		
		confirmPwdEt = (EditText) findViewById(R.id.register_last_confirm_pwd_et);
		confirmPwdEt.addTextChangedListener(new RegisterLastConfirmPwdWatcher(this));
		
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this,"注册中...");
		
		intent = getIntent();
		// Both extras may be absent, in which case the fields are null and phoneNumTv shows
		// nothing.
		phone = intent.getStringExtra("intent_register_phone");
		username = intent.getStringExtra("intent_register_username");
		phoneNumTv.setText(phone);
	
		// Captured once here, so a request sent minutes later still carries the time at which the
		// screen was opened.
		reqTime = CommonUtils.getTimeOfDay();
		reqDate = CommonUtils.getCurrentDate();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_last_back_iv:
			finish();
			break;
			
		case R.id.register_last_submit_btn:			
			
			if(NetworkChecker.isNetworkAvailable(this)){
				// password and confirmPassword are the values kept by the two text watchers; both
				// must pass the length rule.
				if(CommonUtils.isValidPasswordLength(password)
						&&CommonUtils.isValidPasswordLength(confirmPassword)){
					// Only confirmPassword is format-checked; because the equality test below must
					// also pass, password ends up meeting the same rule.
					if(CommonUtils.isValidPasswordLoose(confirmPassword)){
						if(password.equals(confirmPassword)){
							
							// The login source picks the identity parameter: 1 sends thirdLoginNo
							// from the QQ open id, 2 sends unionid, 3 sends weibouid, and any
							// other value sends only the base fields.
							if(UILApplication.thirdLoginSource ==1 ){
								registerUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=userRegister&reqDate="
										+ reqDate
										+ "&reqTime=" + reqTime + "&userName=" 
										+   username + "&phone=" +phone
										+ "&loginPwd=" + confirmPassword 
										+ "&source=4"
										+ "&thirdLoginSource=1"
										+"&nickName=" + Uri.encode(UILApplication.thirdNickName)
										+"&thirdLoginNo=" + UILApplication.qqOpenId;
								
							}else if(UILApplication.thirdLoginSource==2){
								
								// With source 2 and no uid the tap ends silently: no loading
								// dialog, no toast and no request.
								if(TextUtils.isEmpty(UILApplication.thirdUid)){
									return;
								}
								
								registerUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=userRegister&reqDate="
										+ reqDate
										+ "&reqTime=" + reqTime + "&userName=" 
										+   username + "&phone=" +phone
										+ "&loginPwd=" + confirmPassword 
										+ "&source=4"
										+ "&thirdLoginSource=2"
										+"&nickName=" + Uri.encode(UILApplication.thirdNickName)
										+"&unionid=" + UILApplication.thirdUid;
							}else if(UILApplication.thirdLoginSource==3){//微博登录的
								registerUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=userRegister&reqDate="
										+ reqDate
										+ "&reqTime=" + reqTime + "&userName=" 
										+   username + "&phone=" +phone
										+ "&loginPwd=" + confirmPassword 
										+ "&source=4"
										+ "&thirdLoginSource=3"
										+"&nickName=" + Uri.encode(UILApplication.thirdNickName)
										+"&weibouid=" + UILApplication.thirdUid;
							}else{
								// For ordinary registration the URL ends at source=4 with no
								// third-party parameters.
								registerUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA004&type=userRegister&reqDate="
										+ reqDate
										+ "&reqTime=" + reqTime + "&userName=" 
										+   username + "&phone=" +phone
										+ "&loginPwd=" + confirmPassword 
										+ "&source=4";
							}
							
							
							// The dialog is shown before posting; it stays up until the handler
							// dismisses it.
							loadingDialog.show();
							
							// Only the code 111 is set; the handler reads registerUrl from this
							// activity.
							Message msg = handler.obtainMessage();
							msg.what = 111;
			    			handler.sendMessage(msg);
			
						}else{
							showToast("两次输入密码不一致!");
							break;
						}
					}else{
						showToast("格式不对!");
						break;
					}
					
				}else{
					showToast("格式不对!");
					break;
				}
				
			}else{
				showToast("网络连接异常，请检查网络!");
				break;
			}
			
			// Ends the submit branch after a successful post; each failing check has already
			// broken out with its toast.
			break;

		default:
			break;
		}
	}

}
