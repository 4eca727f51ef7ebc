/*
 * Watches the new-password field of the third recovery step. It stores the trimmed text in
 * activity.newPwd and enables the submit button only when newPwd and surePwd are both non-empty.
 * SurePwdTextWatcher applies the same rule from the other field and shares these activity fields,
 * so whichever field changed last sets the button state.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class NewPwdTextWatcher implements TextWatcher {
    final ActivityForgetPwdThree activity;

    NewPwdTextWatcher(ActivityForgetPwdThree activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes input of only spaces count as empty, for example "  " becomes length 0
        // and keeps the button grey.
        activity.newPwd = s.toString().trim();
        CommonUtils.log("--onTextChanged--mNewPwdInput length:" + activity.newPwd.length());
        // surePwd may still be null if its field has never changed, in which case the button stays
        // disabled however much is typed here.
        if (activity.newPwd == null || activity.newPwd.length() == 0 || activity.surePwd == null || activity.surePwd.length() == 0) {
            // The grey background and setClickable(false) go together so the button looks and acts
            // disabled.
            activity.submitBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.submitBtn.setClickable(false);
        } else {
            activity.submitBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.submitBtn.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Repeats the onTextChanged work with the final Editable, so the state is recomputed twice
        // for each edit with the same outcome.
        activity.newPwd = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mNewPwdInput length:" + activity.newPwd.length());
        if (activity.newPwd == null || activity.newPwd.length() == 0 || activity.surePwd == null || activity.surePwd.length() == 0) {
            activity.submitBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.submitBtn.setClickable(false);
        } else {
            activity.submitBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.submitBtn.setClickable(true);
        }
    }
}
