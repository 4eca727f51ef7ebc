package com.obtanex.fanglue.activity;

import android.os.CountDownTimer;

import com.norvavo.R;

class VerifyCodeCountdownTimer extends CountDownTimer {
    final ActivityRegister activity;

    VerifyCodeCountdownTimer(ActivityRegister activityregister, long l, long l1) {
        super(l, l1);
        this.activity = activityregister;
    }

    public void onFinish() {
        this.activity.getVerifyTv.setText("获取验证码");
        this.activity.getVerifyTv.setClickable(true);
        this.activity.getVerifyTv.setTextColor(this.activity.getResources().getColor(R.color.green2));
    }

    public void onTick(long l) {
        this.activity.getVerifyTv.setText((new StringBuilder("重新发送(")).append(l / 1000L).append(")").toString());
        this.activity.getVerifyTv.setClickable(false);
        this.activity.getVerifyTv.setTextColor(this.activity.getResources().getColor(R.color.greywanmei));
    }
}
