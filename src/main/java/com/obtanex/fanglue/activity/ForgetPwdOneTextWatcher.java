/*
 * Text watcher that keeps the activity's captchaAnswer and submit button in step with the field it
 * watches. Each edit trims the text into captchaAnswer. It then either greys out and disables the
 * button or restores its style and makes it clickable, depending on phone and captchaAnswer.
 * onTextChanged and afterTextChanged run the same logic, so each edit is evaluated twice with the
 * same outcome.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * Keeps captchaAnswer in step with the input and enables submit only when both fields have text.
 */
class ForgetPwdOneTextWatcher implements TextWatcher{
	final ActivityForgetPwdOne activity;

	ForgetPwdOneTextWatcher(ActivityForgetPwdOne activity2) {
		activity = activity2;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimming makes input of only spaces count as empty: for example, "  " gives length 0 and
		// keeps the button disabled.
		activity.captchaAnswer = s.toString().trim();  
		CommonUtils.log("--onTextChanged--mVerifyInput:"+activity.captchaAnswer);
		// phone is only read here; its value is set elsewhere in the activity.
		if (activity.phone == null || activity.captchaAnswer==null || activity.phone.length()== 0 || activity.captchaAnswer.length()==0) {
			activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.submitButton.setClickable(false);
		} else {
			activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.submitButton.setClickable(true);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs the same update as onTextChanged, on the finished text.
		activity.captchaAnswer = s.toString().trim();  
		CommonUtils.log("--afterTextChanged--mVerifyInput:"+activity.captchaAnswer);
		if (activity.phone == null || activity.captchaAnswer==null || activity.phone.length()== 0 || activity.captchaAnswer.length()==0) {
			activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.submitButton.setClickable(false);
		} else {
			activity.submitButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.submitButton.setClickable(true);
		}
	}
}
