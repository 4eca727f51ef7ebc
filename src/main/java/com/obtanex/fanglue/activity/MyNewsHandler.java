/*
 * Dispatches messages for ActivityMyNews. Codes 140 and 145 send the delete and mark-read requests
 * from deleteUrl and readedUrl, and their callbacks post the responses back as 142 and 146. Code
 * 141 changes an item's selection and 147 marks one item read locally. The list, adapter, buttons
 * and dialog belong to the activity and are changed in place, so the adapter is notified after the
 * list changes.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.StationMessage;
import com.obtanex.fanglue.net.HttpRequester;

import java.io.Serializable;

class MyNewsHandler extends Handler {
    final ActivityMyNews news;

    MyNewsHandler(ActivityMyNews news2) {
        this.news = news2;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 140:
                HttpRequester.request(this.news, this.news.deleteUrl, new DeleteSuccessCallback(this), new DeleteErrorCallback(this));
                return;
            case 141:
                // arg1 is the list position. arg2 set to 1 clears the selection and 2 sets it; any
                // other value leaves the item as it is and only rechecks the button.
                int selectedPosition = msg.arg1;
                int selectAction = msg.arg2;
                if (selectAction == 1) {
                    this.news.newsList.get(selectedPosition).setSelected(false);
                } else if (selectAction == 2) {
                    this.news.newsList.get(selectedPosition).setSelected(true);
                }
                this.news.editMode = true;
                // The loop enables the delete button and returns at the first selected item, and
                // each unselected item before it first sets the grey, disabled look. Example:
                // [false, true] gives grey at index 0, then enabled at 1. With nothing selected
                // the button ends grey; with an empty list it is left unchanged.
                for (int i = 0; i < this.news.newsList.size(); i++) {
                    if (this.news.newsList.get(i).isSelected()) {
                        this.news.deleteButton.setClickable(true);
                        this.news.deleteButton.setBackground(this.news.getResources().getDrawable(R.drawable.buttonstyle));
                        return;
                    }
                    this.news.deleteButton.setClickable(false);
                    this.news.deleteButton.setBackground(this.news.getResources().getDrawable(R.drawable.btn_grey_style));
                }
                return;
            case 142:
                String deleteResult = (String) msg.obj;
                if (deleteResult.contains("000000")) {
                    this.news.deleteButton.setClickable(false);
                    this.news.showToast("消息删除成功!");
                    this.news.deleteButton.setBackground(this.news.getResources().getDrawable(R.drawable.btn_grey_style));
                    for (int i2 = 0; i2 < this.news.newsList.size(); i2++) {
                        if (this.news.newsList.get(i2).isSelected()) {
                            // Removing shifts later items left, so i2 steps back to recheck the
                            // same index. Example: [a*, b*, c] removes a, goes back to 0, removes
                            // b, goes back to 0, and keeps c.
                            this.news.newsList.remove(i2);
                            i2--;
                        }
                        CommonUtils.log(this.news.newsList.size() + "------" + i2);
                    }
                    this.news.adapter.notifyDataSetChanged();
                    this.news.editMode = true;
                } else {
                    this.news.deleteButton.setClickable(true);
                    this.news.showToast("消息删除失败!");
                    this.news.deleteButton.setBackground(this.news.getResources().getDrawable(R.drawable.buttonstyle));
                }
                // This runs after success and failure alike and leaves select mode. An empty list
                // also shows the no-result image.
                if (this.news.newsList != null) {
                    if (this.news.newsList.size() > 0) {
                        this.news.backImage.setVisibility(0);
                        this.news.selectAllText.setVisibility(8);
                        this.news.editText.setText("编辑");
                        this.news.bottomBar.setVisibility(8);
                        this.news.adapter.setSelectMode(false);
                        this.news.resetEdit();
                    } else {
                        this.news.backImage.setVisibility(0);
                        this.news.selectAllText.setVisibility(8);
                        this.news.editText.setText("编辑");
                        this.news.bottomBar.setVisibility(8);
                        this.news.adapter.setSelectMode(false);
                        this.news.resetEdit();
                        this.news.noResultImage.setVisibility(0);
                    }
                }
                this.news.loadingDialog.dismiss();
                return;
            case 144:
                Intent resultIntent = new Intent();
                // The list is cast to Serializable for putExtra, so its runtime type must
                // implement it or the cast throws.
                resultIntent.putExtra("intent_data", (Serializable) this.news.newsList);
                this.news.setResult(-1, resultIntent);
                this.news.finish();
                return;
            case 145:
                HttpRequester.request(this.news, this.news.readedUrl, new MarkReadSuccessCallback(this), new MarkReadErrorCallback(this));
                return;
            case 146:
                String markReadResult = (String) msg.obj;
                CommonUtils.log(markReadResult);
                if (markReadResult.contains("000000")) {
                    for (int j = 0; j < this.news.newsList.size(); j++) {
                        StationMessage message = this.news.newsList.get(j);
                        // getStatus is dereferenced, so a null status throws. Only items with
                        // status "0" change, to "1".
                        if (message.getStatus().equals("0")) {
                            message.setStatus("1");
                        }
                    }
                    this.news.adapter.notifyDataSetChanged();
                    this.news.showToast("修改成功!");
                    CommonUtils.log("修改成功!");
                    this.news.editMode = true;
                    this.news.readedButton.setClickable(false);
                    this.news.readedButton.setBackground(this.news.getResources().getDrawable(R.drawable.btn_grey_style));
                } else {
                    // On failure editMode becomes false, while success sets it to true.
                    this.news.editMode = false;
                    this.news.showToast("修改失败!");
                    CommonUtils.log("修改失败!");
                }
                this.news.loadingDialog.dismiss();
                return;
            case 147:
                // The item is marked read locally without a request. arg1 must be a valid index
                // into newsList.
                this.news.newsList.get(msg.arg1).setStatus("1");
                this.news.editMode = true;
                return;
            default:
                return;
        }
    }
}
