/*
 * Calls goToMain on the start activity when run; any delay comes from whoever posts it.
 */
package com.obtanex.fanglue.activity;

class StartDelayRunnable implements Runnable {
	
	final MainStartActivity activity;

	StartDelayRunnable(MainStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goToMain();
	}

}
