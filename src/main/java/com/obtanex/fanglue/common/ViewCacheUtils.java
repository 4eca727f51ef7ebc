package com.obtanex.fanglue.common;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up child views by id, caching them in a SparseArray stored as the view's tag.
 */
public class ViewCacheUtils {
    public static View findCachedView(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>)view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View result = holder.get(id);
        if (result == null) {
            result = view.findViewById(id);
            holder.put(id, result);
        }
        return result;
    }
}
