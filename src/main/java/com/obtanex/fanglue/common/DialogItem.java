package com.obtanex.fanglue.common;

public class DialogItem {

    final ActionSheetBuilder dialog;
    String title;
    ThemeColor color;
    OptionSelectedListener listener;

    public DialogItem(ActionSheetBuilder dialog, String title, ThemeColor color, OptionSelectedListener listener) {
        this.dialog = dialog;
        this.title = title;
        this.color = color;
        this.listener = listener;
    }
}
