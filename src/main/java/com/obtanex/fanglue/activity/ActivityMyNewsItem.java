/*
 * Shows one station message taken from the launching intent. When the message's status is "0", it
 * also shows the loading dialog and posts message 111 to MyNewsItemHandler, with detailUrl set to
 * the detail URL followed by the message id.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.model.StationMessage;

public class ActivityMyNewsItem extends BaseActivity {

	private StationMessage newsItem;
	Dialog loadingDialog;

	Handler handler = new MyNewsItemHandler(this);
	/**
	 * Package-private and set right before message 111 is sent, so the handler in this package can
	 * read it.
	 */
	String detailUrl;

	private void initData() {
		bindBackButton();
		setMiddleTitle("消息中心");
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		Intent intent = getIntent();
		newsItem = (StationMessage) intent.getSerializableExtra("intent_data");
		// Only status "0" triggers the request. The three text views are filled in either case,
		// right after the message is queued.
		if (newsItem.getStatus().equals("0")) {
			loadingDialog.show();

			detailUrl = ServiceUrls.messageDetailUrl + newsItem.getMessageId();
			Message msg = handler.obtainMessage();
			msg.what = 111;
			handler.sendMessage(msg);

		}

		TextView title = (TextView) findViewById(R.id.item_titile);
		TextView createDate = (TextView) findViewById(R.id.item_date);
		TextView content = (TextView) findViewById(R.id.item_content);

		title.setText(newsItem.getTitle());
		createDate.setText(newsItem.getSendTimeCh());
		content.setText(newsItem.getMessage());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list_item);

		// initData looks up views, so it must follow setContentView.
		initData();
	}

}
