/*
 * Drives registration end to end under Robolectric. The log-in screen opens the register screen,
 * where the user name and phone are filled in. An SMS code is requested and read back from the
 * backend rule's recorded state, and the picture code is read from the screen by reflection. On
 * the last screen the password is set; one submit with the proxy port pointed at port 1 must show
 * the network-error toast before a second submit succeeds. The new user then logs in, and the
 * local user table must hold the backend's userId and the name.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norvavo.R;
import com.obtanex.fanglue.common.CaptchaManager;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from the log-in screen (name, phone, picture and SMS code, password), then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * backend.state() is queried below for the SMS codes and the created user, so the checks
	 * compare the app's behaviour with what the backend recorded.
	 */
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void registerNewUser() throws Exception {
		ActivityLogin login = LoginTest.openLogin();
		login.findViewById(R.id.login_register_tv).performClick();
		final ActivityRegister register = MineTests.next(login, ActivityRegister.class);
		register.findViewById(R.id.register_get_verificate_tv).performClick();
		// Clicking before a phone number is entered must stop at the prompt toast rather than
		// request a code.
		assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());

		text(register, R.id.register_username_et, "wangwu01");
		text(register, R.id.register_phonenum_et, "13900000009");
		register.findViewById(R.id.register_get_verificate_tv).performClick();
		// The code request runs in the background; waiting for the loading dialog to close means
		// the backend has recorded the code before it is looked up.
		MineTests.await(() -> !register.loadingDialog.isShowing());
		List<JSONObject> codes = backend.state().findAll("smsCodes", "phone", "13900000009");
		// Exactly one code must exist for this phone, so get(0) below is the one the screen
		// requested.
		assertEquals(1, codes.size());

		text(register, R.id.register_get_verificate_et, codes.get(0).getString("code"));
		// The picture code is taken from the screen's CaptchaManager field, since the test cannot
		// read the drawn image.
		text(register, R.id.register_pic_code_et, captchaCode(register));
		register.findViewById(R.id.register_submit_btn).performClick();
		MineTests.await(() -> !register.loadingDialog.isShowing());
		final ActivityRegisterLast last = MineTests.next(register, ActivityRegisterLast.class);

		text(last, R.id.register_last_pwd_et, "abc45678");
		text(last, R.id.register_last_confirm_pwd_et, "abc45678");
		// 断网时提交: 关闭等待框并提示, 再提交即可
		String port = System.getProperty("http.proxyPort");
		// Port 1 makes the proxied request fail to connect, so submit must close the loading
		// dialog and show the network-error toast; the saved port is put back before the retry.
		System.setProperty("http.proxyPort", "1");
		last.findViewById(R.id.register_last_submit_btn).performClick();
		MineTests.await(() -> !last.loadingDialog.isShowing());
		assertEquals("网络异常,请检查网络设置", ShadowToast.getTextOfLatestToast());
		System.setProperty("http.proxyPort", port);
		last.findViewById(R.id.register_last_submit_btn).performClick();
		// A successful submit finishes the last screen and also the register screen behind it.
		MineTests.await(last::isFinishing);
		assertTrue(register.isFinishing());
		JSONObject user = backend.state().find("users", "userName", "wangwu01");
		assertEquals("13900000009", user.getString("phone"));

		// Logging in with the new name and password must store the account locally under the
		// userId the backend assigned.
		assertTrue(LoginTest.logIn(login, "wangwu01", "abc45678"));
		RequestResult kept = UserDao.getInstance(login).query("table_userinfo");
		assertEquals(user.getString("userId"), kept.getUserId());
		assertEquals("wangwu01", kept.getUserName());
	}

	/**
	 * Sets the text directly on the view; the id must name an EditText or the cast fails.
	 */
	static void text(android.app.Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** The picture code the screen drew (the test reads it as the user reads the picture). */
	static String captchaCode(Object screen) throws Exception {
		// Looks only at fields declared on the screen's own class, not inherited ones, and returns
		// the code of the CaptchaManager it finds; if there is none, the test fails with an
		// AssertionError.
		for (Field field : screen.getClass().getDeclaredFields()) {
			if (field.getType() == CaptchaManager.class) {
				field.setAccessible(true);
				return ((CaptchaManager) field.get(screen)).getCaptcha().getCode();
			}
		}
		throw new AssertionError("no captcha");
	}
}
