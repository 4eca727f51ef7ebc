/*
 * Loads hot search keywords using two messages. Message 111 starts an HTTP request to
 * activity.url, and the success callback posts the reply text back as 112, which fills the
 * activity's grid.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.adapter.SearchAdapter;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;

class SearchRecordHandler extends Handler {

	final ActivitySearchRecord activity;
	
	SearchRecordHandler(ActivitySearchRecord activity) {
		this.activity = activity; 
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			HttpRequester.request(activity, activity.url, new SearchRecordSuccessCallback(this), new SearchRecordErrorCallback(this));
			break;
		case 112:
			String hotLabelInfo = (String) msg.obj;
			// Only a reply containing 000000 is parsed. Any other reply leaves the current list,
			// adapter and grid unchanged.
			if (hotLabelInfo.contains("000000")) {
				activity.hotKeywordList = JsonParser.parseHotSearch(hotLabelInfo);
				activity.hotKeywordAdapter = new SearchAdapter(activity,
						activity.hotKeywordList);
				activity.hotKeywordGrid.setAdapter(activity.hotKeywordAdapter);
				activity.hotKeywordGrid.setOnItemClickListener(activity);
			}

			break;
		default:
			break;
		}
	}
}
