/*
 * Keeps the first-step button in step with the verification code field. On each edit it stores the
 * trimmed text in activity.verifyCode, then enables the button with the normal style when the text
 * is non-empty, or disables it with the grey style.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class SetPayPwdVerifyWatcher implements TextWatcher {

		 final ActivitySetPayPwd activity;
		
		SetPayPwdVerifyWatcher(ActivitySetPayPwd activity) {
			this.activity = activity;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			activity.verifyCode = s.toString().trim();

			CommonUtils.log("--onTextChanged--mInputMesVerifyInput:"
					+ activity.verifyCode);
			// Because the text is trimmed, whitespace-only input such as three spaces becomes
			// empty and keeps the button grey and unclickable.
			if (!TextUtils.isEmpty(activity.verifyCode)) {
				activity.firstStepBtn.setBackground(activity.getResources().getDrawable(
						R.drawable.buttonstyle));
				activity.firstStepBtn.setClickable(true);

			} else {
				activity.firstStepBtn.setBackground(activity.getResources().getDrawable(
						R.drawable.btn_grey_style));
				activity.firstStepBtn.setClickable(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Android calls onTextChanged before afterTextChanged for the same edit, so this state
			// is set twice per change with identical results.
			activity.verifyCode = s.toString().trim();

			CommonUtils.log("--onTextChanged--mInputMesVerifyInput:"
					+ activity.verifyCode);
			if (!TextUtils.isEmpty(activity.verifyCode)) {
				activity.firstStepBtn.setBackground(activity.getResources().getDrawable(
						R.drawable.buttonstyle));
				activity.firstStepBtn.setClickable(true);

			} else {
				activity.firstStepBtn.setBackground(activity.getResources().getDrawable(
						R.drawable.btn_grey_style));
				activity.firstStepBtn.setClickable(false);
			}
		}

	}
