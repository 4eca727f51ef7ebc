/*
 * Watches the new-phone verification input and keeps the Next button enabled only while both this
 * input and the second phone-number input are non-empty. onTextChanged and afterTextChanged each
 * store the trimmed text in mNewPhoneVerifyInput and re-run the check, so every edit evaluates it
 * twice with the same result. PhoneNumberTextWatcher applies the same rule from the other field,
 * so whichever field changed last sets the button state.
 */
package com.obtanex.fanglue.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

class NewPhoneTextWatcher implements TextWatcher {
    final ActivityLoginPhone activity ;

    NewPhoneTextWatcher(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty; for example "  " becomes "" and
        // greys the button.
        activity.mNewPhoneVerifyInput = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mNewPhoneVerifyInput:"
                + activity.mNewPhoneVerifyInput);
        // TextUtils.isEmpty treats null as empty too, so a phone input that was never set keeps
        // the button grey.
        if (!TextUtils.isEmpty(activity.mPhoneNumSecondInput) && !TextUtils.isEmpty(activity.mNewPhoneVerifyInput)) {
            activity.nextButton.setBackground(activity.getResources()
                    .getDrawable(R.drawable.buttonstyle));
            activity.nextButton.setClickable(true);
        } else {
            activity.nextButton.setBackground(activity
                    .getResources().getDrawable(R.drawable.btn_grey_style));
            activity.nextButton.setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This repeats the afterTextChanged logic, so the button state is already correct before
        // afterTextChanged runs.
        activity.mNewPhoneVerifyInput = s.toString().trim();
        CommonUtils.log("--onTextChanged--mNewPhoneVerifyInput:"
                + activity.mNewPhoneVerifyInput);
        if (!TextUtils.isEmpty(activity.mPhoneNumSecondInput) && !TextUtils.isEmpty(activity.mNewPhoneVerifyInput)) {
            activity.nextButton.setBackground(activity.getResources()
                    .getDrawable(R.drawable.buttonstyle));
            activity.nextButton.setClickable(true);
        } else {
            activity.nextButton.setBackground(activity
                    .getResources().getDrawable(R.drawable.btn_grey_style));
            activity.nextButton.setClickable(false);
        }
    }
}
