package com.obtanex.fanglue.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.norvavo.R;

/**
 * 加载框与确认框
 */
public class DialogUtil {

	/**
	 * 加载框: CommonUtils' progress dialog (layout progressdialog_no_deal, style loading_dialog)
	 * showing the given text. The caller shows and dismisses it.
	 */
	public static Dialog createLoadingDialog(Context context, String text) {
		Dialog dialog = CommonUtils.createProgressDialog(context);
		TextView tipTextView = (TextView) dialog.findViewById(R.id.tipTextView);
		tipTextView.setText(text);
		return dialog;
	}

	/**
	 * 确认框: the confirm button sends message what with arg1 1 to the handler; the cancel
	 * button only closes the dialog.
	 */
	public static void showConfirmDialog(Context context, Handler handler, int what, String title,
			String message, String confirmText, String cancelText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(confirmText, new ConfirmDialogListener(handler, what));
		builder.setNegativeButton(cancelText, null);
		builder.show();
	}
}
