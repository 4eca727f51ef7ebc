/*
 * Opens a screen based on the clicked item's right recommend type. "0" opens product detail with a
 * numeric product id, "1" opens category detail with key 3 and a numeric id, and "2" opens
 * category detail with key 2 and the linked id as a product name. Any other type does nothing.
 */
package com.obtanex.fanglue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtanex.fanglue.activity.ActivityCategoryDetail;
import com.obtanex.fanglue.activity.ActivityProDetail;
import com.obtanex.fanglue.common.CommonUtils;

class ProTypeItemClickListener implements AdapterView.OnItemClickListener {

	final ProTypeFragment fragment;

	ProTypeItemClickListener(ProTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		CommonUtils.log("FragmentProType-----" + position + "--------");
		// equals is called on this value, so an item whose type is null throws.
		String rightRecommendType = fragment.items.get(position)
				.getRightRecommendType();
		if (rightRecommendType.equals("0")) {
			Intent intent = new Intent(fragment.getActivity(),
					ActivityProDetail.class);
			// parseInt throws NumberFormatException if the linked id is not numeric.
			intent.putExtra("productId",Integer.parseInt(fragment.items.get(position)
					.getLinkedId()));
			intent.putExtra("intent_userid",
					fragment.userInfo.getUserId());
			fragment.startActivity(intent);
		} else if (rightRecommendType.equals("1")) {
			Intent intent = new Intent(fragment.getActivity(),
					ActivityCategoryDetail.class);
			String ids = fragment.items.get(position)
					.getLinkedId();
			intent.putExtra("intent_key", 3);
			intent.putExtra("intent_data", Integer.parseInt(ids));
			intent.putExtra("intent_userid",
					fragment.userInfo.getUserId());
			intent.putExtra("intent_transcode", "EA065");
			fragment.startActivity(intent);
		} else if (rightRecommendType.equals("2")) {
			// Here the linked id is passed as a plain string rather than parsed, and no user id is
			// attached.
			String proName = fragment.items.get(position)
					.getLinkedId();
			Intent intent = new Intent(fragment.getActivity(), ActivityCategoryDetail.class);
			intent.putExtra("intent_key", 2);
			intent.putExtra("intent_transcode", "EA065");
			intent.putExtra("product_name", proName);
			fragment.startActivity(intent);
		}
	}
}
