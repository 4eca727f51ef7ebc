/*
 * On a click on one album folder, hands that folder's image list to ShowAllPhoto through its
 * static photoList field, starts that activity with the folder name as an extra, and then shows
 * the image view given at construction.
 */
package com.obtanex.fanglue.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.obtanex.fanglue.activity.AlbumActivity;
import com.obtanex.fanglue.activity.ShowAllPhoto;
import com.obtanex.fanglue.common.AlbumFolder;

import java.util.ArrayList;

class AlbumFolderClickListener implements View.OnClickListener {

	final AlbumAdapter owner;
	private int position;
	private Intent intent;
	private ImageView imageView;

	public AlbumFolderClickListener(AlbumAdapter owner, int position, Intent intent, ImageView imageView) {
		this.owner = owner;
		this.position = position;
		this.intent = intent;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		// The static list is assigned before startActivity, so it is already set when the new
		// activity starts.
		ShowAllPhoto.photoList = (ArrayList) AlbumActivity.folderList.get(position).imageList;
		Intent intent = new Intent();
		intent.putExtra("folderName", AlbumActivity.folderList.get(position).folderName);
		intent.setClass(this.owner.context, ShowAllPhoto.class);
		this.owner.context.startActivity(intent);
		this.imageView.setVisibility(View.VISIBLE);
	}
}
