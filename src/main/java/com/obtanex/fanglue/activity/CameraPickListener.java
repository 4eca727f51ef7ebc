/*
 * Starts the camera for request 444, handing it the output file as a content URI from the app's
 * FileProvider so the photo lands at a fixed path under external storage.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import com.obtanex.fanglue.common.OptionSelectedListener;

/**
 * 拍照 (头像, 评价, 退换货); the camera writes /myfanglue/my_fanglue.jpg, which request 444 crops.
 */
class CameraPickListener implements OptionSelectedListener {
    final Activity activity;

    CameraPickListener(Activity activity2) {
        this.activity = activity2;
    }

    @Override // com.obtanex.fanglue.common.OptionSelectedListener
    public void onOptionSelected(int pickedValue) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is fixed, so each capture replaces the one before.
        File file = new File(Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg");
        // Makes sure the target directory exists before the camera writes into it.
        file.getParentFile().mkdirs();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.activity, "com.norvavo.fileprovider", file));
        // Gives the camera app write access to the content URI; without this grant it cannot save
        // to that location.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.activity.startActivityForResult(intent, 444);
    }
}
