/*
 * Watches the SMS verification-code input and enables verifyButton only while the trimmed text is
 * non-empty. onTextChanged and afterTextChanged each store that text in mInputMesVerifyInput and
 * re-run the same check, so every edit evaluates it twice with the same result. Unlike the phone
 * watchers, this one depends on no other field.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class VerifyCodeTextWatcher implements TextWatcher {
    final ActivityLoginPhone activity;

    VerifyCodeTextWatcher(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty; for example "  " becomes "" and
        // greys the button.
        activity.mInputMesVerifyInput = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mInputMesVerifyInput:"
                + activity.mInputMesVerifyInput);
        if (activity.mInputMesVerifyInput != null && activity.mInputMesVerifyInput.length() != 0) {
            activity.verifyButton.setBackground(activity.getResources()
                    .getDrawable(R.drawable.buttonstyle));
            activity.verifyButton.setClickable(true);
        } else {
            activity.verifyButton.setBackground(activity
                    .getResources().getDrawable(R.drawable.btn_grey_style));
            activity.verifyButton.setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This repeats the afterTextChanged logic, so the button is already in the right state
        // before afterTextChanged runs.
        activity.mInputMesVerifyInput = s.toString().trim();
        CommonUtils.log("--onTextChanged--mInputMesVerifyInput:"
                + activity.mInputMesVerifyInput);
        if (activity.mInputMesVerifyInput != null && activity.mInputMesVerifyInput.length() != 0) {
            activity.verifyButton.setBackground(activity.getResources()
                    .getDrawable(R.drawable.buttonstyle));
            activity.verifyButton.setClickable(true);
        } else {
            activity.verifyButton.setBackground(activity
                    .getResources().getDrawable(R.drawable.btn_grey_style));
            activity.verifyButton.setClickable(false);
        }
    }
}
