/*
 * Drives the get-verification-code button on the set-pay-password screen. While the count runs,
 * the button shows the seconds left and refuses clicks; when it ends, the label, colour and
 * clickable style are restored.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

/**
 * 设置支付密码_发送验证码倒计时器
 */
class PayCodeCountDownTimer extends CountDownTimer {
    final ActivitySetPayPwd activity;

    PayCodeCountDownTimer(ActivitySetPayPwd activity,
                          long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        activity.getVerifyCodeBtn.setText("获取验证码");
        activity.getVerifyCodeBtn.setBackgroundColor(Color.parseColor("#FF7E4C"));
        activity.getVerifyCodeBtn.setClickable(true);
        // The drawable is set after the colour, so it replaces the orange background set just
        // above.
        activity.getVerifyCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.tv_click_style));
    }

    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 5999 ms remaining shows as 5.
        activity.getVerifyCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        activity.getVerifyCodeBtn.setClickable(false);
        activity.getVerifyCodeBtn.setBackground(activity.getResources().getDrawable(R.drawable.tv_unclick_style));
    }
}
