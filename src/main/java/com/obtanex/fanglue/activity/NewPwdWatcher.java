/*
 * Watches the new password field and keeps the step-two submit button in step with it. It stores
 * the trimmed text in newPwd. It then enables the button with its normal style only when oldPwd,
 * newPwd and newPwdAgain are all non-empty; otherwise it greys out and disables the button.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class NewPwdWatcher implements TextWatcher {
	final ActivityChangePayPwd activity;
	NewPwdWatcher(ActivityChangePayPwd _activity) {
		activity = _activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes spaces-only input count as empty: " " becomes "" and disables the button.
		activity.newPwd = s.toString().trim();
		CommonUtils.log("--afterTextChanged--mNewPwdInput");
		// A null field counts as empty, so the button stays disabled until all three fields have
		// text.
		if (activity.oldPwd == null || activity.oldPwd.length() == 0 || activity.newPwd == null || activity.newPwd.length() == 0 || activity.newPwdAgain == null || activity.newPwdAgain.length() == 0) {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.secondStepButton.setClickable(false);
		} else {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.secondStepButton.setClickable(true);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Repeats the afterTextChanged update, so every edit sets the same state twice.
		activity.newPwd = s.toString().trim();
		CommonUtils.log("--onTextChanged--mNewPwdInput");
		if (activity.oldPwd == null || activity.oldPwd.length() == 0 || activity.newPwd == null || activity.newPwd.length() == 0 || activity.newPwdAgain == null || activity.newPwdAgain.length() == 0) {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.secondStepButton.setClickable(false);
		} else {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.secondStepButton.setClickable(true);
		}
	}
}
