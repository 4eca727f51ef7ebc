/*
 * Loads the notice list. Code 222 requests noticeUrl. Code 223 receives the response text, parses
 * it into bulletins and puts a new NoticeListAdapter on the list view.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.adapter.NoticeListAdapter;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;

import java.util.List;

class MyNoticeHandler extends Handler {
    final ActivityMyNotice notice;

    MyNoticeHandler(ActivityMyNotice notice2) {
        this.notice = notice2;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 222:
                HttpRequester.request(this.notice, this.notice.noticeUrl, new NoticeSuccessCallback(this), new NoticeErrorCallback(this));
                return;
            case 223:
                String noticeResult = (String) msg.obj;
                // A response without 000000 shows a load-failed toast and leaves the current list
                // unchanged.
                if (noticeResult.contains("000000")) {
                    List list = JsonParser.parseBulletins(noticeResult);
                    // An empty result still gets an adapter, and the no-result image is shown as
                    // well.
                    if (list.size() == 0) {
                        this.notice.noResultImage.setVisibility(0);
                    }
                    NoticeListAdapter adapter = new NoticeListAdapter(this.notice, list);
                    this.notice.listView.setAdapter(adapter);
                } else {
                    this.notice.showToast("数据加载失败");
                }
                // The dialog is dismissed on both branches.
                this.notice.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
