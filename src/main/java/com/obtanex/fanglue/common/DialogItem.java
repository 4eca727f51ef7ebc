/*
 * Holds one action-sheet row: its title, colour, selection listener and owning sheet.
 */
package com.obtanex.fanglue.common;

public class DialogItem {

    final ActionSheetBuilder sheet;
    String title;
    ThemeColor color;
    OptionSelectedListener listener;

    public DialogItem(ActionSheetBuilder dialog, String title, ThemeColor color, OptionSelectedListener listener) {
        this.sheet = dialog;
        this.title = title;
        this.color = color;
        this.listener = listener;
    }
}
