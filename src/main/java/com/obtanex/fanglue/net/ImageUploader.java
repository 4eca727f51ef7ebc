package com.obtanex.fanglue.net;

import java.util.Map;

/**
 * 上传图片: sends one image file with some text fields as a multipart/form-data POST over
 * HttpURLConnection, on a thread of its own, and tells the UploadListener the outcome.
 */
public class ImageUploader {

    private static ImageUploader instance;

    UploadListener uploadListener;

    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public void setUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    /**
     * Uploads the file at filePath as the form part fileKey, with params as text parts, to
     * requestUrl.
     */
    public void uploadFile(String filePath, String fileKey, String requestUrl, Map<String, String> params) {
        new Thread(new UploadRunnable(uploadListener, filePath, fileKey, requestUrl, params)).start();
    }
}
