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
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setConnectTimeout(5000);
            int length = conn.getContentLength();

            InputStream is = conn.getInputStream();

            File file = new File(Environment.getExternalStorageDirectory(), "updateAPK/");
            if (!file.exists()) {
                file.mkdir();
            }
            File apkFile = new File(Environment.getExternalStorageDirectory(), "updateAPK/apkName.apk");
            FileOutputStream fos = new FileOutputStream(apkFile);

            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                count += numread;
                updateManager.progress = (int) (((float) count / length) * 100);
                updateManager.handler.sendEmptyMessage(1);
                if (numread <= 0) {
                    updateManager.handler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!updateManager.cancelled);
            
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            updateManager.handler.sendEmptyMessage(3);
        }
    }
}
