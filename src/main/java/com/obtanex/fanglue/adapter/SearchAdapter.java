/*
 * Adapter that shows each Keywords item's keyword in one text view per cell. getView inflates the
 * cell layout only when no recycled view is given, keeps the text view in a SearchViewHolder
 * stored as the view tag, and binds it to the item at the requested position. The constructor's
 * list is used as given for both count and items.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.Keywords;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public SearchAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SearchViewHolder searchViewHolder;
        // Recycled cells bring their holder back through the tag, so findViewById runs once per
        // inflated view.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_search_gdv, null);
            searchViewHolder = new SearchViewHolder();
            searchViewHolder.contentView = (TextView) convertView.findViewById(R.id.item_search_content_tv);
            convertView.setTag(searchViewHolder);
        } else {
            searchViewHolder = (SearchViewHolder) convertView.getTag();
        }
        searchViewHolder.contentView.setText(((Keywords) this.items.get(i)).getKeyWord());
        return convertView;
    }
}
