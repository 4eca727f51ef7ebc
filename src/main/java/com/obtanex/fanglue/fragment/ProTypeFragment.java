package com.obtanex.fanglue.fragment;

import a.a.a.a.l;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norvavo.R;
import com.nostra13.a.b.d_2;
import com.nostra13.a.b.f_2;
import com.nostra13.a.b.g_2;
import com.obtanex.fanglue.activity.ClassificateActivity;
import com.obtanex.fanglue.adapter.TypeAdapter;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.LeftRecommends;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.Type;

import java.util.List;

public class ProTypeFragment extends l {

	private GridView gridView;
	private TypeAdapter adapter;
	private g_2 imageLoader;
	private d_2 displayOptions;
	private int selectedIndex;
	RequestResult userInfoTable;

	/**
	 * ProTypeItemClickListener reads this same list by click position, so it must stay the list
	 * the adapter shows.
	 */
	List<LeftRecommends> items;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle args) {
		View v = inflater.inflate(R.layout.fragment_pro_type, null);
		// Loaded before the listener is attached because clicks read userInfoTable for
		// intent_userid.
		userInfoTable = UserDao.getInstance(c()).query("table_userinfo");
		imageLoader = g_2.a();
		displayOptions = new f_2().b(R.drawable.moren_pic)
				.c(R.drawable.moren_pic).d(R.drawable.moren_pic).a(true)
				.c(true).d(true).a();
		gridView = (GridView) v.findViewById(R.id.frament_gridview);
		// A transparent selector means a pressed cell shows no highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The "select" value picks the entry of ClassificateActivity.categories whose left list
		// fills the grid. An index outside that collection throws.
		selectedIndex = b().getInt("select");
		items = ((Type) ClassificateActivity.categories.get(selectedIndex))
				.getListLeft();
		adapter = new TypeAdapter(c(), items, imageLoader,
				displayOptions);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ProTypeItemClickListener(this));
		return v;
	}

}
