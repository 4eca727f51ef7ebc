/*
 * Opens the log-in screen as the app does: the local user table is emptied and the main screen's
 * Mine tab is tapped. Then it logs in with a name and password, or through the sina and WeChat
 * buttons. The sign-in SDK classes take preset answers, and UILApplication keeps the third-party
 * fields in statics, so cancelSignIns clears both after each test. A first third-party sign-in
 * leads to the binding screen and a password log-in; a second one with the same identity logs in
 * directly.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.TextView;

import com.norvavo.R;
import com.norvavo.wxapi.WXEntryActivity;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.testsupport.BackendRule;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Log in from Mine; a wrong password is refused; third-party sign-in binds an account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@After
	public void cancelSignIns() {
		// These are statics, so without this reset a preset answer or third-party uid would carry
		// into the next test.
		SsoHandler.setAuthAnswer(null);
		SendAuth.setAnswerCode(null);
		UILApplication.thirdLoginSource = 0;
		UILApplication.thirdNickName = null;
		UILApplication.thirdUid = null;
	}

	/** Main screen, Mine tab: nobody is logged in, so the log-in screen opens. */
	static ActivityLogin openLogin() {
		return loginScreen().get();
	}

	static ActivityController<ActivityLogin> loginScreen() {
		// With no stored user the Mine tab opens log-in instead of Mine; the started intent is
		// built by hand because Robolectric does not start activities itself.
		UserDao.getInstance(RuntimeEnvironment.getApplication()).deleteAll("table_userinfo");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.aview_4).performClick();
		return Robolectric.buildActivity(ActivityLogin.class, MineTests.started(main, ActivityLogin.class)).setup();
	}

	/** Types the name and password and logs in; true when the screen closed (logged in). */
	static boolean logIn(final ActivityLogin login, String name, String password) throws Exception {
		RegisterTest.text(login, R.id.login_user_et, name);
		RegisterTest.text(login, R.id.login_password_et, password);
		login.findViewById(R.id.login_btn).performClick();
		// The wait ends when the screen finishes, meaning success, or when the dialog closes
		// without finishing, meaning refusal; the return value tells the two apart.
		MineTests.await(() -> login.isFinishing() || !login.loadingDialog.isShowing());
		return login.isFinishing();
	}

	@Test
	public void wrongPasswordRefusedThenLogIn() throws Exception {
		ActivityLogin login = openLogin();
		// A refused log-in leaves the same screen open with the error dialog, and that screen is
		// reused for the right password.
		assertEquals(false, logIn(login, "zhangsan", "abc99999"));
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message_tv);
		assertEquals("登录失败！用户名或密码错误！", message.getText().toString());

		assertEquals(true, logIn(login, "zhangsan", "abc12345"));
		assertEquals("1001", UserDao.getInstance(login).query("table_userinfo").getUserId());
	}

	@Test
	public void weiboSignInBindsAccount() throws Exception {
		ActivityLogin login = openLogin();
		login.findViewById(R.id.login_sina).performClick();
		MineTests.await(() -> true);
		// With no preset answer, the sina button starts nothing.
		assertNull(shadowOf(login).getNextStartedActivity());

		Bundle answer = new Bundle();
		answer.putString("access_token", "wb-token-1");
		answer.putString("uid", "5001");
		SsoHandler.setAuthAnswer(answer);
		// With a token and uid 5001 that no user holds yet, the binding screen opens; logging in
		// as lisi then stores 5001 as user 1002's thirdLoginNo.
		login.findViewById(R.id.login_sina).performClick();
		MineTests.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		ActivityBindingUser binding = MineTests.next(login, ActivityBindingUser.class);
		binding.findViewById(R.id.binding_immediately_btn).performClick();
		logIn(login, "lisi", "xyz67890");
		assertEquals("5001", backend.state().find("users", "userId", "1002").getString("thirdLoginNo"));

		// 再次微博登录: 已绑定, 直接登录
		final ActivityLogin again = openLogin();
		again.findViewById(R.id.login_sina).performClick();
		MineTests.await(again::isFinishing);
		assertEquals("1002", UserDao.getInstance(again).query("table_userinfo").getUserId());
	}

	/** WeChat answers the 微信 button with the code its server issued; the log-in screen comes back. */
	private ActivityLogin weChatSignIn(String code) throws Exception {
		// The code is mapped to openid o-wx-2001 in the backend state, while the thirdLoginNo
		// checked later is u-wx-2001, so the stored number is not the openid itself.
		backend.state().add("wechatCodes", new JSONObject().put("code", code).put("openid", "o-wx-2001"));
		SendAuth.setAnswerCode(code);
		ActivityController<ActivityLogin> screen = loginScreen();
		screen.get().findViewById(R.id.login_weixin).performClick();
		// The log-in screen is paused while the WeChat entry screen is opened and resumed after
		// it, as when returning to the app, so its onResume runs after the sign-in.
		screen.pause();
		MineTests.next(screen.get(), WXEntryActivity.class);
		screen.resume();
		return screen.get();
	}

	@Test
	public void weChatSignInBindsAccount() throws Exception {
		final ActivityLogin login = weChatSignIn("wx-code-1");
		MineTests.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		ActivityBindingUser binding = MineTests.next(login, ActivityBindingUser.class);
		// A WeChat sign-in passes 微信用户 as the user name to the binding screen.
		assertEquals("微信用户", binding.getIntent().getStringExtra("intent_username"));
		binding.findViewById(R.id.binding_immediately_btn).performClick();
		logIn(login, "lisi", "xyz67890");
		assertEquals("u-wx-2001", backend.state().find("users", "userId", "1002").getString("thirdLoginNo"));

		// 再次微信登录: 已绑定, 直接登录
		final ActivityLogin again = weChatSignIn("wx-code-2");
		MineTests.await(again::isFinishing);
		assertEquals("1002", UserDao.getInstance(again).query("table_userinfo").getUserId());
	}
}
