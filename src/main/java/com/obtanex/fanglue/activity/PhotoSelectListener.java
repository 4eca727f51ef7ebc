/*
 * Toggle listener for each photo in the grid. It keeps the static BitmapLoader.bitmapList in step
 * with the toggles, capped at MaxSelectConfig.maxCount. Each accepted change rewrites the finish
 * label as the count over the cap and then calls refreshFinishState.
 */
package com.obtanex.fanglue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;

/**
 * 点击选择照片监听器
 */
class PhotoSelectListener implements com.obtanex.fanglue.adapter.OnToggleListener {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 构造函数
     *
     * @param all 当前页面
     */
    PhotoSelectListener(ShowAllPhoto all) {
        this.photo = all;
    }

    @Override
    public void onToggle(ToggleButton toggleButton,
                         int position, boolean isChecked, Button button) {
        // A new check while the list already holds maxCount items is undone: the toggle is
        // unchecked, its marker hidden and a limit message shown. Unchecking is always allowed.
        // For example, with maxCount 9 and 9 selected, checking a tenth photo leaves the list at
        // 9.
        if (BitmapLoader.bitmapList.size() >= MaxSelectConfig.maxCount
                && isChecked) {
            button.setVisibility(View.GONE);
            toggleButton.setChecked(false);
            Toast.makeText(photo,
                    StringResources.getString("only_choose_num"),
                    200).show();
        } else {
            if ( isChecked ) {
                button.setVisibility(View.VISIBLE);
                //保存选中文件
                BitmapLoader.bitmapList.add(ShowAllPhoto.dataList.get(position));
                photo.finishButton.setText(StringResources.getString("finish")
                        + "(" + BitmapLoader.bitmapList.size()
                        + "/" + MaxSelectConfig.maxCount + ")");
            } else {
                button.setVisibility(View.GONE);
                //删除选中文件
                BitmapLoader.bitmapList.remove(ShowAllPhoto.dataList.get(position));
                photo.finishButton.setText(StringResources.getString("finish")
                        + "(" + BitmapLoader.bitmapList.size()
                        + "/" + MaxSelectConfig.maxCount + ")");
            }
            photo.refreshFinishState();
        }
    }
}
