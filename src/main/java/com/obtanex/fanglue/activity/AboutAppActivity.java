/*
 * Shows the about-app screen with a back button and a title from the set string, and passes taps
 * on the help row to AboutAppClickListener.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.norvavo.R;

public class AboutAppActivity extends BaseActivity {
	
	private void initView() {
		bindBackButton();
		setMiddleTitle(getString(R.string.set));
		
		RelativeLayout help = (RelativeLayout) findViewById(R.id.relative_help);
		help.setOnClickListener(new AboutAppClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because initView looks its views up in it.
		setContentView(R.layout.activity_aboutapp);
		
		initView();
	}

}
