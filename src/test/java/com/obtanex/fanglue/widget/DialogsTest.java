/*
 * Drives three dialogs through their real buttons on a Robolectric activity and records each
 * callback in one string, so an assertion checks both which callbacks ran and in what order. The
 * confirm dialog is clicked twice, positive then negative, while the quantity and password dialogs
 * take text typed into their first EditText before the positive click.
 */
package com.obtanex.fanglue.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart's confirm and quantity dialogs and the receipt's password dialog hand on what the user chose or typed. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Each test gets a fresh instance of this class, so the recorded calls never carry over from
	 * another test.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void confirmDialogTellsConfirmFromCancel() {
		ConfirmDialog dialog = new ConfirmDialog(activity, "温馨提示", "确认删除该商品吗?", "取消", "确定");
		dialog.show();
		// The listener is set only after show(), and the clicks below still reach it.
		dialog.setConfirmListener(new ConfirmDialogListener() {
			@Override
			public void onCancel() {
				calls.append("cancel;");
			}

			@Override
			public void onConfirm() {
				calls.append("confirm;");
			}
		});
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.show();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("confirm;cancel;", calls.toString());
	}

	@Test
	public void quantityDialogHandsOnTheTypedQuantity() {
		EditQuantityDialog dialog = new EditQuantityDialog(activity, "修改购买数量", "1", "取消", "确定");
		dialog.show();
		dialog.setQuantityListener(new QuantityDialogListener() {
			@Override
			public void onCancel() {
				calls.append("cancel;");
			}

			@Override
			public void onConfirm(String quantity) {
				calls.append(quantity);
			}
		});
		// The field is found by walking the decor view, not by id, so the test works whatever id
		// the dialog's layout gives it.
		findEditText(dialog.getWindow().getDecorView()).setText("3");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("3", calls.toString());
	}

	@Test
	public void inputDialogGivesTheTypedPasswordToItsButton() {
		final InputDialog input = new InputDialog(activity);
		input.setMessage("请您确认收到货后再支付");
		input.setNegativeButton("取消", null);
		input.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				calls.append(input.getText());
			}
		});
		// input.create() is cast so that click() can reach the buttons through getButton.
		AlertDialog dialog = (AlertDialog) input.create();
		dialog.show();
		findEditText(dialog.getWindow().getDecorView()).setText("secret12");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("secret12", calls.toString());
	}

	/**
	 * performClick runs the button's handler at once; idling the main looper afterwards also runs
	 * anything that handler posted, before the test asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first in child order: returns the first EditText met, the view itself when it is one,
	 * and null when the tree has none.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
