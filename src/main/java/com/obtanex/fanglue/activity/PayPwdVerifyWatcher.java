/*
 * Watches the SMS code field on step one. It stores the trimmed text in verifyCode, then greys out
 * and disables the step-one button when the code is empty, or styles and enables it when the code
 * has text.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class PayPwdVerifyWatcher implements TextWatcher {
	final ActivityChangePayPwd activity;
	PayPwdVerifyWatcher(ActivityChangePayPwd _activity) {
		activity = _activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes spaces-only input count as empty.
		activity.verifyCode = s.toString().trim();
		CommonUtils.log("--afterTextChanged--mInputMesVerify");
		// Both operands test the same field, so verifyCode alone sets the button state: "" or " "
		// disables it, while "1234" enables it.
		if (TextUtils.isEmpty(activity.verifyCode)|| TextUtils.isEmpty(activity.verifyCode)) {
		    activity.firstStepButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.firstStepButton.setClickable(false);
		} else {
			activity.firstStepButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.firstStepButton.setClickable(true);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Repeats the afterTextChanged update, so every edit sets the same state twice.
		activity.verifyCode = s.toString().trim();
		CommonUtils.log("--onTextChanged--mInputMesVerify");
		if (TextUtils.isEmpty(activity.verifyCode)|| TextUtils.isEmpty(activity.verifyCode)) {
			activity.firstStepButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.firstStepButton.setClickable(false);
		} else {
			activity.firstStepButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.firstStepButton.setClickable(true);
		}
	}
}
