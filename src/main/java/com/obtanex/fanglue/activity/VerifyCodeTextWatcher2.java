/*
 * Watches the SMS code field of ActivityLoginPwd to gate the first step. Both edit hooks store the
 * trimmed text in activity.verifyCode. They then set firstStepBtn's background and clickability
 * from whether that text is empty, so the button responds only once a code is typed.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * Keeps firstStepBtn clickable only while the code field holds non-blank text, storing the trimmed
 * text in verifyCode.
 */
class VerifyCodeTextWatcher2 implements TextWatcher {
    final ActivityLoginPwd activity;

    VerifyCodeTextWatcher2(ActivityLoginPwd activity) {this.activity=activity;}
    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty, so " 12 " is stored as "12" and "
        // " disables the button.
        activity.verifyCode = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mInputMesVerifyInput");
        // verifyCode was just assigned from trim(), so the length test decides the branch; length
        // 0 picks the grey, unclickable style.
        if ((activity.verifyCode == null) || (activity.verifyCode.length() == 0)) {
            activity.firstStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.firstStepBtn.setClickable(false);
        } else {
            activity.firstStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.firstStepBtn.setClickable(true);
        }
    }

    /**
     * Left empty because the other two hooks recompute the state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Repeats the afterTextChanged logic, so both hooks leave verifyCode and the button in the same
        // state.
        activity.verifyCode = s.toString().trim();
        CommonUtils.log("--onTextChanged--mInputMesVerifyInput");
        if ((activity.verifyCode == null) || (activity.verifyCode.length() == 0)) {
            activity.firstStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.btn_grey_style));
            activity.firstStepBtn.setClickable(false);
        } else {
            activity.firstStepBtn.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
            activity.firstStepBtn.setClickable(true);
        }
    }
}
