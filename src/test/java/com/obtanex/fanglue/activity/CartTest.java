/*
 * Seeds the backend state with three cart lines for user 1001 in two shops. It then drives
 * ShopCartActivity through rows that child builds from the adapter, and after each step it checks
 * the total, the settle count and the stored lines. Quantity edits wait for the server's reply
 * before the list changes. The select-all delete empties the list before the server confirms.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The cart lists the user's items by shop, changes a quantity, selects and totals, catches
 * a quantity of 0, deletes one item and then the rest at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void cartListsChangesTotalsAndDeletes() throws Exception {
		// 主界面在 (角标等), 购物车页
		Robolectric.buildActivity(MainActivity.class).setup();
		Context app = RuntimeEnvironment.getApplication();
		// Gives the telephony service a device id before any screen asks for one.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("T-01");
		MineTests.logIn("1001");
		// Holding the state's monitor keeps the three inserts together relative to any code that
		// synchronizes on the same object.
		synchronized (backend.state()) {
			put("530", 1);
			put("531", 1);
			put("550", 2);
		}
		ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		MineTests.await(() -> cart.cartAdapter != null);
		// Two groups because 530 and 531 share group 0 and 550 sits in group 1, as the rows used
		// below show.
		assertEquals(2, cart.groups.size());
		// 1446.00 = 269 for 530 + 999 for 531 + 2 × 89 for 550, prices that the later totals
		// imply; the settle count 4 counts pieces, not lines.
		assertEquals("1446.00", cart.totalMoneyText.getText().toString());
		assertEquals("结算(4)", cart.settleText.getText().toString());

		// 加一, 取消选中一件
		child(cart, 0, 0).findViewById(R.id.ivAdd).performClick();
		MineTests.await(() -> num("530") == 2);
		// One more 530 adds 269: 1446 + 269 = 1715.00.
		MineTests.await(() -> "1715.00".equals(cart.totalMoneyText.getText().toString()));
		child(cart, 0, 1).findViewById(R.id.ivCheckGood).performClick();
		// Unchecking 531 takes off its 999: 2 × 269 + 2 × 89 = 716.00.
		assertEquals("716.00", cart.totalMoneyText.getText().toString());

		// 改数量为 0: 按 1 处理
		child(cart, 1, 0).findViewById(R.id.tvNum2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		editText(dialog.getWindow().getDecorView()).setText("0");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The stored line reading 1 confirms that 0 was sent as 1.
		MineTests.await(() -> num("550") == 1);
		// 服务器先改, 列表随回复更新
		MineTests.await(() -> "1".equals(((TextView) child(cart, 1, 0).findViewById(R.id.tvNum2)).getText().toString()));

		// 编辑: 删除一件, 再全选删除其余
		cart.editText.performClick();
		child(cart, 0, 1).findViewById(R.id.ivCheckGood).performClick();
		cart.findViewById(R.id.shop_cart_delete_tv).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 服务器先删, 列表随回复删去该行
		MineTests.await(() -> num("531") == 0 && ((CarProduct) cart.groups.get(0)).getProducts().size() == 1);
		// Group 0 still holds 530, so both groups remain.
		assertEquals(2, cart.groups.size());
		cart.selectAllIcon.performClick();
		cart.findViewById(R.id.shop_cart_delete_tv).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 列表先删, 服务器随后确认
		MineTests.await(() -> cart.groups.isEmpty() && backend.state().findAll("carts", "owner", "u:1001").isEmpty());
		// The empty view appears once the last group is gone.
		assertEquals(View.VISIBLE, cart.emptyView.getVisibility());

		// 再次打开空购物车: 加载框随即关闭
		ShopCartActivity empty = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
		// An empty cart must still close the loading dialog.
		MineTests.await(() -> !empty.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
	}

	private void put(String productId, int num) throws Exception {
		JSONObject line = new JSONObject();
		// Each line gets the next seq in the carts collection.
		line.put("seq", backend.state().nextId("carts", "seq"));
		line.put("owner", "u:1001");
		line.put("productId", productId);
		line.put("num", num);
		backend.state().add("carts", line);
	}

	private int num(String productId) throws Exception {
		for (JSONObject line : backend.state().findAll("carts", "owner", "u:1001")) {
			if (line.getString("productId").equals(productId)) {
				return line.getInt("num");
			}
		}
		// 0 also stands for an absent line, which the delete check relies on.
		return 0;
	}

	/** The row the list would show for the item. */
	private static View child(ShopCartActivity cart, int group, int child) {
		// Builds a fresh row with no recycled view, so clicks reach the listeners the adapter
		// wires for that row.
		return cart.cartAdapter.getChildView(group, child, false, null, cart.expandableList);
	}

	private static EditText editText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		// Depth-first search that returns the first EditText found, or null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = editText(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
