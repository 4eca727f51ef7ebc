/*
 * Runs the profile-field edit for ActivityEditModify through two message codes on this handler's
 * thread. Code 111 sends the request to the activity's url, and the success callback posts code
 * 112 carrying the server's reply text. On 112 the handler judges success from the text, rewrites
 * the stored user row, and returns the new text to the caller. The activity's loadingDialog, url,
 * userInfo, editType and text must be set before 111 is sent.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.UserDao;

class EditModifyHandler extends Handler {
    final ActivityEditModify activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so handleMessage
     * and its UI calls run on that thread.
     */
    EditModifyHandler(ActivityEditModify activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                // Message 111 starts the request only when a network is available; otherwise it
                // shows a toast and closes the loading dialog.
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    HttpRequester.request(this.activity, this.activity.url,
                            new EditModifySuccessCallback(this),
                            new EditModifyErrorCallback(this));
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    this.activity.loadingDialog.dismiss();
                }
                break;
            // 请求成功执行的代码
            case 112:
                // msg.obj must be a String; EditModifySuccessCallback puts the raw reply text
                // there.
                String data = (String) msg.obj;
                CommonUtils.log(data);
                // Success is a substring test: any reply containing "000000" anywhere counts, and
                // everything else shows the failure toast.
                if (data.contains("000000")) {
                    Intent intent = new Intent();
                    // editType 1 changes the nickname and 2 the work unit. Any other value changes
                    // no field and adds no return extra, but still rewrites the stored row and
                    // finishes.
                    if (this.activity.editType == 1) {
                        this.activity.userInfo.setNickName(this.activity.text);
                        intent.putExtra("intent_edit_return_acy",
                                this.activity.text);
                    } else if (this.activity.editType == 2) {
                        this.activity.userInfo.setWorkUnit(this.activity.text);
                        intent.putExtra("intent_edit_return_acy",
                                this.activity.text);
                    }
                    // The row is replaced by a delete followed by an insert into "table_userinfo",
                    // both keyed by the same userId.
                    UserDao.getInstance(this.activity)
                            .deleteByUserId("table_userinfo",
                                    this.activity.userInfo.getUserId());
                    UserDao.getInstance(this.activity).insert(
                            "table_userinfo", this.activity.userInfo);
                    // The result is set before finish() so the caller gets RESULT_OK. For types 1
                    // and 2 it also gets the new text under "intent_edit_return_acy".
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.showToast("修改成功");
                    this.activity.finish();
                } else {
                    this.activity.showToast("修改失败");
                }
                // Reached on both success and failure, so the dialog closes in either case.
                this.activity.loadingDialog.dismiss();
                break;
        }
    }
}
