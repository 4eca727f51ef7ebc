/*
 * Counts down the resend-code link: each tick greys the link, shows the remaining seconds and
 * blocks clicks, and on finish the label, green color and clickability come back.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

class SmsCountDownTimer extends CountDownTimer {
    final ActivityForgetPwdTwo activity;

    SmsCountDownTimer(ActivityForgetPwdTwo activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeTv.setText("获取验证码");
        activity.getCodeTv.setTextColor(activity.getResources().getColor(R.color.green3));
        activity.getCodeTv.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeTv.setTextColor(Color.GRAY);
        // Integer division drops the fraction, so 59500 ms left shows 重新发送(59).
        activity.getCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        activity.getCodeTv.setClickable(false);
    }
}
