/*
 * Runs the three steps of ActivitySetPayPwd and then ActivityChangePayPwd, checking payPwd on the
 * backend's record for user 1001 after each step. Each screen's first step needs an SMS code,
 * which the test reads from the backend in the order the codes were issued: index 0 for setting,
 * index 1 for changing. A change with a wrong old password must show a failure dialog and leave
 * the password as it was. Retrying on the same screen with the right old password succeeds.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pay password is set, then changed with the old one; a wrong old one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void setThenChange() throws Exception {
		MineTests.logIn("1001");
		// This object is held by the backend's state and read again after each step, so its payPwd
		// shows what the backend stored.
		JSONObject user = backend.state().find("users", "userId", "1001");

		final ActivitySetPayPwd set = Robolectric.buildActivity(ActivitySetPayPwd.class).setup().get();
		// The click asks the backend to issue a code; smsCode waits until the code is recorded.
		set.findViewById(R.id.set_pay_pwd_get_verifycode_btn).performClick();
		text(set, R.id.set_pay_pwd_message_verify_et, smsCode(0));
		set.findViewById(R.id.set_pay_pwd_first_step_btn).performClick();
		// The second step becomes visible only after the backend accepts the code.
		MineTests.await(() -> set.secondStep.getVisibility() == View.VISIBLE);
		text(set, R.id.set_pay_pwd_new_pwd_et, "abc123");
		text(set, R.id.set_pay_pwd_new_pwd_again_et, "abc123");
		set.findViewById(R.id.set_pay_pwd_second_step_btn).performClick();
		MineTests.await(() -> set.thirdStep.getVisibility() == View.VISIBLE);
		assertEquals("abc123", user.getString("payPwd"));

		final ActivityChangePayPwd change = Robolectric.buildActivity(ActivityChangePayPwd.class).setup().get();
		// This issues the second code for the same phone, which is why smsCode(1) is read next.
		change.findViewById(R.id.login_payment_get_verifycode_btn).performClick();
		text(change, R.id.login_payment_message_verify_et, smsCode(1));
		change.findViewById(R.id.login_payment_first_step_btn).performClick();
		MineTests.await(() -> change.secondStepLayout.getVisibility() == View.VISIBLE);
		// The old password abc999 does not match abc123, so this attempt must be refused.
		text(change, R.id.login_payment_old_pwd_et, "abc999");
		text(change, R.id.login_payment_new_pwd_et, "abc456");
		text(change, R.id.login_payment_new_pwd_again_et, "abc456");
		change.findViewById(R.id.login_payment_second_step_btn).performClick();
		MineTests.await(() -> !change.loadingDialog.isShowing());
		Dialog refused = ShadowDialog.getLatestDialog();
		assertNotNull(MineTests.findText(refused.getWindow().getDecorView(), "修改支付密码失败!"));
		// The dialog is dismissed so the same screen can be used for the retry.
		assertTrue(MineTests.clickText(refused.getWindow().getDecorView(), "确定"));
		assertEquals("abc123", user.getString("payPwd"));

		// Only the old password is retyped; both new-password fields still hold abc456.
		text(change, R.id.login_payment_old_pwd_et, "abc123");
		change.findViewById(R.id.login_payment_second_step_btn).performClick();
		MineTests.await(() -> change.thirdStepLayout.getVisibility() == View.VISIBLE);
		assertEquals("abc456", user.getString("payPwd"));
	}

	private static void text(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The SMS code the stand-in issues to the user's phone next after the count given. */
	private String smsCode(final int issued) throws Exception {
		// Polls until more than the given number of codes exist for the phone, then returns the
		// one at that index. For example, issued=1 waits for two codes and returns the second.
		MineTests.await(() -> backend.state().findAll("smsCodes", "phone", "13800000001").size() > issued);
		return backend.state().findAll("smsCodes", "phone", "13800000001").get(issued).getString("code");
	}
}
