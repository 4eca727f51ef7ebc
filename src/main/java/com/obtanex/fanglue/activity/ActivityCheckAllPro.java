/*
 * Shows a product screen: onCreate inflates its layout, makes the back icon finish it, copies the
 * intent_data extra into productData and writes a fixed log line.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;

public class ActivityCheckAllPro extends BaseActivity implements View.OnClickListener {

	private String productData;

	public void initViews() {
		findViewById(R.id.check_all_back_iv).setOnClickListener(this);
	}

	public void loadData() {
		// getStringExtra gives null when the launching Intent has no intent_data extra.
		productData = getIntent().getStringExtra("intent_data");
		CommonUtils.log("----ww进来了-");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.check_all_back_iv:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_all_pro);
		initViews();
		loadData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
