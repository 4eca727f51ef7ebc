/*
 * Countdown for the get-code button on the pay password screen; the handler starts it after a
 * successful code request.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.norvavo.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
	final ActivityChangePayPwd activity;
	VerifyCodeCountDownTimer(ActivityChangePayPwd _activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = _activity;
	}
	@Override
	public void onFinish() {
		// Restores the button's text, look and clickability so a new code can be requested; the
		// drawable set last replaces the colour set just before it.
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setBackgroundColor(Color.parseColor("#FF7E4C"));
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.tv_click_style));
	}
	@Override
	public void onTick(long millisUntilFinished) {
		// Shows whole seconds left, e.g. 59500 ms gives 59, and keeps the button unclickable on
		// every tick.
		activity.getCodeButton.setText("重新发送("+ millisUntilFinished / 1000 + ")");
		activity.getCodeButton.setClickable(false);
		activity.getCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.tv_unclick_style));
	}
}
