package com.obtanex.fanglue.common;

import android.content.Context;

/**
 * 下载并安装 apk: UpdateManager's progress dialog, download and install for a given link, without
 * the version prompt. isForce "1" hides the cancel button.
 */
public class DownloadTask extends UpdateManager {

    public DownloadTask(Context context, String apkUrl, String isForce) {
        super(context, null, null, apkUrl, isForce);
    }

    public void start() {
        showProgressDialog();
    }
}
