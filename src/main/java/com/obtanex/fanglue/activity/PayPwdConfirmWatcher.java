/*
 * Watches the confirm-password field of the set-pay-password screen. It copies the trimmed text
 * into the activity's newPwdAgain and enables the next-step button only when both newPwd and
 * newPwdAgain are non-empty. PayPwdNewWatcher does the same for the first field, so the button
 * follows whichever field changed last.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * 设置支付密码_确认密码输入监听器
 */
class PayPwdConfirmWatcher implements TextWatcher {
    final ActivitySetPayPwd activity;

    PayPwdConfirmWatcher(ActivitySetPayPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because the text is trimmed, a field holding only spaces counts as empty and keeps the
        // button disabled.
        activity.newPwdAgain = s.toString().trim();
        CommonUtils.log("--onTextChanged--mNewPwdAgainInput");
        if (!TextUtils.isEmpty(activity.newPwd) && !TextUtils.isEmpty(activity.newPwdAgain)) {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.secondStepBtn.setClickable(true);
        } else {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.secondStepBtn.setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Repeats the onTextChanged work on the final Editable, so each edit runs the same check
        // twice and reaches the same outcome.
        activity.newPwdAgain = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mNewPwdAgainInput");
        if (!TextUtils.isEmpty(activity.newPwd) && !TextUtils.isEmpty(activity.newPwdAgain)) {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.secondStepBtn.setClickable(true);
        } else {
            activity.secondStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.secondStepBtn.setClickable(false);
        }
    }
}
