/*
 * Countdown for the confirmation-code button that LoginPhoneHandler starts through confirmTimer.
 * Each tick shows the remaining seconds, greys the button and blocks clicks. On finish it restores
 * the label, makes the button clickable and applies the clickable background.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

class SecondCountdownTimer extends CountDownTimer {
    final ActivityLoginPhone activity;

    SecondCountdownTimer(ActivityLoginPhone loginphoneactivity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = loginphoneactivity;
    }

    @Override
    public void onFinish() {
        activity.confirmCodeButton.setText("获取验证码");
        // setBackground just below replaces this colour, so the drawable is what stays on screen.
        activity.confirmCodeButton.setBackgroundColor(Color
                .parseColor("#FF7E4C"));
        activity.confirmCodeButton.setClickable(true);
        activity.confirmCodeButton.setBackground(activity.getResources()
                .getDrawable(R.drawable.tv_click_style));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The seconds come from integer division; for example 59500 ms left shows "重新发送(59)".
        activity.confirmCodeButton.setText("重新发送("
                + millisUntilFinished / 1000 + ")");
        activity.confirmCodeButton.setClickable(false);
        activity.confirmCodeButton.setBackground(activity.getResources()
                .getDrawable(R.drawable.tv_unclick_style));
    }
}
