/*
 * Countdown that locks verifyCodeTv of ActivityLoginPwd while it runs. Each tick shows the
 * remaining whole seconds and keeps the view unclickable with the unclickable style. onFinish
 * restores the label, clickability and clickable style.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

class VerifyCodeCountDownTimer2 extends CountDownTimer {
    final ActivityLoginPwd activity;

    VerifyCodeCountDownTimer2(ActivityLoginPwd activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        activity.verifyCodeTv.setText("获取验证码");
        activity.verifyCodeTv.setBackgroundColor(Color.parseColor("#FF7E4C"));
        activity.verifyCodeTv.setClickable(true);
        activity.verifyCodeTv.setBackground(activity.getResources().getDrawable(R.drawable.tv_click_style));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms left shows 59 and 999 ms shows 0.
        activity.verifyCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        activity.verifyCodeTv.setClickable(false);
        activity.verifyCodeTv.setBackground(activity.getResources().getDrawable(R.drawable.tv_unclick_style));
    }
}
