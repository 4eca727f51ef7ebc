/*
 * Runs the return-request screen as handler messages. Code 111 opens a photo-source sheet, and 1
 * uploads a picture when the network is available. Code 2 records an upload result into one of
 * four picture slots chosen by picIndex. Code 112 submits the request, and its success callback
 * posts the reply back as 113, which reads it. The slot state lives in the activity's picNUrl
 * fields and image views.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;

import com.norvavo.R;
import com.obtanex.fanglue.common.ActionSheetBuilder;
import com.obtanex.fanglue.common.ThemeColor;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class ReturnHandler extends Handler {
    final ActivityReturn activity;

    ReturnHandler(ActivityReturn activityreturn) {
        this.activity = activityreturn;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 111:
                (new ActionSheetBuilder(this.activity)).builder().setTitle("请选择照片").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("相册", ThemeColor.Blue, new AlbumPickListener(this.activity)).addSheetItem("拍照", ThemeColor.Blue, new CameraPickListener(this.activity)).show();
                return;

            case 112:
                // submitUrl is read when 112 is handled, so it must be built before the message is
                // posted.
                HttpRequester.request(this.activity, this.activity.submitUrl, new ReturnUploadResultSender(this), new ReturnNetErrorCallback(this));
                return;

            case 113:
                String s = (String) message.obj;
                // The checks run in order, so a reply containing the success code closes the
                // screen even if it also contains EB002.
                if (s.contains("000000")) {
                    this.activity.finish();
                } else
                if (s.contains("EB002")) {
                    (new AlertDialogBuilder(this.activity)).create().setMessage("订单完成时间过长，不允许退换货!").setPositiveButton("确定", new ReturnOrderOkClickListener(this)).show();
                } else {
                    (new AlertDialogBuilder(this.activity)).create().setMessage("提交失败!").setPositiveButton("确定", new ReturnSubmitOkClickListener(this)).show();
                }
                // Reached after all three outcomes, including after finish, so the loading dialog
                // always closes.
                this.activity.loadingDialog.dismiss();
                return;

            case 1:
                // Without a connection no upload starts, and only a toast is shown.
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    this.activity.uploadPicture();
                    return;
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    return;
                }

            case 2:
                // an uploaded file's address starts with "www"; anything else is a failure
                this.activity.uploadResult = (String) message.obj;
                // For example, a success in slot 2 reveals slot 3's image view and slot 2's delete
                // button, and stores the address in pic2Url.
                if (this.activity.uploadResult.startsWith("www")) {
                    if (this.activity.picIndex == 1) {
                        this.activity.pic2Iv.setVisibility(0);
                        this.activity.deletePic1Iv.setVisibility(0);
                        this.activity.pic1Url = this.activity.uploadResult;
                    } else
                    if (this.activity.picIndex == 2) {
                        this.activity.pic3Iv.setVisibility(0);
                        this.activity.deletePic2Iv.setVisibility(0);
                        this.activity.pic2Url = this.activity.uploadResult;
                    } else
                    if (this.activity.picIndex == 3) {
                        this.activity.pic4Iv.setVisibility(0);
                        this.activity.deletePic3Iv.setVisibility(0);
                        this.activity.pic3Url = this.activity.uploadResult;
                    } else
                    if (this.activity.picIndex == 4) {
                        // Slot 4 is the last, so no further image view is revealed.
                        this.activity.deletePic4Iv.setVisibility(0);
                        this.activity.pic4Url = this.activity.uploadResult;
                    }
                    this.activity.showToast("上传文件成功!");
                } else {
                    // On failure, the slot's image goes back to the add-picture drawable and its
                    // address is set to "", so the slot reads as empty again.
                    if (this.activity.picIndex == 1) {
                        this.activity.pic1Iv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.pic_add));
                        this.activity.pic1Url = "";
                    } else
                    if (this.activity.picIndex == 2) {
                        this.activity.pic2Iv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.pic_add));
                        this.activity.pic2Url = "";
                    } else
                    if (this.activity.picIndex == 3) {
                        this.activity.pic3Iv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.pic_add));
                        this.activity.pic3Url = "";
                    } else
                    if (this.activity.picIndex == 4) {
                        this.activity.pic4Iv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.pic_add));
                        this.activity.pic4Url = "";
                    }
                    this.activity.showToast("上传文件失败!");
                }
                // Runs after both outcomes, so the dialog also closes when picIndex is outside 1
                // to 4 and no slot changes.
                this.activity.loadingDialog.dismiss();
                return;

            default:
                break;
        }
    }
}
