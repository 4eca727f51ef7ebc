/*
 * Shows an advert screen with a countdown label starting at "3". A Timer runs a CountdownTask
 * given this activity, and a Handler posts a FinishRunnable after five seconds; countdownRunning
 * is set before the task is scheduled.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;

import java.util.Timer;

/**
 * 
* @ClassName: AdvertActivity 
* @Description: advert页面类
* 
 */
public class AdvertActivity extends BaseActivity {

	TextView countdownText;
	
	Timer timer = new Timer();
	boolean countdownRunning  = false;
	final Handler handler = new com.obtanex.fanglue.activity.CountdownHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advert);
		countdownText = (TextView)findViewById(R.id.advert_point_num);
		countdownText.setText("3");
		// An alpha of 200 out of 255 makes the label background partly transparent.
		countdownText.getBackground().setAlpha(200);
		//启动计时器
		this.countdownRunning = true;
		CountdownTask updater = new CountdownTask(this);
		// First tick after 500 ms, then one every 1000 ms.
		timer.schedule(updater,  500, 1000);
		// 1000*5 = 5000 ms after creation.
		handler.postDelayed(new FinishRunnable(this), 1000*5);
	}
	

	
	
}
