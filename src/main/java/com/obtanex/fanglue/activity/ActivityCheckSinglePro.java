/*
 * Shows a single-product screen that inflates its layout, makes the back icon finish it, and keeps
 * the intent_data extra in productData.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.norvavo.R;

public class ActivityCheckSinglePro extends BaseActivity implements View.OnClickListener {

	private String productData;

	public void initViews() {
		findViewById(R.id.check_single_back_iv).setOnClickListener(this);
	}

	public void loadData() {
		// productData is null when the launching Intent carries no intent_data extra.
		productData = getIntent().getStringExtra("intent_data");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.check_single_back_iv:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_single_pro);
		initViews();
		loadData();
	}
}
