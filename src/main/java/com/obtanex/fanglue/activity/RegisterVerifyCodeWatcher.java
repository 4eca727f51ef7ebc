/*
 * Stores the verification-code field's trimmed text in the activity's verifyCode and re-evaluates
 * the submit button. The button is clickable only when username, phone, verifyCode and
 * captchaAnswer are all non-null and non-empty, and otherwise gets the grey style and is made
 * unclickable. The sibling watchers apply the identical test to the same shared fields, so the
 * last edit to any field decides the state.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class RegisterVerifyCodeWatcher implements TextWatcher {
    final ActivityRegister activity;

    RegisterVerifyCodeWatcher(ActivityRegister activityregister) {
        this.activity = activityregister;
    }

    public void afterTextChanged(Editable editable) {
        // Trimming turns a code typed as spaces into an empty value, which disables the button.
        this.activity.verifyCode = editable.toString().trim();
        CommonUtils.log((new StringBuilder("--afterTextChanged--mGetVerifyInput:")).append(this.activity.verifyCode).toString());
        // For example, entering "123456" while the other three fields already hold text enables
        // the button; deleting a digit keeps it enabled until the field is empty.
        if (this.activity.username == null || this.activity.username.length() == 0 || this.activity.phone == null || this.activity.phone.length() == 0 || this.activity.verifyCode == null || this.activity.verifyCode.length() == 0 || this.activity.captchaAnswer == null || this.activity.captchaAnswer.length() == 0) {
            this.activity.submitBtn.setBackground(this.activity.getResources().getDrawable(R.drawable.btn_grey_style));
            this.activity.submitBtn.setClickable(false);
            return;
        } else {
            this.activity.submitBtn.setBackground(this.activity.getResources().getDrawable(R.drawable.buttonstyle));
            this.activity.submitBtn.setClickable(true);
            return;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // onTextChanged writes the same value just before afterTextChanged, so the check runs
        // twice per edit.
        this.activity.verifyCode = charsequence.toString().trim();
        CommonUtils.log((new StringBuilder("--onTextChanged--mGetVerifyInput:")).append(this.activity.verifyCode).toString());
        if (this.activity.username == null || this.activity.username.length() == 0 || this.activity.phone == null || this.activity.phone.length() == 0 || this.activity.verifyCode == null || this.activity.verifyCode.length() == 0 || this.activity.captchaAnswer == null || this.activity.captchaAnswer.length() == 0) {
            this.activity.submitBtn.setBackground(this.activity.getResources().getDrawable(R.drawable.btn_grey_style));
            this.activity.submitBtn.setClickable(false);
            return;
        } else {
            this.activity.submitBtn.setBackground(this.activity.getResources().getDrawable(R.drawable.buttonstyle));
            this.activity.submitBtn.setClickable(true);
            return;
        }
    }
}
