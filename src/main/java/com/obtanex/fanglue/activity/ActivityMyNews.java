/*
 * Shows a list of station messages passed in through the launching intent, with a title chosen by
 * an integer type extra. The user can enter a selection mode, then mark unread messages read or
 * delete the selected ones. onCreate runs initData before initViews because initViews reads
 * newsList and hasUnread, which initData fills. The mark-read and delete buttons build a
 * comma-prefixed id string, store the full request URL in readedUrl or deleteUrl, show the loading
 * dialog and post a numbered message to MyNewsHandler, which was built with this activity.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.NewsListAdapter;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.model.StationMessage;

import java.util.List;

public class ActivityMyNews extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;

	ImageView backImage;
	TextView selectAllText;
	TextView editText;
	private ListView listView;

	LinearLayout bottomBar;

	private Dialog pendingDialog;

	/**
	 * MyNewsHandler is in this package, so it can reach the package-private fields here, such as
	 * readedUrl, deleteUrl, loadingDialog and adapter.
	 */
	Handler handler = new MyNewsHandler(this);

	Dialog loadingDialog;

	/**
	 * Decides whether back, from the icon or the system key, posts message 144 to the handler or
	 * leaves the screen.
	 */
	boolean editMode;

	List<StationMessage> newsList;

	Button readedButton;
	Button deleteButton;

	ImageView noResultImage;
	private int newsType;

	NewsListAdapter adapter;


	/**
	 * Set to true once initData finds any message whose status is the string "0"; initViews uses
	 * it to enable or grey out the mark-read button.
	 */
	private boolean hasUnread;

	private void initData() {
		Intent intent = getIntent();
		// The extra must be present, because the loop at the end of this method and initViews both
		// call size() on the list.
		newsList = (List) intent.getSerializableExtra("intent_data");
		// Types 1, 2 and 3 each set a fixed title; 0, which is also the default when the extra is
		// missing, and any other value keep the layout's own title text.
		newsType = intent.getIntExtra("intent_data1", 0);
		titleText = (TextView) findViewById(R.id.my_news_title_tv);
		if (newsType == 0) {
		} else if (newsType == 1) {
			titleText.setText("系统通知");
		} else if (newsType == 2) {
			titleText.setText("交易提醒");
		} else if (newsType == 3) {
			titleText.setText("服务通知");
		}


		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		// Stops at the first message with status "0"; for example, statuses "1","0","0" set
		// hasUnread at index 1. getStatus() must not return null, since equals is called on it.
		for (int i = 0; i < newsList.size(); i++) {
			if (newsList.get(i).getStatus().equals("0")) {
				hasUnread = true;
				break;
			}
		}
	}
	/**
	 * Full request URLs built in onClick just before messages 145 and 140 are posted.
	 */
	String readedUrl;
	String deleteUrl;



	private void initViews() {
		noResultImage = (ImageView) findViewById(R.id.news_no_result_iv);

		backImage = (ImageView) findViewById(R.id.my_news_back_iv);
		backImage.setOnClickListener(this);

		selectAllText = (TextView) findViewById(R.id.my_news_selectall_tv);
		selectAllText.setOnClickListener(this);

		editText = (TextView) findViewById(R.id.my_news_edit_tv);
		editText.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.list);

		deleteButton = (Button) findViewById(R.id.btn_delete);
		// Delete starts out non-clickable, with the grey background.
		deleteButton.setClickable(false);
		deleteButton.setBackground(getResources().getDrawable(
				R.drawable.btn_grey_style));
		deleteButton.setOnClickListener(this);

		readedButton = (Button) findViewById(R.id.btn_readed);
		readedButton.setOnClickListener(this);

		bottomBar = (LinearLayout) findViewById(R.id.news_bottom);
		// The adapter is created only when there is at least one message. With an empty list it
		// stays null and the no-result image is shown, which is why the edit click checks for an
		// empty list before touching the adapter.
		if (newsList.size() > 0) {
			adapter = new NewsListAdapter(this, newsList, false, handler);
			listView.setAdapter(adapter);
		} else {
			noResultImage.setVisibility(View.VISIBLE);
		}
		
		// With nothing unread, mark-read gets the same disabled grey look as delete; otherwise it
		// is clickable with the normal button style.
		if (!hasUnread) {
			readedButton.setClickable(false);
			readedButton.setBackground(getResources().getDrawable(
					R.drawable.btn_grey_style));
		} else {
			readedButton.setClickable(true);
			readedButton.setBackground(getResources().getDrawable(
					R.drawable.buttonstyle));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		initData();
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_news_back_iv:
			// Clears every selection flag first, whichever branch follows.
			for (int i = 0; i < newsList.size(); i++) {
				newsList.get(i).setSelected(false);
			}
			if (editMode) {
				handler.sendEmptyMessage(144);
			} else {
				finish();
			}

			break;
		case R.id.my_news_selectall_tv:
			for (int i = 0; i < newsList.size(); i++) {
				newsList.get(i).setSelected(true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.my_news_edit_tv:

			// With a null or empty list the click does nothing, since no adapter exists.
			if (newsList == null || newsList.size() == 0) {

			} else {
				// The label text itself acts as the mode flag: "编辑" means not yet selecting, so
				// this branch enters select mode, and any other label leaves it.
				if (editText.getText().toString().equals("编辑")) {
					editText.setText("完成");
					adapter.setSelectMode(true);
					backImage.setVisibility(View.GONE);
					selectAllText.setVisibility(View.VISIBLE);
					bottomBar.setVisibility(View.VISIBLE);
				} else {
					backImage.setVisibility(View.VISIBLE);
					selectAllText.setVisibility(View.GONE);
					editText.setText("编辑");
					bottomBar.setVisibility(View.GONE);
					adapter.setSelectMode(false);
					resetEdit();
				}
				adapter.notifyDataSetChanged();
			}

			break;
		case R.id.btn_delete:

			// Each selected id is added with a leading comma, so ids 5 and 9 give ",5,9" and no
			// selection gives an empty suffix. The string is appended directly to
			// deleteMessagesUrl.
			String delteUrlParam = "";
			for (int i = 0; i < newsList.size(); i++) {
				if (newsList.get(i).isSelected()) {
					delteUrlParam += "," + newsList.get(i)
							.getMessageId();
				}
				CommonUtils.log(newsList.size() + "------" + i);
			}
			// The dialog is shown before message 140 is posted; this method never dismisses it.
			loadingDialog.show();
			deleteUrl = ServiceUrls.deleteMessagesUrl + delteUrlParam;
			Message msg = handler.obtainMessage();
			msg.what = 140;
			handler.sendMessage(msg);
			break;
		case R.id.btn_readed:
			// Collects every message with status "0", selected or not. For example, ids 3, 4 and 7
			// with statuses "0","1","0" give ",3,7", which is appended to messageDetailUrl.
			String urlParam = "";
			for (int i = 0; i < newsList.size(); i++) {
				StationMessage item = newsList.get(i);
				if (item.getStatus().equals("0")) {
					urlParam += "," + item.getMessageId();
				}
			}
			loadingDialog.show();
			readedUrl = ServiceUrls.messageDetailUrl + urlParam;
			Message msg1 = handler.obtainMessage();
			msg1.what = 145;
			handler.sendMessage(msg1);
			break;
		}
	}

	/**
	 * Acts only while pendingDialog is set and showing: it restores the edit label, dismisses the
	 * dialog and drops the reference, so a second call does nothing.
	 */
	final void resetEdit() {
		if ((pendingDialog != null) && pendingDialog.isShowing()) {
			editText.setText("编辑");
			pendingDialog.dismiss();
			pendingDialog = null;
		}
	}

	@Override
	public void onBackPressed() {
		// Matches the back icon: selections are cleared, then message 144 is posted in edit mode,
		// or the default back behaviour runs.
		for (int i = 0; i < newsList.size(); i++) {
			newsList.get(i).setSelected(false);
		}
		if (editMode) {
			handler.sendEmptyMessage(144);
		} else {
			super.onBackPressed();
		}
	}
}
