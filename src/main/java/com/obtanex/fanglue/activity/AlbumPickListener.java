package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.obtanex.fanglue.common.OptionSelectedListener;

/**
 * 从相册选择照片 (头像, 评价, 退换货); the picked image comes back as request 333, which crops it.
 */
class AlbumPickListener implements OptionSelectedListener {
    final Activity activity;

    AlbumPickListener(Activity activity2) {
        this.activity = activity2;
    }

    @Override // com.obtanex.fanglue.common.OptionSelectedListener
    public void onOptionSelected(int pickedValue) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, 333);
    }
}
