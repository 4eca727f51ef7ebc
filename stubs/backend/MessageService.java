/*
 * Stand-in for the shop back end's station messages (not part of this project), from the data
 * file's "messages" (status "0" unread, "1" read, as the app's message screens read it):
 *   MA011  (receiveUserId) whether the user has unread messages:
 *          {"code","message","result":{"isHaveNotread":0 when there are unread ones, else 1,
 *          "notReadCount":n}} (the app shows its red dot when isHaveNotread is 0)
 *   /message/dis/getMessage.action (userId) the message server's poll (203.0.113.10:4444): the
 *          user's unread messages not handed out by an earlier poll, {"code","message","list":[...]}
 *          in the shape JsonParser.parsePollingResult reads
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageService implements Handler {

	private final State state;

	private MessageService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		MessageService service = new MessageService(backend.state());
		backend.register("MA011", service);
		backend.registerPath("/message/dis/getMessage.action", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		if (req.transCode().equals("MA011")) {
			int unread = 0;
			for (JSONObject m : state.findAll("messages", "receiveUserId", req.param("receiveUserId"))) {
				if (m.getString("status").equals("0")) {
					unread++;
				}
			}
			JSONObject result = new JSONObject();
			result.put("isHaveNotread", unread > 0 ? 0 : 1);
			result.put("notReadCount", unread);
			JSONObject answer = Reply.ok();
			answer.put("result", result);
			return Reply.json(answer);
		}
		return Reply.json(poll(req.param("userId")));
	}

	// 轮询: 未读且未推送过的消息, 推送后记下
	private JSONObject poll(String userId) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject m : state.findAll("messages", "receiveUserId", userId)) {
			if (!m.getString("status").equals("0") || m.optBoolean("pushed")) {
				continue;
			}
			long time = m.getLong("sendTime");
			JSONObject o = new JSONObject();
			o.put("createDate", format("yyyy-MM-dd", time));
			o.put("createTime", format("HH:mm:ss", time));
			o.put("id", m.getInt("messageId"));
			o.put("msgContent", m.getString("message"));
			o.put("msgTitle", m.getString("title"));
			o.put("pubUserId", m.getInt("sendUserId"));
			o.put("pubUserName", m.getString("sendUserName"));
			o.put("status", m.getString("status"));
			o.put("timeStamp", time);
			list.put(o);
			m.put("pushed", true);
		}
		JSONObject answer = Reply.ok();
		answer.put("list", list);
		return answer;
	}

	/** The time as the shop's clock shows it (China, UTC+8), whatever the machine's zone. */
	static String format(String pattern, long time) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return format.format(new Date(time));
	}
}
