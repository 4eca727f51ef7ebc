/*
 * Shows the settings screen, with switches for a brightness panel and for background message
 * polling, a brightness slider, and buttons for update check, logout, cache clearing, help and
 * going back. onCreate calls initViews and then initData; initData reads brightnessBar, so this
 * order is needed. The activity's handler carries later work under message codes 111, 1001 and
 * 125. The polling switch and the exit paths start or stop PollingService through ServiceUtil, and
 * the stored polling flag in AppPrefs decides whether a start is needed.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.AppPrefs;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.ServiceUtil;
import com.obtanex.fanglue.service.PollingService;
import com.obtanex.fanglue.widget.AlertDialogBuilder;
import com.obtanex.fanglue.widget.PopupMenu;
import com.obtanex.fanglue.widget.SwitchButton;

public class SetActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	TextView versionCodeText;
	private SwitchButton lightSwitch, secondSwitch, pollingSwitch;
	private View lightControl;
	private SeekBar brightnessBar;
	private PopupMenu popup;
	String cacheSize;
	TextView cacheSizeText;
	Dialog loadingDialog;
	long cacheSizeBytes;

	/**
	 * Set to the entity URL just before message 1001 is sent from the update check.
	 */
	String requestUrl;
	/**
	 * Created as a field on the main thread, so messages sent here are handled later on the main
	 * looper, not inside the calling method.
	 */
	Handler handler = new SetActivityHandler(this);

	public void initViews() {
		findViewById(R.id.set_check_updates).setOnClickListener(this);
		// The stored flag is read before the polling switch is wired. If setChecked fires the
		// listener, onCheckedChanged sees the same flag. For true it starts nothing, and for false
		// it writes false again and stops the service.
		boolean isMessagePull = AppPrefs.isMessagePull(this);

		lightSwitch = (SwitchButton) findViewById(R.id.switch1);
		lightSwitch.setChecked(false);
		lightSwitch.setOnCheckedChangeListener(this);
		secondSwitch = (SwitchButton) findViewById(R.id.switch2);
		secondSwitch.setOnCheckedChangeListener(this);
		secondSwitch.setChecked(false);
		pollingSwitch = (SwitchButton) findViewById(R.id.switch3);
		pollingSwitch.setOnCheckedChangeListener(this);
		if (isMessagePull) {
			pollingSwitch.setChecked(true);
		} else {
			pollingSwitch.setChecked(false);
		}
		
		lightControl = findViewById(R.id.set_contrl_light);
		lightControl.setVisibility(View.GONE);
		brightnessBar = (SeekBar) findViewById(R.id.set_seekbar);
		brightnessBar.setOnSeekBarChangeListener(this);

		findViewById(R.id.set_loginout_btn).setOnClickListener(this);

		cacheSizeText = (TextView) findViewById(R.id.set_cache_size);
		findViewById(R.id.set_clear_cache).setOnClickListener(this);
		findViewById(R.id.set_Upgrade_version).setOnClickListener(this);
		versionCodeText = (TextView) findViewById(R.id.set_version_code);
		findViewById(R.id.manager_back_iv).setOnClickListener(this);
	}

	public void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
		// 亮度
		int progress = (int) (AppPrefs.getLight(this) * 100);
		brightnessBar.setProgress(progress);

		// Posted through the queue instead of run directly, so onCreate can return while the
		// loading dialog is on screen.
		Message msg = handler.obtainMessage();
		msg.what = 111;
		handler.sendMessage(msg);
	}

	@Override
	public void onBackPressed() {
		// When the popup is showing, back only dismisses it. In every other case polling is
		// stopped and the screen closes.
		if (popup != null) {
			if (popup.isShowing()) {
				popup.dismiss();
			} else {
				ServiceUtil.stopPollingService(this, PollingService.class,
						"com.obtanex.fanglue.service.PollingService");
				finish();
			}
		} else {
			ServiceUtil.stopPollingService(this, PollingService.class,
					"com.obtanex.fanglue.service.PollingService");
			super.onBackPressed();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.switch1:
			if (isChecked) {
				lightControl.setVisibility(View.VISIBLE);
			} else {
				lightControl.setVisibility(View.GONE);
			}
			break;
		case R.id.switch3:
			CommonUtils.log("---------" + isChecked);
			boolean isMessagePull = AppPrefs.isMessagePull(this);
			if (isChecked) {
				if (!isMessagePull) {
					AppPrefs.setMessagePull(this, true);
					// Starts the service only when the flag was off, so switching on again while
					// polling is already stored does not start a second instance.
					ServiceUtil.startPollingService(this, CommonUtils.getDeviceId(this), 5,
							PollingService.class,
							"com.obtanex.fanglue.service.PollingService");
				}
			} else {
				AppPrefs.setMessagePull(this, false);
				ServiceUtil.stopPollingService(this, PollingService.class,
						"com.obtanex.fanglue.service.PollingService");
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_check_updates:
			// The loading dialog from initData is shown again, and message 1001 then uses
			// requestUrl as set on the next line.
			loadingDialog.show();
			requestUrl = ServiceUrls.findEntityUrl;
			handler.sendEmptyMessage(1001);
			break;
		case R.id.manager_back_iv:
			ServiceUtil.stopPollingService(this, PollingService.class,
					"com.obtanex.fanglue.service.PollingService");
			finish();
			break;
		case R.id.set_Upgrade_version:
			startActivity(new Intent(this, ActivityHelpContact.class));
			break;
		case R.id.set_loginout_btn:
			DialogUtil.showConfirmDialog(this, handler, 125, "提示", "确定要注销登录吗?", "退出",
					"取消");
			break;
		
		case R.id.set_clear_cache:
			new AlertDialogBuilder(this)
					.create()
					.setTitle("提示")
					.setMessage("确定删除本地缓存?")
					.setPositiveButton("确定", new ClearCacheClickListener(SetActivity.this))
					.setNegativeButton("取消", new SetActivityNoopClickListener(SetActivity.this))
					.show();
			break;
		// Switches MainActivity's shared tab host to the first tab and restyles its static icons
		// and labels before closing this screen.
		case R.id.popup_gohome:
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_11);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
			MainActivity.cartIcon.setImageResource(R.drawable.f_3);
			MainActivity.mineIcon.setImageResource(R.drawable.f_4);
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		initViews();
		initData();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress 0 is only logged, so the window is never set to zero brightness. Progress 45
		// gives 0.45, which is applied to the window and saved.
		if (progress != 0) {
			float light = progress / 100f;
			CommonUtils.setWindowBrightness(this, light);
			AppPrefs.setLight(this, light);
		} else {
			CommonUtils.log("---onProgressChanged-----" + progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
