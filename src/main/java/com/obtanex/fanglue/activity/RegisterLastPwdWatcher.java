/*
 * Copies the first password field's trimmed text into the activity's password and enables the
 * submit button only while both password and confirmPassword are non-empty. The confirm-password
 * watcher writes the other half of this shared state with the same rule. Both change callbacks
 * repeat the check, so the button follows every keystroke.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class RegisterLastPwdWatcher implements TextWatcher {
    final ActivityRegisterLast activity;

    RegisterLastPwdWatcher(ActivityRegisterLast activityregisterlast) {
        this.activity = activityregisterlast;
    }

    public void afterTextChanged(Editable editable) {
        // The value is stored trimmed, so "ab " is kept as "ab" and a field of only spaces counts
        // as empty.
        this.activity.password = editable.toString().trim();
        CommonUtils.log("--onTextChanged--mPwdInitialSetInput");
        // Both fields are needed: with password "abc" and an empty confirm field, the button stays
        // grey and unclickable.
        if (this.activity.password == null || this.activity.password.length() == 0 || this.activity.confirmPassword == null || this.activity.confirmPassword.length() == 0) {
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
        // Sets the same value as afterTextChanged, so each edit runs the check twice with the same
        // outcome.
        this.activity.password = charsequence.toString().trim();
        if (this.activity.password == null || this.activity.password.length() == 0 || this.activity.confirmPassword == null || this.activity.confirmPassword.length() == 0) {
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
