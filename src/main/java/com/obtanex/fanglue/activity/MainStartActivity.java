/*
 * Splash screen: shows its layout without a title bar and, 3000 ms later, runs StartDelayRunnable
 * on the main thread.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.norvavo.R;

/**
 * 启动页Activity
 */
public class MainStartActivity extends Activity {

	/**
	 * finish() removes the splash, so pressing back from MainActivity does not return to it.
	 */
	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_start);
		// 延迟3秒执行
		Handler handler = new Handler();
		handler.postDelayed(new StartDelayRunnable(this), 3000);

	}

}
