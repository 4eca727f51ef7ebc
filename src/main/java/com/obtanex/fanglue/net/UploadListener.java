package com.obtanex.fanglue.net;

/**
 * Told by ImageUploader how an upload goes; called on the upload's thread (the screens post it
 * on to their handlers).
 */
public interface UploadListener {
    /** The server answered HTTP 200: its answer (a stored image's path starts with "www"). */
    void onUploadSuccess(int statusCode, String response);

    /** The upload failed: the HTTP status, or -1 when no answer came. */
    void onUploadError(int statusCode);

    /** Bytes of the request body written so far. */
    void onUploadProgress(int progress);
}
