/*
 * Stand-in for the WeChat open SDK's BaseResp: WeChat's answer to a request (0 done, -2 cancelled).
 */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseResp implements Serializable {
	public int errCode;
}
