package com.obtanex.fanglue.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.norvavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The loading dialog that the screens show while they wait for the back end. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

	@Test
	public void loadingDialogShowsItsTextAndDismisses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog dialog = DialogUtil.createLoadingDialog(activity, "加载数据中...");
		dialog.show();
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		assertEquals("加载数据中...", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}
}
