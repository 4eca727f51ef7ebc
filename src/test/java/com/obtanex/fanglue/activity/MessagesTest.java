/*
 * Drives the Mine tab's message screens end to end under Robolectric, against the backend that
 * BackendRule answers with. User 1001 opens the station screen and waits for its two notices. The
 * news list then opens an unread row, which the backend must mark read, and deletes the first row
 * in edit mode, which the backend must remove. Each hop to a new screen builds the intent the
 * previous activity started, through MineTests.next, and MineTests.await pumps the main looper
 * until replies from other threads land. The notice list is opened last, from the same station
 * screen.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.StationMessage;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The station messages from Mine: list, open (marked read), delete; the notices: list, open. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * The rule's state is what the assertions read back: the messages' status values and how many
	 * rows are left for a receiver.
	 */
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void listOpenAndDelete() throws Exception {
		// The user record is stored through UserDao before any screen is created, so every screen
		// below runs as 1001.
		MineTests.logIn("1001");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.mine_message_iv).performClick();
		final ActivityStationMessage station = MineTests.next(mine, ActivityStationMessage.class);
		// Both parts are needed: the notices arrive from another thread, and the loading dialog
		// closes only after they have been handled.
		MineTests.await(() -> station.systemNotices != null && !station.loadingDialog.isShowing());
		assertEquals(2, station.systemNotices.size());

		station.findViewById(R.id.station_system_notification).performClick();
		final ActivityMyNews news = MineTests.next(station, ActivityMyNews.class);
		ListView list = (ListView) news.findViewById(R.id.list);
		// A null convertView makes the adapter build a fresh row; position 1 is message id 2, the
		// unread one checked below.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("订单已发货", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

		// 打开未读消息: 服务端标为已读. On a device the extra is parcelled when the row starts the
		// screen, before the row marks its item read; here the intent holds the item itself.
		StationMessage unread = (StationMessage) copy(news.newsList.get(1));
		// One click both starts the item screen and marks the list item read, which is why the
		// copy above is taken first.
		row.findViewById(R.id.item_ly).performClick();
		// The pre-click copy goes in as the extra, so the item screen sees the message unread, as
		// a parcelled extra would be on a device.
		Intent open = MineTests.started(news, ActivityMyNewsItem.class).putExtra("intent_data", unread);
		final ActivityMyNewsItem item = Robolectric.buildActivity(ActivityMyNewsItem.class, open).setup().get();
		assertEquals("您的订单已发货, 请注意查收", ((TextView) item.findViewById(R.id.item_content)).getText().toString());
		MineTests.await(() -> !item.loadingDialog.isShowing());
		// Status "1" on message 2 means opening the item told the backend it was read.
		assertEquals("1", backend.state().find("messages", "messageId", "2").getString("status"));

		// 编辑, 选中第一条, 删除
		news.findViewById(R.id.my_news_edit_tv).performClick();
		// In edit mode, tapping row 0 (message id 1) selects it rather than opening it.
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_ly).performClick();
		news.findViewById(R.id.btn_delete).performClick();
		MineTests.await(() -> !news.loadingDialog.isShowing());
		assertEquals(1, news.newsList.size());
		assertNull(backend.state().find("messages", "messageId", "1"));
		// Of the two messages addressed to 1001, only id 2 should remain.
		assertEquals(1, backend.state().findAll("messages", "receiveUserId", "1001").size());

		// 公告: 列表, 打开第一条
		station.findViewById(R.id.station_notice_info).performClick();
		// The station screen is still alive, so its click queues a new intent for MineTests.next
		// to build.
		final ActivityMyNotice notice = MineTests.next(station, ActivityMyNotice.class);
		MineTests.await(() -> !notice.loadingDialog.isShowing());
		ListView notices = (ListView) notice.findViewById(R.id.list1);
		assertEquals(2, notices.getAdapter().getCount());
		notices.getAdapter().getView(0, null, notices).findViewById(R.id.item_ly).performClick();
		ActivityMyNoticeItem shown = MineTests.next(notice, ActivityMyNoticeItem.class);
		assertEquals("全场满199元包邮", ((TextView) shown.findViewById(R.id.item_titile)).getText().toString());
		assertEquals("全场满199包邮", ((TextView) shown.findViewById(R.id.item_content)).getText().toString());
	}

	/**
	 * Deep-copies through Java serialization: the bytes are written out and then read back, so the
	 * copy is a separate object that later changes to the list item cannot reach. A field that is
	 * not serializable makes writeObject throw.
	 */
	private static Object copy(Serializable object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
