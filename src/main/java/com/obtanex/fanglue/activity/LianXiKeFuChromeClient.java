/*
 * Chrome client for the ActivityLianXiKeFu page. JS alerts become native dialogs that cannot be
 * cancelled, and the alert is confirmed at once. Reaching full progress dismisses the activity's
 * loading dialog and shows its back icon, and file-chooser requests go to the activity's image
 * chooser.
 */
package com.obtanex.fanglue.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norvavo.R;

class LianXiKeFuChromeClient extends WebChromeClient {

	final ActivityLianXiKeFu lianXiKeFu;
	
	LianXiKeFuChromeClient(ActivityLianXiKeFu lianXiKeFu) {
		this.lianXiKeFu = lianXiKeFu;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				view.getContext());
		localBuilder.setTitle("提示")
				.setMessage(message)
				.setPositiveButton("确定", null);
		// 不需要绑定按键事件
		// 禁止响应按back键的事件
		localBuilder.setCancelable(false);
		localBuilder.setIcon(R.drawable.abc1);
		AlertDialog alertDialog = localBuilder.create();
		// show does not block, so the JS alert call resumes as soon as confirm runs below, not
		// when the user taps the button.
		alertDialog.show();
		// 这里必须对jsResult进行确认操作，否则：你的页面会挂掉..
		result.confirm();
		// Returning true tells WebView the alert was handled here, so it does not show a dialog of
		// its own.
		return true;
	}

	// 设置网页加载的进度条
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only the final value of 100 acts on the activity; every earlier value just passes to the
		// superclass.
		if(newProgress==100){
			lianXiKeFu.loadingDialog.dismiss();
			lianXiKeFu.backIv.setVisibility(view.VISIBLE);
		}
		
		super.onProgressChanged(view, newProgress);
	}
	
	// 交给界面处理文件选择
	@Override
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback,
			WebChromeClient.FileChooserParams fileChooserParams) {
		
		lianXiKeFu.openImageChooser(filePathCallback);
		
		// Returning true claims the request, so the activity now holds filePathCallback and must
		// call onReceiveValue on it.
		return true;
	}

	

}
