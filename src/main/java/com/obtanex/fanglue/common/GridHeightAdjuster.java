package com.obtanex.fanglue.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtanex.fanglue.widget.MyGridView;

/**
 * Sets a grid's height to the summed height of all its items plus the spacing between them.
 */
public class GridHeightAdjuster {
    public static void fitToContent(MyGridView grid, BaseAdapter adapter) {
        int count = adapter.getCount();

        int totalHeight = 0;
        for (int row = 0; row < count; row++) {
            View groupItem = adapter.getView(row, null, grid);
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParam = grid.getLayoutParams();
        layoutParam.height = totalHeight + grid.getVerticalSpacing() * Math.max(count - 1, 0);
        grid.setLayoutParams(layoutParam);
    }
}
