/*
 * Watches the old password field and keeps the step-two submit button in step with it. It stores
 * the trimmed text in oldPwd, then enables the button with its normal style only when all three
 * password fields have text; otherwise it greys out and disables the button.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class OldPwdWatcher implements TextWatcher {
	final ActivityChangePayPwd activity;
	OldPwdWatcher(ActivityChangePayPwd _activity) {
		activity = _activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes spaces-only input count as empty.
		activity.oldPwd = s.toString().trim();
		CommonUtils.log("--afterTextChanged--mOldPwdInput");
		// TextUtils.isEmpty is true for both null and "", giving the same result as the explicit
		// checks in the other two watchers.
		if (TextUtils.isEmpty(activity.oldPwd)|| TextUtils.isEmpty(activity.newPwd) || TextUtils.isEmpty(activity.newPwdAgain)) {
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
		activity.oldPwd = s.toString().trim();
		CommonUtils.log("--onTextChanged--mOldPwdInput");
		if (TextUtils.isEmpty(activity.oldPwd)|| TextUtils.isEmpty(activity.newPwd) || TextUtils.isEmpty(activity.newPwdAgain)) {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
			activity.secondStepButton.setClickable(false);
		} else {
			activity.secondStepButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
			activity.secondStepButton.setClickable(true);
		}
	}
}
