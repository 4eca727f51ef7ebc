/*
 * Shows one category's left-column recommendation items in a grid. The "select" argument picks the
 * category from ClassificateActivity.categories, and the adapter is built from that category's
 * list. ProTypeItemClickListener reads the package-private items and userInfo fields directly, so
 * both must be set before a click can occur.
 */
package com.obtanex.fanglue.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.activity.ClassificateActivity;
import com.obtanex.fanglue.adapter.TypeAdapter;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.LeftRecommends;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.Type;

import java.util.List;

public class ProTypeFragment extends Fragment {

	private GridView gridView;
	private TypeAdapter adapter;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Index into ClassificateActivity.categories, taken from the "select" argument.
	 */
	private int selectedIndex;
	RequestResult userInfo;

	/**
	 * Shared with the adapter and the listener, so grid positions map directly to list indexes.
	 */
	List<LeftRecommends> items;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
		// With a null root, layout params from the container are not applied to the inflated view.
		View v = inflater.inflate(R.layout.fragment_pro_type, null);
		// Loaded before the listener is attached because clicks read userInfo for
		// intent_userid.
		userInfo = UserDao.getInstance(getActivity()).query("table_userinfo");
		imageLoader = ImageLoader.getInstance();
		// One placeholder drawable covers loading, empty URIs and failures. Images are cached in
		// memory and on disk, and EXIF orientation is honoured.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren_pic)
				.showImageForEmptyUri(R.drawable.moren_pic).showImageOnFail(R.drawable.moren_pic).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
		gridView = (GridView) v.findViewById(R.id.frament_gridview);
		// A transparent selector hides the default pressed highlight on grid cells.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// getArguments() must not be null; if "select" is missing, getInt returns 0.
		selectedIndex = getArguments().getInt("select");
		// The index must lie within categories, and the element there must be a Type, or the cast
		// fails.
		items = ((Type) ClassificateActivity.categories.get(selectedIndex))
				.getListLeft();
		adapter = new TypeAdapter(getActivity(), items, imageLoader,
				displayOptions);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ProTypeItemClickListener(this));
		return v;
	}

}
