/*
 * Thread started by PollingService that counts its runs in the service's shared pollCount and, on
 * every fifth run, starts PollingRunnable on a new thread.
 */
package com.obtanex.fanglue.service;

import com.obtanex.fanglue.common.CommonUtils;

/**
 * 轮询线程
 * 
 */
class PollingThread extends Thread {

	final PollingService service;

	PollingThread(PollingService service) {
		this.service = service;
	}

	@Override
	public void run() {
		CommonUtils.log("Polling...");
		final boolean due;
		// Holding the service's lock makes the increment and the fifth-run test one step, so two
		// threads cannot both act on the same count.
		synchronized (service) {
			service.pollCount++;
			due = service.pollCount % 5 == 0;
		}
		// 每第5次启动时执行一次轮询请求
		if (due) {
			Thread thread = new Thread(new PollingRunnable(this));
			thread.start();
		}
	}

}
