/*
 * Walks the four reset screens from the log-in screen's forgot-password link, each started by the
 * one before. The first takes the phone number and captcha, the second an SMS code read back from
 * the backend state, the third the new password twice, and the fourth offers go-home. The new
 * password must then log in and be stored for user 1002. A second test checks the fourth screen's
 * my-orders link.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forgotten log-in password reset in four steps, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void resetAndLogIn() throws Exception {
		ActivityLogin login = LoginTest.openLogin();
		login.findViewById(R.id.login_forget_password_tv).performClick();
		final ActivityForgetPwdOne one = MineTests.next(login, ActivityForgetPwdOne.class);
		RegisterTest.text(one, R.id.for_username_et, "13800000002");
		RegisterTest.text(one, R.id.forget_verifate_code_et, RegisterTest.captchaCode(one));
		one.findViewById(R.id.forget_submit_btn).performClick();
		// Each submit runs a request under the loading dialog; the next screen is read only after
		// the dialog closes, so it has been started by then.
		MineTests.await(() -> !one.loadingDialog.isShowing());

		final ActivityForgetPwdTwo two = MineTests.next(one, ActivityForgetPwdTwo.class);
		two.findViewById(R.id.forget2_get_verificate_tv).performClick();
		MineTests.await(() -> !two.loadingDialog.isShowing());
		// The backend keeps every SMS code sent to the phone; only one request was made here, so
		// the first entry is the one to type.
		List<JSONObject> codes = backend.state().findAll("smsCodes", "phone", "13800000002");
		RegisterTest.text(two, R.id.forget2_verificate_code_et, codes.get(0).getString("code"));
		two.findViewById(R.id.forget2_submit_btn).performClick();
		MineTests.await(() -> !two.loadingDialog.isShowing());

		final ActivityForgetPwdThree three = MineTests.next(two, ActivityForgetPwdThree.class);
		RegisterTest.text(three, R.id.forget3_new_pwd_et, "new12345");
		RegisterTest.text(three, R.id.forget3_sure_pwd_et, "new12345");
		three.findViewById(R.id.forget3_submit_btn).performClick();
		// Step three closes itself once the change succeeds, so step four is read only after the
		// new password was accepted.
		MineTests.await(three::isFinishing);
		ActivityForgetPwdFour four = MineTests.next(three, ActivityForgetPwdFour.class);
		four.findViewById(R.id.forget4_go_home_tv).performClick();
		// Go-home on step four must close the whole chain of earlier screens, including the log-in
		// screen that started it.
		assertTrue(login.isFinishing() && one.isFinishing() && two.isFinishing());

		// Phone 13800000002 and name lisi belong to the same user, 1002, so resetting the phone's
		// password changes lisi's log-in.
		assertTrue(LoginTest.logIn(LoginTest.openLogin(), "lisi", "new12345"));
		assertEquals("new12345", backend.state().find("users", "userId", "1002").getString("loginPwd"));
	}

	@Test
	public void lastStepOpensMyOrders() throws Exception {
		MineTests.logIn("1001");
		// Built directly with intent_data true and user 1001 logged in; the my-orders link must
		// pass that user's id to the orders screen and close this one.
		ActivityForgetPwdFour four = Robolectric.buildActivity(ActivityForgetPwdFour.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityForgetPwdFour.class).putExtra("intent_data", true))
				.setup().get();
		four.findViewById(R.id.forget4_go_myorder_tv).performClick();
		assertEquals("1001", MineTests.started(four, ActivityCheckAllOrder.class).getStringExtra("intent_userid"));
		assertTrue(four.isFinishing());
	}
}
