/*
 * Click listener for the comment-failure dialog's confirm button; its onClick body is empty, so
 * the click adds no action of its own.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

/**
 * 取消异常对话框监听事件（不做任何跳转）
 */
class NoopDialogClickListener implements View.OnClickListener {

    final CommentHandler handler;

    NoopDialogClickListener(CommentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

    }

}
