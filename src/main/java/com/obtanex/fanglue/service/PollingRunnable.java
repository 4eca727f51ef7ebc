/*
 * Fetches the service's poll URL on a worker thread and reports through the service's handler: a
 * non-null byte array is sent as UTF-8 text, a null result as the URL that failed.
 */
package com.obtanex.fanglue.service;

import android.os.Message;

import com.obtanex.fanglue.net.HttpRequester;

import java.nio.charset.StandardCharsets;

/**
 * 轮询请求: 在子线程中取 pollUrl, 结果交给服务的 handler (112 成功, 111 失败)
 */
class PollingRunnable implements Runnable {

	final PollingThread pollingThread;

	PollingRunnable(PollingThread pollingThread) {
		this.pollingThread = pollingThread;
	}

	@Override
	public void run() {
		PollingService service = pollingThread.service;
		byte[] data = HttpRequester.fetchBytes(service.pollUrl);
		// obtainMessage takes a pooled Message already targeted at this handler.
		Message msg = service.handler.obtainMessage();
		if (data != null) {
			msg.what = 112;
			msg.obj = new String(data, StandardCharsets.UTF_8);
		} else {
			msg.what = 111;
			msg.obj = service.pollUrl;
		}
		service.handler.sendMessage(msg);
	}
}
