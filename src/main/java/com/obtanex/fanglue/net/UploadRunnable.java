/*
 * Builds and sends a multipart/form-data POST on whatever thread runs it, reporting to the
 * UploadListener given at construction. Each text parameter becomes its own part, then the file
 * part is streamed in 4096-byte chunks with a progress call per chunk. The HTTP status decides
 * whether the listener hears success with the UTF-8 body or an error. Every listener call happens
 * on the running thread.
 */
package com.obtanex.fanglue.net;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

/**
 * Runs one ImageUploader.uploadFile: the multipart/form-data POST and the listener calls.
 */
class UploadRunnable implements Runnable {

    static final String LINE_END = "\r\n";
    static final String PREFIX = "--";

    final UploadListener listener;
    final String filePath;
    final String fileKey;
    final String requestUrl;
    final Map<String, String> params;

    UploadRunnable(UploadListener listener, String filePath, String fileKey, String requestUrl,
            Map<String, String> params) {
        this.listener = listener;
        this.filePath = filePath;
        this.fileKey = fileKey;
        this.requestUrl = requestUrl;
        this.params = params;
    }

    @Override
    public void run() {
        // Stays -1 until a status is read, so an IOException while connecting or writing, a
        // missing file included, reports -1, while one raised after the status was read reports
        // that status.
        int code = -1;
        try {
            File file = new File(filePath);
            // A random UUID separates the parts; each part starts with "--" plus it, and the body
            // ends with the same string followed by "--".
            String boundary = UUID.randomUUID().toString();
            HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
            conn.setConnectTimeout(HttpRequester.TIMEOUT);
            conn.setReadTimeout(HttpRequester.TIMEOUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try {
                // params must not be null: its entries are iterated with no check, and a
                // NullPointerException is not caught here.
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                // 文本参数
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.write((PREFIX + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                            + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                            + entry.getValue() + LINE_END).getBytes("UTF-8"));
                }
                // 图片文件
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // Unknown extensions fall back to application/octet-stream; the blank line after
                // the headers separates them from the raw file bytes.
                out.write((PREFIX + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: " + (type != null ? type : "application/octet-stream") + LINE_END + LINE_END)
                        .getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        // out.size() counts every byte written through this stream, text parts and
                        // headers included, so progress is body bytes so far: a 150-byte text
                        // part, a 120-byte file header and one full chunk report 4366.
                        listener.onUploadProgress(out.size());
                    }
                } finally {
                    in.close();
                }
                // The leading line end closes the file part; the trailing "--" marks the final
                // boundary.
                out.write((LINE_END + PREFIX + boundary + PREFIX + LINE_END).getBytes("UTF-8"));
                out.flush();
                out.close();
                // Reading the status completes the request; anything but 200 goes to onUploadError
                // with that status and returns early, still passing through the disconnect in
                // finally.
                code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.onUploadError(code);
                    return;
                }
                listener.onUploadSuccess(code, new String(HttpRequester.readAll(conn.getInputStream()), "UTF-8"));
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            listener.onUploadError(code);
        }
    }
}
