/*
 * Counts down on the get-verification-code text. Each tick shows a resend label with the whole
 * seconds left and makes the text grey and unclickable. onFinish restores the original label, the
 * green colour and clickability. The total duration and the tick step come from the caller.
 */
package com.obtanex.fanglue.activity;

import android.os.CountDownTimer;

import com.norvavo.R;

class VerifyCodeCountdownTimer extends CountDownTimer {
    final ActivityRegister activity;

    VerifyCodeCountdownTimer(ActivityRegister activityregister, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activityregister;
    }

    public void onFinish() {
        this.activity.getVerifyTv.setText("获取验证码");
        this.activity.getVerifyTv.setClickable(true);
        this.activity.getVerifyTv.setTextColor(this.activity.getResources().getColor(R.color.green2));
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as 59.
        this.activity.getVerifyTv.setText((new StringBuilder("重新发送(")).append(millisUntilFinished / 1000L).append(")").toString());
        this.activity.getVerifyTv.setClickable(false);
        this.activity.getVerifyTv.setTextColor(this.activity.getResources().getColor(R.color.greywanmei));
    }
}
