/*
 * Inflates a layout holding a PullToRefreshLayout and hands its pull-to-refresh events to a new
 * PullRefreshController, which does the refresh work.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;

import com.norvavo.R;
import com.obtanex.fanglue.shopcart.PullRefreshController;
import com.obtanex.fanglue.widget.PullToRefreshLayout;

public class PullableScrollViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pullable_scroll_view);
		((PullToRefreshLayout) findViewById(R.id.refresh_view))
				.setOnRefreshListener(new PullRefreshController());
	}

}
