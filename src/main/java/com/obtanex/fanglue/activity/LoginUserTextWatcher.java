/*
 * Mirrors the password watcher for the username field: each edit stores and logs the trimmed
 * username, then enables the login button only when both stored inputs are non-empty.
 * onTextChanged and afterTextChanged both run the same check, so each keystroke applies it twice.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class LoginUserTextWatcher implements TextWatcher {
	final ActivityLogin activity;
	LoginUserTextWatcher(ActivityLogin loginActivity){
		this.activity = loginActivity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// After trim() the value is never null, so only its length matters; whitespace-only input
		// disables the button.
		activity.usernameInput = s.toString().trim();
		CommonUtils.log("--afterTextChanged--mUserNameInput:"
				+ activity.usernameInput);
		// passwordInput comes from the password watcher; until it is set, the null test keeps the
		// button disabled.
		if (activity.usernameInput == null || activity.usernameInput.length() == 0 || activity.passwordInput == null
				|| activity.passwordInput.length() == 0) {
			activity.loginButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.btn_grey_style));
			activity.loginButton.setClickable(false);
		} else {
			activity.loginButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.buttonstyle));
			activity.loginButton.setClickable(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.usernameInput = s.toString().trim();
		CommonUtils.log("--onTextChanged--mUserNameInput:"
				+ activity.usernameInput);
		if (activity.usernameInput == null || activity.usernameInput.length() == 0 || activity.passwordInput == null
				|| activity.passwordInput.length() == 0) {
			activity.loginButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.btn_grey_style));
			activity.loginButton.setClickable(false);
		} else {
			activity.loginButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.buttonstyle));
			activity.loginButton.setClickable(true);
		}

	}

}
