/*
 * Countdown for the activation-code button that LoginPhoneHandler starts through activationTimer.
 * Each tick shows the remaining seconds, greys the button and blocks clicks. On finish it restores
 * the label, makes the button clickable and applies the clickable background.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

class SmsCountdownTimer extends CountDownTimer {
    final ActivityLoginPhone activity;

    SmsCountdownTimer(ActivityLoginPhone loginphoneactivity,long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        activity = loginphoneactivity;

    }

    @Override
    public void onFinish() {
        activity.activationCodeButton.setText("获取验证码");
        // setBackground just below replaces this colour, so the drawable is what stays on screen.
        activity.activationCodeButton
                .setBackgroundColor(Color.parseColor("#FF7E4C"));
        activity.activationCodeButton.setClickable(true);
        activity.activationCodeButton.setBackground(activity.getResources()
                .getDrawable(R.drawable.tv_click_style));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The seconds come from integer division; for example 4999 ms left shows "重新发送(4)".
        activity.activationCodeButton.setText("重新发送("
                + millisUntilFinished / 1000 + ")");
        activity.activationCodeButton.setClickable(false);
        activity.activationCodeButton.setBackground(activity.getResources()
                .getDrawable(R.drawable.tv_unclick_style));
    }
}
