/*
 * Binds a notice-list screen and, when a network is available, sets noticeUrl to a fixed query,
 * posts message 222 to MyNoticeHandler and shows the loading dialog. Without a network it shows an
 * error toast. initViews runs before loadData, so the list and no-result views are bound before
 * the message is posted.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.net.NetworkChecker;

public class ActivityMyNotice extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Package-private and set just before message 222 is sent, so the handler in this package can
	 * read it.
	 */
	String noticeUrl;
	ListView listView;

	Dialog loadingDialog;

	Handler handler = new MyNoticeHandler(this);

	ImageView noResultImage;


	private ImageView backImage;
	private TextView selectAllText;
	private LinearLayout bottomBar;
	private Button readedButton;
	private Button deleteButton;

	private void loadData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		// Without a network, nothing is posted and no dialog is shown; the toast is the only
		// feedback.
		if (NetworkChecker.isNetworkAvailable(ActivityMyNotice.this)) {
			noticeUrl = "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=M9200&type=findAll&source=2&status=2&currentPageNum=1&pageCount=100";
			handler.sendEmptyMessage(222);
			loadingDialog.show();
		} else {
			showToast("网络连接异常，请检查网络!");
		}
	}


	private void initViews() {
		noResultImage = (ImageView) findViewById(R.id.news_no_result_iv1);

		backImage = (ImageView) findViewById(R.id.my_news_back_iv1);
		backImage.setOnClickListener(this);

		selectAllText = (TextView) findViewById(R.id.my_news_selectall_tv1);
		selectAllText.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.list1);

		deleteButton = (Button) findViewById(R.id.btn_delete1);
		// Delete starts out non-clickable.
		deleteButton.setClickable(false);
		deleteButton.setOnClickListener(this);

		readedButton = (Button) findViewById(R.id.btn_readed1);
		readedButton.setOnClickListener(this);

		bottomBar = (LinearLayout) findViewById(R.id.news_bottom1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		initViews();
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_news_back_iv1:
			finish();
			break;
		// Select-all, delete and mark-read clicks all land here and do nothing.
		default:
			break;
		}
	}


}
