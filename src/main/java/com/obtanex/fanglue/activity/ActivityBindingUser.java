/*
 * Shows a third-party account's nickname and avatar and offers two buttons. initViews must run
 * before initData, which reads the login source, photo URL, union id, username and open id from
 * the intent and fills the views. Both buttons copy the nickname, union id and login source into
 * static fields on UILApplication. The register button then opens ActivityRegister, while the bind
 * button just finishes and leaves those statics set for other code to read.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.widget.CircularImage;

public class ActivityBindingUser extends BaseActivity implements OnClickListener{
	/**
	 * Cleared in onDestroy only when it still points at this activity, so destroying an older
	 * screen does not wipe a newer one.
	 */
	public static ActivityBindingUser instance = null;
	private int loginSource;
	private CircularImage photoView;
	private String photoUrl;
	private TextView nicknameView;
	private String unionId;
	private String username;
	private DisplayImageOptions displayOptions;

	private void initData() {
		instance = this;
		Intent intent=getIntent();
		// Defaults to 0 when no tag extra is given.
		loginSource=intent.getIntExtra("tag", 0);
		photoUrl=intent.getStringExtra("product_pic");
		unionId=intent.getStringExtra("intent_unionid");
		username=intent.getStringExtra("intent_username");
		// Written to a static at once, even when the extra is missing, in which case it becomes
		// null.
		UILApplication.qqOpenId=intent.getStringExtra("intent_openid");
		// An empty or missing username leaves the nickname view with its layout text.
		if(!TextUtils.isEmpty(username)){
			nicknameView.setText(username);
		}
		displayOptions = ImageOptionsFactory.createOptions(R.drawable.mine_img, true, true);
		// Without a photo URL the avatar view keeps whatever its layout shows.
		if(!TextUtils.isEmpty(photoUrl)){
			imageLoader.displayImage(photoUrl, photoView, displayOptions);
		}
	}
	
	private void initViews() {
		findViewById(R.id.binding_back_iv).setOnClickListener(this);
		findViewById(R.id.binding_register_quickly_btn).setOnClickListener(this);
		findViewById(R.id.binding_immediately_btn).setOnClickListener(this);
		nicknameView = (TextView) findViewById(R.id.binding_nickname_tv);
		photoView = (CircularImage) findViewById(R.id.binding_user_photo_tv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.binding_back_iv:
			finish();
			break;
		case R.id.binding_register_quickly_btn:
			// The three statics are set before ActivityRegister starts, so they are already in
			// place when that screen runs.
			UILApplication.thirdNickName=username;
			UILApplication.thirdUid=unionId;
			UILApplication.thirdLoginSource=loginSource;
			startActivity(new Intent(ActivityBindingUser.this,ActivityRegister.class));
			break;
		case R.id.binding_immediately_btn:
			UILApplication.thirdNickName=username;
			UILApplication.thirdUid=unionId;
			UILApplication.thirdLoginSource=loginSource;
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_user);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
