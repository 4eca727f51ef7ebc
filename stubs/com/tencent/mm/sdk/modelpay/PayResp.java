/*
 * Stand-in for the WeChat open SDK's PayResp: WeChat Pay's answer (errCode 0 paid, -1 failed,
 * -2 cancelled) with the prepay id it was for.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	public String prepayId;
}
