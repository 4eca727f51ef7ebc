/*
 * Search entry screen. Submitting typed text, or tapping a keyword in the grid, opens
 * ActivityCategoryDetail with search extras. onCreate binds views and then calls initData.
 * initData publishes the activity in the static instance field, sets a fixed service URL and
 * queues message 111 to SearchRecordHandler. Because the message goes through the Handler's queue,
 * it is processed after onCreate returns, not inside it. hotKeywordList is read by onItemClick but
 * never assigned in this file.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.SearchAdapter;
import com.obtanex.fanglue.model.Keywords;
import com.obtanex.fanglue.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ActivitySearchRecord extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Holds the live activity so other code can reach it. It is set in initData and cleared in
	 * onDestroy.
	 */
	public static ActivitySearchRecord instance = null;
	private EditText searchInput;
	MyGridView hotKeywordGrid;
	SearchAdapter hotKeywordAdapter;
	String url;
	List hotKeywordList;
	private List historyCache = new ArrayList();
	Handler handler = new SearchRecordHandler(this);
	
	public void initViews() {
		findViewById(R.id.search_back_iv).setOnClickListener(this);
		findViewById(R.id.search_submit_tv).setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_edittext);
		hotKeywordGrid = (MyGridView) findViewById(R.id.search_gridview);
	}

	public void initData() {
		instance = this;
		url = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EA020&funcType=''";
		Message message = handler.obtainMessage();
		// Message code 111 is the request that SearchRecordHandler acts on. The handler keeps a
		// reference to this activity.
		message.what = 111;
		handler.sendMessage(message);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_back_iv:
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only if the input method is active, before finishing, so it
			// does not stay up over the previous screen.
			if (inputMethodManager.isActive())
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			finish();
			break;
		case R.id.search_submit_tv:
			Intent intent = new Intent(this, ActivityCategoryDetail.class);
			intent.putExtra("intent_key", 2);
			intent.putExtra("intent_transcode", "EA093");
			// The text is trimmed, so blank input is sent as "". intent_key 2 and transcode EA093
			// match the grid path in onItemClick.
			intent.putExtra("product_name", searchInput.getText().toString().trim());
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_record);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points here, so a newer instance is not wiped when an
		// older one is destroyed.
		if (instance == this)
			instance = null;
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		// position indexes hotKeywordList directly, so the list must hold Keywords objects in the
		// same order as the grid's items.
		String name = ((Keywords) hotKeywordList.get(position)).getKeyWord();
		intent = new Intent(this, ActivityCategoryDetail.class);
		intent.putExtra("intent_key", 2);
		intent.putExtra("intent_transcode", "EA093");
		intent.putExtra("product_name", name);
		startActivity(intent);
	}
}
