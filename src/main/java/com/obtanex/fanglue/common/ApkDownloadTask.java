/*
 * Copies the update package from the manager's apkUrl into updateAPK/apkName.apk on external
 * storage, on the thread the manager starts for it. Each read stores a percentage in the manager's
 * shared progress field and posts message 1 to its handler. End of stream posts message 2, which
 * leads to installation, and any exception posts message 3. The manager's cancelled flag is
 * checked after each write, so a cancel stops the copy without posting 2 and leaves a partial
 * file.
 */
package com.obtanex.fanglue.common;

import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask implements Runnable {

    final UpdateManager updateManager;

    ApkDownloadTask(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(updateManager.apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.setConnectTimeout(5000);
                // getContentLength is -1 when the server sends no length; progress is then never
                // updated, but message 1 is still posted on each read.
                int length = conn.getContentLength();

                is = conn.getInputStream();

                File file = new File(Environment.getExternalStorageDirectory(), "updateAPK/");
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(Environment.getExternalStorageDirectory(), "updateAPK/apkName.apk");
                fos = new FileOutputStream(apkFile);

                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int numread = is.read(buf);
                    if (numread > 0) {
                        count += numread;
                    }
                    if (length > 0) {
                        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. The float cast avoids
                        // integer division, which would stay at 0 until the last byte.
                        updateManager.progress = (int) (((float) count / length) * 100);
                    }
                    updateManager.handler.sendEmptyMessage(1);
                    if (numread <= 0) {
                        updateManager.handler.sendEmptyMessage(2);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!updateManager.cancelled);
            } finally {
                // Nested finally blocks make each close and the disconnect run even when an
                // earlier close throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            updateManager.handler.sendEmptyMessage(3);
        }
    }
}
