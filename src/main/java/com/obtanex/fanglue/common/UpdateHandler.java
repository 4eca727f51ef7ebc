/*
 * Turns the download task's message codes into UI work on the thread the handler belongs to. Code
 * 1 copies the shared progress value into the bar and the percent text. Code 2 closes the progress
 * dialog and calls installApk. Code 3 shows a network-error toast, and other codes are ignored.
 */
package com.obtanex.fanglue.common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler {

    final UpdateManager updateManager;

    UpdateHandler(UpdateManager updateManager) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so the owning
        // manager must be constructed on a thread that has one.
        super();
        this.updateManager = updateManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateManager.progressBar.setProgress(updateManager.progress);
                updateManager.progressText.setText(updateManager.progress + "%");
                break;
            case 2:
                if (updateManager.progressDialog != null)
                    updateManager.progressDialog.dismiss();
                updateManager.installApk();
                break;
            case 3:
                Toast.makeText(updateManager.context, "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
