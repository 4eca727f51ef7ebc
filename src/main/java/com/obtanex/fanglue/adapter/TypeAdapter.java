/*
 * Adapter for a list of LeftRecommends entries that shows each entry's outer name and an image
 * loaded by URL through Universal Image Loader, using the options given to the constructor. Rows
 * are inflated once, and their views are kept in a TypeItemViewHolder in the view tag. A null or
 * empty list reports zero rows.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.model.LeftRecommends;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
    private Context context;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private List items;
    private LayoutInflater inflater;
    private LeftRecommends lastBoundItem;

    public TypeAdapter(Context context, List list, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
    }

    @Override
    public int getCount() {
        // This returns 0 for a null list as well as an empty one, so the list then asks for no
        // rows.
        return (this.items == null || this.items.size() <= 0) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TypeItemViewHolder typeItemViewHolder;
        // Only a new view is inflated and given a holder; recycled views bring theirs back through
        // the tag.
        if (convertView == null) {
            typeItemViewHolder = new TypeItemViewHolder(this);
            convertView = this.inflater.inflate(R.layout.list_pro_type_item, null);
            typeItemViewHolder.icon = (ImageView) convertView.findViewById(R.id.typeicon);
            typeItemViewHolder.label = (TextView) convertView.findViewById(R.id.typename);
            convertView.setTag(typeItemViewHolder);
        } else {
            typeItemViewHolder = (TypeItemViewHolder) convertView.getTag();
        }
        if (this.items != null && this.items.size() > 0) {
            // lastBoundItem always ends up holding the most recently bound row, not a user choice.
            this.lastBoundItem = (LeftRecommends) this.items.get(i);
            typeItemViewHolder.label.setText(this.lastBoundItem.getOuterName());
        }
        // This runs for every bound row, so a recycled icon view gets the image of its new item.
        this.imageLoader.displayImage(((LeftRecommends) this.items.get(i)).getImgUrl(), typeItemViewHolder.icon, this.displayOptions);
        return convertView;
    }
}
