/*
 * Tracks the old-password field of ActivityLoginPwd. Each edit stores the trimmed text in oldPwd.
 * secondStepBtn then gets the clickable style only while oldPwd, newPwd and newPwdAgain all hold
 * non-empty text; otherwise it is greyed out and made unclickable. NewPwdTextWatcher2 and
 * ConfirmPwdTextWatcher run the same three-field test, so the button reflects all three fields
 * whichever one changed last.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class OldPwdTextWatcher implements TextWatcher {
    final ActivityLoginPwd activity;

    OldPwdTextWatcher(ActivityLoginPwd activity) {this.activity=activity;}

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a field of only spaces count as empty, so "  " becomes "" and disables
        // the button.
        activity.oldPwd = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mOldPwdInput");
        // newPwd and newPwdAgain are set by other watchers and may still be null here. oldPwd was
        // just assigned from trim() and cannot be null.
        if ((activity.oldPwd == null) || (activity.oldPwd.length() == 0)
                || (activity.newPwd == null) || (activity.newPwd.length() == 0)
                || (activity.newPwdAgain == null) || (activity.newPwdAgain.length() == 0)) {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.secondStepBtn.setClickable(false);
        } else {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.secondStepBtn.setClickable(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Repeats the afterTextChanged logic on the raw CharSequence, so the field and the button
        // agree even before afterTextChanged runs.
        activity.oldPwd = s.toString().trim();
        CommonUtils.log("--onTextChanged--mOldPwdInput");
        if ((activity.oldPwd == null) || (activity.oldPwd.length() == 0)
                || (activity.newPwd == null) || (activity.newPwd.length() == 0)
                || (activity.newPwdAgain == null) || (activity.newPwdAgain.length() == 0)) {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.secondStepBtn.setClickable(false);
        } else {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.secondStepBtn.setClickable(true);
        }
    }
}
