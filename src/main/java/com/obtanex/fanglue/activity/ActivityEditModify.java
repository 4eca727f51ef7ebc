/*
 * Lets the user change one profile field, chosen by an intent extra: 1 for nickname, 2 for
 * employer. initData loads the stored user record, reads the edit type and the current value, and
 * fills in the title and the input box. On confirm the trimmed text is checked, a request URL is
 * built into the url field, the loading dialog is shown and message 111 is posted to a handler
 * built with this activity.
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
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;

public class ActivityEditModify extends BaseActivity implements View.OnClickListener {
	
	private TextView titleView;
	private EditText inputBox;
	String text;
	int editType;
	private String originalText;
	private Intent launchIntent;
	String url;		
	String userId;
	Dialog loadingDialog;
	
	/**
	 * Handler constructed with this activity. Messages with what 111 are posted to it only after
	 * url has been filled in and the loading dialog shown.
	 */
	Handler handler=new EditModifyHandler(this);

	public void initViews() {
		findViewById(R.id.edit_back_iv).setOnClickListener(this);
		findViewById(R.id.edit_determine_tv).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.edit_title_tv);
		inputBox = (EditText) findViewById(R.id.edit_input_box_et);
		findViewById(R.id.edit_delete_iv).setOnClickListener(this);
	}

	public void initData() {
		
        loadingDialog = DialogUtil.createLoadingDialog(this,"加载数据中...");
		
		userInfo=UserDao.getInstance(this).query("table_userinfo");
		userId=userInfo.getUserId();
		launchIntent = getIntent();
		// -1 when the extra is absent. Any value other than 1 or 2 keeps the layout's title and
		// makes the confirm button do nothing for non-empty text.
		editType = launchIntent.getIntExtra("intent_edit_acy", -1);
		originalText = launchIntent.getStringExtra("intent_data");

		if (editType == 1) {
			titleView.setText("修改昵称");
		} else if (editType == 2) {
			titleView.setText("修改工作单位");
		}

		if (!TextUtils.isEmpty(originalText)) {
			inputBox.setText(originalText);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_delete_iv:
			// Clears both the field and the box. Confirm re-reads the box anyway, so an immediate
			// confirm shows the empty-input toast.
			text="";
			inputBox.setText("");
			break;
		case R.id.edit_back_iv:
			finish();
			break;
		case R.id.edit_determine_tv:
			text = inputBox.getText().toString().trim();
			
			if (!TextUtils.isEmpty(text)) {
	
				if (editType == 1) {
					
					// Only nicknames go through this length check; an employer name is sent at any
					// non-empty length.
					if (CommonUtils.isValidNameLength(text)){
						url=ServiceUrls.editUserInfoUrl
								+"&bindingIp=" + CommonUtils.getDeviceId(this)
								+"&userId="+userId
								+"&nickName="+Uri.encode(text);
						
						loadingDialog.show();
						Message msg=handler.obtainMessage();
						msg.what=111;
						handler.sendMessage(msg);
					}else{
						showToast("输入的数据长度不符合规定");
					}
				} else if (editType == 2) {
					
					url=ServiceUrls.editUserInfoUrl
					+"&bindingIp=" + CommonUtils.getDeviceId(this)
					+"&userId="+userId
					+"&comName="+Uri.encode(text);
					
					loadingDialog.show();
					Message msg=handler.obtainMessage();
					msg.what=111;
					handler.sendMessage(msg);
				}
			}else{
				showToast("输入不能为空!");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_modify);

		initViews();
		initData();
	}
	
}
