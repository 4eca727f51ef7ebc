/*
 * Builds a bottom-aligned dialog in code: builder() must be called first, since it creates the
 * layout, title, items area, cancel row and dialog that the setters use. addSheetItem only records
 * items; show() turns them into rows in the order added, each with a DialogClickListener given its
 * listener and 1-based index, then shows the dialog.
 */
package com.obtanex.fanglue.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项框: a title, the added items (each tells its listener its 1-based position and
 * closes the sheet) and a cancel item.
 */
public class ActionSheetBuilder {

    Context context;
    Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleText;
    private LinearLayout itemsLayout;
    private List<DialogItem> items;

    public ActionSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * Calling setTitle, setCancelable or setCanceledOnTouchOutside before this throws
     * NullPointerException, since those fields are still null.
     */
    public ActionSheetBuilder builder() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, 20, 0, 20);
        // Hidden until setTitle gives it text.
        titleText.setVisibility(View.GONE);
        contentLayout.addView(titleText);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(itemsLayout);

        TextView cancelText = new TextView(context);
        cancelText.setText("取消");
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setPadding(0, 30, 0, 30);
        cancelText.setOnClickListener(new SheetCancelListener(this));
        contentLayout.addView(cancelText);

        // Uses the loading_dialog style; the window fills the width and sits at the bottom left.
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    public ActionSheetBuilder setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetBuilder addSheetItem(String title, ThemeColor color, OptionSelectedListener listener) {
        // The item list is created lazily; a sheet with no items shows only the cancel row and any
        // title.
        if (items == null) {
            items = new ArrayList<DialogItem>();
        }
        items.add(new DialogItem(this, title, color, listener));
        return this;
    }

    public void show() {
        // Clears earlier rows so calling show again does not add each item twice.
        itemsLayout.removeAllViews();
        if (items != null) {
            // Counting starts at 1, so with three items the listeners get 1, 2 and 3.
            for (int i = 1; i <= items.size(); i++) {
                DialogItem item = items.get(i - 1);
                TextView itemText = new TextView(context);
                itemText.setText(item.title);
                itemText.setGravity(Gravity.CENTER);
                itemText.setPadding(0, 30, 0, 30);
                // Color.parseColor throws IllegalArgumentException if getHex returns a string it
                // cannot parse.
                itemText.setTextColor(Color.parseColor(item.color.getHex()));
                itemText.setOnClickListener(new DialogClickListener(this, item.listener, i));
                itemsLayout.addView(itemText);
            }
        }
        dialog.show();
    }
}
