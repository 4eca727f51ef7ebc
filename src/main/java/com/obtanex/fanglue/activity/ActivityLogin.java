/*
 * Login screen for account and password, plus third-party login through QQ, WeChat and Weibo.
 * onCreate creates the QQ and WeChat SDK objects before initViews and initData. The Weibo
 * SsoHandler is created only if the network is up at that moment. User actions build a request URL
 * or a WeChat token URL into fields, then post message codes to LoginHandler: 111 for account
 * login, 126 for back, 311 for the WeChat token exchange. That handler carries out the work. QQ
 * and Weibo authorization results come back through onActivityResult. WeChat's code arrives
 * through UILApplication.wxCode and is picked up in onResume.
 */
package com.obtanex.fanglue.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.model.ContactInfo;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.UserInfo;
import com.obtanex.fanglue.net.NetworkChecker;

import org.json.JSONObject;

/**
 * 用户登录页面
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ActivityLogin extends BaseActivity implements OnClickListener {
	/**
	 * Set in initData and cleared in onDestroy only while it still points at this activity. This
	 * way an older instance's destroy cannot clear a newer one.
	 */
	public static ActivityLogin instance = null;

	private com.tencent.mm.sdk.openapi.IWXAPI wxApi;

	private com.tencent.connect.UserInfo qqInfo;

	String accessTokenUrl;

	/**
	 * Receives the codes posted by this class: 111 after a login URL is built, 126 for back and
	 * 311 after the WeChat token URL is built.
	 */
	Handler handler = new LoginHandler(ActivityLogin.this);

	private EditText userEt;
	private EditText passwordEt;

	Button loginButton;

	Dialog loadingDialog;

	private String appVersion;

	String usernameInput, passwordInput;
	UserInfo weChatUser;

	private View weixinView;

	/** 设备号 */
	String deviceId;

	ContactInfo tokenInfo;

	private static Intent loginIntent = null;

	private String tencentAppId = "YOUR_QQ_APP_ID";
	/**
	 * Static so that the static saveAuthInfo can reach it. It is assigned in onCreate, so
	 * saveAuthInfo and loginQq must run after that.
	 */
	public static com.tencent.tauth.Tencent tencentAuth;
	com.tencent.tauth.IUiListener qqListener = new QqLoginSuccessCallback(this);

	int loginSource = 0;

	public void initViews() {
		weixinView = findViewById(R.id.login_weixin);
		findViewById(R.id.login_sina).setOnClickListener(this);
		findViewById(R.id.login_weixin).setOnClickListener(this);
		findViewById(R.id.login_back_iv).setOnClickListener(this);
		findViewById(R.id.login_register_tv).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);

		loginButton = (Button) findViewById(R.id.login_btn);
		loginButton.setOnClickListener(this);
		// The login button starts unclickable. The watchers attached below are this class's hooks
		// on typing into both fields.
		loginButton.setClickable(false);

		findViewById(R.id.login_forget_password_tv).setOnClickListener(this);

		userEt = (EditText) findViewById(R.id.login_user_et);
		userEt.addTextChangedListener(new LoginUserTextWatcher(this));
		passwordEt = (EditText) findViewById(R.id.login_password_et);
		passwordEt.addTextChangedListener(new LoginPasswordTextWatcher(this));
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(ActivityLogin.this, "登录中...");
		instance = this;

		// The target page defaults to -1. For pages 9 and 10 an int productId is read, defaulting
		// to -1. For pages 11 and 1001 productId and product_num are read as strings instead.
		targetPage = getIntent().getIntExtra("intent_start_activity",
				-1);
		if (targetPage == 9
				|| targetPage == 10) {
			productId = getIntent().getIntExtra("productId", -1);
		}
		if (targetPage == 11
				|| targetPage == 1001) {
			productIdText = getIntent().getStringExtra("productId");
			productNum = getIntent().getStringExtra("product_num");

		}

		// Captured once here and reused in every login URL built later on this screen.
		reqTime = CommonUtils.getTimeOfDay();
		reqDate = CommonUtils.getCurrentDate();
		deviceId = CommonUtils.getDeviceId(ActivityLogin.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommonUtils.log("-->onActivityResult " + requestCode + " resultCode="
				+ resultCode);
		// Only these two request codes are forwarded to the QQ SDK with qqListener. Every result
		// is also offered to the Weibo handler when it exists.
		if (requestCode == 11101
				|| requestCode == 10102) {
			com.tencent.tauth.Tencent.onActivityResultData(requestCode,
					resultCode, data, qqListener);
		}

		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly; it posts 126 so LoginHandler decides what happens.
		Message msg = handler.obtainMessage();
		msg.what = 126;
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back_iv:
			Message msg = handler.obtainMessage();
			msg.what = 126;
			handler.sendMessage(msg);
			break;
		case R.id.login_register_tv:
			Intent intent = new Intent(ActivityLogin.this,
					ActivityRegister.class);
			startActivity(intent);
			break;
		case R.id.login_btn:
			// The checks run in order: network first, then password length (the toast states 6 to
			// 16 characters), and only then is the URL built.
			if (NetworkChecker.isNetworkAvailable(ActivityLogin.this)) {
				if (CommonUtils.isValidPasswordLength(passwordInput)) {
					// The URL variant depends on UILApplication.thirdLoginSource. 1 adds qqOpenId
					// as thirdLoginNo, 2 adds thirdUid as unionid, 3 adds thirdUid as weibouid and
					// sends token instead of deviceId, and anything else sends a plain login. Only
					// the nickname is Uri.encode'd, so "a b" becomes "a%20b"; the other values are
					// inserted as they are.
					if (UILApplication.thirdLoginSource == 1) {

						requestUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA003&source=4&systemFlag=2&reqDate="
								+ reqDate + "&reqTime=" + reqTime + "&loginName="
								+ usernameInput + "&loginPwd=" + passwordInput
								+ "&bindingIp=" + deviceId + "&token=" + deviceId
								+ "&thirdLoginSource=1&nickName=" + Uri.encode(UILApplication.thirdNickName)
								+ "&thirdLoginNo=" + UILApplication.qqOpenId
								+ "&appVersion=" + appVersion;

					} else if (UILApplication.thirdLoginSource == 2) {
						requestUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA003&source=4&systemFlag=2&reqDate="
								+ reqDate + "&reqTime=" + reqTime + "&loginName="
								+ usernameInput + "&loginPwd=" + passwordInput
								+ "&bindingIp=" + deviceId + "&token=" + deviceId
								+ "&thirdLoginSource=2&nickName=" + Uri.encode(UILApplication.thirdNickName)
								+ "&unionid=" + UILApplication.thirdUid
								+ "&appVersion=" + appVersion;
						/** 新浪登陆 */
					} else if (UILApplication.thirdLoginSource == 3) {

						requestUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA003&source=4&systemFlag=2&reqDate="
								+ reqDate + "&reqTime=" + reqTime + "&loginName="
								+ usernameInput + "&loginPwd=" + passwordInput
								+ "&bindingIp=" + deviceId + "&token=" + token
								+ "&thirdLoginSource=3&nickName=" + Uri.encode(UILApplication.thirdNickName)
								+ "&weibouid=" + UILApplication.thirdUid
								+ "&appVersion=" + appVersion;
					} else {
						requestUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA003&source=4&systemFlag=2&reqDate="
								+ reqDate + "&reqTime=" + reqTime + "&loginName="
								+ usernameInput + "&loginPwd=" + passwordInput
								+ "&bindingIp=" + deviceId + "&token=" + deviceId
								+ "&appVersion=" + appVersion;
					}

					// The request is not made here. Posting 111 hands the freshly built requestUrl
					// to LoginHandler.
					loadingDialog.show();

					handler.sendEmptyMessage(111);
				} else {
					showToast("密码长度应6-16位!");
				}
			} else {
				showToast("网络连接异常，请检查网络!");
			}
			break;

		case R.id.login_forget_password_tv:
			intent = new Intent(ActivityLogin.this, ActivityForgetPwdOne.class);
			startActivity(intent);
			break;

		case R.id.login_qq:
			loginSource = 1;
			loginQq();
			break;

		case R.id.login_weixin:
			// Disabled so repeated taps cannot send several WeChat auth requests. onRestart makes
			// it clickable again when the user returns to this screen.
			weixinView.setClickable(false);
			com.tencent.mm.sdk.modelmsg.SendAuth.Req req = new com.tencent.mm.sdk.modelmsg.SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			wxApi.sendReq(req);
			break;

		case R.id.login_sina:
			if (NetworkChecker.isNetworkAvailable(ActivityLogin.this)) {
				// The outcome arrives through ssoHandler.authorizeCallBack in onActivityResult and
				// then WeiboAuthListener.
				ssoHandler.authorize(new WeiboAuthListener(ActivityLogin.this));
			} else {
				showToast("网络连接异常，请检查网络!");
			}
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		tencentAuth = com.tencent.tauth.Tencent
				.createInstance(tencentAppId, this);
		/** 微信登陆 */
		wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, UILApplication.b, false);
		wxApi.registerApp(UILApplication.b);

		appVersion = CommonUtils.getAppVersionName(ActivityLogin.this);

		initViews();
		initData();

		/** 新浪登陆 */
		if (NetworkChecker.isNetworkAvailable(ActivityLogin.this)) {
			// The Weibo objects are built only when the network is available during onCreate;
			// otherwise ssoHandler stays null.
			com.sina.weibo.sdk.utils.LogUtil.sIsLogEnable = true;
			authInfo = new com.sina.weibo.sdk.auth.AuthInfo(ActivityLogin.this, "YOUR_WEIBO_APP_KEY",
					"https://api.weibo.com/oauth2/default.html", null);
			ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(ActivityLogin.this, authInfo);

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		weixinView.setClickable(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// WeChat's authorization code is handed over through the static UILApplication.wxCode. It
		// is cleared after posting 311, so each code triggers only one token request.
		if (!TextUtils.isEmpty(UILApplication.wxCode)) {
			accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code&appid="
					+ UILApplication.b
					+ "&secret="
					+ UILApplication.c_3
					+ "&code=" + UILApplication.wxCode;

			handler.sendEmptyMessage(311);
			UILApplication.wxCode = "";
		}
	}

	/** QQ 获得用户信息 */
	void fetchQqUserInfo() {
		// Requests the QQ profile only when the QQ SDK reports a valid session; the result goes to
		// LoginQqListener.
		if (tencentAuth != null && tencentAuth.isSessionValid()) {
			LoginQqListener listener = new LoginQqListener(ActivityLogin.this);
			qqInfo = new com.tencent.connect.UserInfo(ActivityLogin.this, tencentAuth.getQQToken());
			qqInfo.getUserInfo(listener);
		}
	}

	public static void saveAuthInfo(JSONObject response) {
		try {
			// getString throws when a key is missing, and the catch below ignores that. The token
			// is applied only when all three values are present and non-empty.
			String token = response.getString("access_token");
			String expires = response.getString("expires_in");
			String openId = response.getString("openid");
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				tencentAuth.setAccessToken(token, expires);
				tencentAuth.setOpenId(openId);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Static, so the flag outlives this activity. Each login path in loginQq resets it to false.
	 */
	static boolean needsReauth = false;

	/** QQ登陆 */
	final void loginQq() {

		// Three paths. With no valid session, start login. With a session and needsReauth set, log
		// out and then log in again. Otherwise, log out and request the user info.
		if (!tencentAuth.isSessionValid()) {
			tencentAuth.login(ActivityLogin.this, "all",
					qqListener);
			needsReauth = false;
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());

		} else {
			if (needsReauth) {
				tencentAuth.logout(ActivityLogin.this);
				tencentAuth.login(ActivityLogin.this,
						"all", qqListener);
				needsReauth = false;
				Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());

			} else {
				tencentAuth.logout(ActivityLogin.this);
				fetchQqUserInfo();
			}
		}
	}

	private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
	private com.sina.weibo.sdk.auth.AuthInfo authInfo;
	

	com.sina.weibo.sdk.auth.Oauth2AccessToken weiboToken;

	String reqTime, reqDate;
	int targetPage;
	int productId;
	String productIdText;

	String productNum;

	String requestUrl;

	String responseText;
	String statusText, messageText, thirdPartyToken, thirdPartyOpenId, userId, nickname;
	String photoUrl, bindUrl, unionId, unionBindUrl, wxUserInfoUrl, checkBindUrl;

	RequestResult requestResult;

	protected String openId;

	protected String accessToken;

	String token;

	@Override
	protected void onDestroy() {
		// Another instance may have replaced the static reference, so only our own is cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
