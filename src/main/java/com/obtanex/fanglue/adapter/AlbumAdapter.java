/*
 * Feeds the folder grid straight from the static AlbumActivity.folderList, so that list must be
 * filled before this screen opens. Each cell shows the folder name, its image count and its first
 * image as cover, loaded through the hosting ImageCacheActivity. Tapping a cell goes to
 * AlbumFolderClickListener with the position, the host's intent and the cell's check icon.
 */
package com.obtanex.fanglue.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.activity.AlbumActivity;
import com.obtanex.fanglue.common.AlbumFolder;
import com.obtanex.fanglue.common.ImageCacheActivity;
import com.obtanex.fanglue.common.ImageItem;

/**
 * 相册文件夹列表: 每格显示文件夹的第一张图片、名称和图片数, 点击打开该文件夹的图片
 */
public class AlbumAdapter extends BaseAdapter {

	final String TAG = getClass().getSimpleName();
	final Context context;
	private final ImageCacheActivity cache;

	/** context is the folder screen (an ImageCacheActivity, which loads the covers). */
	public AlbumAdapter(Context context) {
		this.context = context;
		// Throws ClassCastException if the context is not an ImageCacheActivity.
		this.cache = (ImageCacheActivity) context;
	}

	@Override
	public int getCount() {
		return AlbumActivity.folderList.size();
	}

	@Override
	public Object getItem(int position) {
		return AlbumActivity.folderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		// Views are inflated once and reused through the holder stored in the view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_folder, parent, false);
			holder = new AlbumViewHolder(this);
			holder.cover = (ImageView) convertView.findViewById(R.id.folder_cover);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.folder_choose_back);
			holder.flagIcon = (ImageView) convertView.findViewById(R.id.folder_flag);
			holder.nameText = (TextView) convertView.findViewById(R.id.folder_name);
			holder.countText = (TextView) convertView.findViewById(R.id.folder_count);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		AlbumFolder folder = AlbumActivity.folderList.get(position);
		holder.nameText.setText(folder.folderName);
		holder.countText.setText("" + folder.imageList.size());
		if (!folder.imageList.isEmpty()) {
			ImageItem first = folder.imageList.get(0);
			// The cover is the folder's first image, tagged with its path before loading.
			holder.cover.setTag(first.imagePath);
			cache.loadImage(holder.cover, first.thumbnailPath, first.imagePath, new AlbumImageCallback(this));
		} else {
			// An empty folder clears tag and drawable so a reused cell does not keep another
			// folder's cover.
			holder.cover.setTag(null);
			holder.cover.setImageDrawable(null);
		}
		// A new listener is attached on every bind, so it always carries the cell's current
		// position.
		convertView.setOnClickListener(new AlbumFolderClickListener(this, position,
				((Activity) context).getIntent(), holder.checkIcon));
		return convertView;
	}
}
