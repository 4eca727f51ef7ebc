/*
 * Wraps a title-less Dialog around an inflated alert layout and fills its title, message and two
 * buttons through chained setters. create() inflates the views and builds the Dialog; the setters
 * write straight into those views and record whether a title or negative button was given; show()
 * hides the unused ones just before displaying. This object is the click listener of both buttons.
 */
package com.obtanex.fanglue.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.R;

/**
 * 提示对话框: new AlertDialogBuilder(context).create().setMessage(..).setPositiveButton(..).show()
 * 点击按钮先关闭对话框, 再调用该按钮的监听
 */
public class AlertDialogBuilder implements View.OnClickListener {

	private final Context context;
	private Dialog dialog;
	private TextView titleTv;
	private TextView messageTv;
	private Button negativeBtn;
	private Button positiveBtn;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	private boolean hasTitle = false;
	private boolean hasNegative = false;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/** 创建对话框, 须在其它方法之前调用 */
	public AlertDialogBuilder create() {
		// Every setter dereferences the views found here, so calling one before create() throws a
		// NullPointerException.
		View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
		titleTv = (TextView) view.findViewById(R.id.alert_title_tv);
		messageTv = (TextView) view.findViewById(R.id.alert_message_tv);
		negativeBtn = (Button) view.findViewById(R.id.alert_negative_btn);
		positiveBtn = (Button) view.findViewById(R.id.alert_positive_btn);
		negativeBtn.setOnClickListener(this);
		positiveBtn.setOnClickListener(this);
		dialog = new Dialog(context);
		// Must come before setContentView, since window features can only be requested before
		// content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		return this;
	}

	public AlertDialogBuilder setTitle(String title) {
		hasTitle = true;
		titleTv.setText(title);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		messageTv.setText(message);
		return this;
	}

	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		positiveBtn.setText(text);
		positiveListener = listener;
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		hasNegative = true;
		negativeBtn.setText(text);
		negativeListener = listener;
		return this;
	}

	/** 没有设置标题或取消按钮时不显示它们 */
	public void show() {
		// Visibility is decided only here, so a title or negative button set after show() stays
		// hidden until show() runs again.
		titleTv.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
		negativeBtn.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Any view other than the positive button is treated as the negative one; a null listener
		// leaves the click as a plain dismissal.
		View.OnClickListener listener = v == positiveBtn ? positiveListener : negativeListener;
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
