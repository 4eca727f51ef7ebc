/*
 * Displays one notice passed as a serializable ListingInfo extra, putting its title, effect date
 * and bulletin name into three text views under a header with a back button.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.ListingInfo;

public class ActivityMyNoticeItem extends BaseActivity {
	private ListingInfo noticeItem;

	private void initData() {
		bindBackButton();
		setMiddleTitle("公告信息");
		// The right header button gets a blank label and no listener.
		setRightButton("   ", null);
		Intent intent = getIntent();
		// The extra must be present, since its getters are called below without a null check.
		noticeItem = (ListingInfo) intent.getSerializableExtra("intent_data");

		TextView title = (TextView) findViewById(R.id.item_titile);
		TextView createDate = (TextView) findViewById(R.id.item_date);
		TextView content = (TextView) findViewById(R.id.item_content);

		title.setText(noticeItem.getTitle());
		createDate.setText(noticeItem.getEffectDate());
		content.setText(noticeItem.getBulletinName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticelist_item);

		initData();
	}
}
