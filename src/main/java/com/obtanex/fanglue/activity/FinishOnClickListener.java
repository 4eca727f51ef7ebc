/*
 * Finishes the activity it was created for whenever the clicked view is tapped; bindBackButton
 * uses it for the title bar back arrow.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final BaseActivity activity;

	FinishOnClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
