/*
 * Stand-in for the WeChat open SDK's BaseReq: a request the app sends to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	/** The stand-in's answer to this request (WeChat itself is not on this host). */
	public abstract BaseResp standInAnswer();

	/** The app's entry activity (in its package's wxapi folder) that receives the answer. */
	public abstract String standInEntryActivity();
}
