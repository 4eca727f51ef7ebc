/*
 * Stand-in for the QQ open SDK's IUiListener (QQ sign-in, not rebuilt here): the answer of a
 * sign-in or user-info request.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
