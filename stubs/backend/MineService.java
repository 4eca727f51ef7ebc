/*
 * Stand-in for the shop back end's answers behind the app's Mine tab (not part of this project):
 *   CA008  type=editUserInfo (userId; nickName, sex, birthday, userImg, comName, addressInfo with
 *          addrAreaId for the home or areaId for the work address): changes the user's record
 *          (a home address also sets homeArr, the names of the district of that sortCode and of
 *          its parents, and homeArrInfo, addressInfo), then answers it as UserService does
 *   EA092  (userId) the user's order counts from the table "orders" (status "1" to pay, "2" or
 *          "3" to receive, "4" to evaluate): {"code","message","result":{"stayPayment",
 *          "stayTake","stayEvaluate"}}
 *   MB003  funcType=areaAllInit: the table "districts" (flat, parentId "0" at the top) as the
 *          tree DistrictParser reads, {"code","message","districtList":[{...,"childDistricts"}]}
 *   D0003  type=setPwd (userId, pwd) sets the pay password; type=checkPwd (userId, loginPwd)
 *          checks it
 *   DA001  type=checkPwd (userId, loginPwd old, loginNewPwd new) changes the pay password when
 *          the old one is right, else answers DE0003; type=changePwd (userId, loginNewPwd) sets it
 *   MA002  the station messages of the table "messages": type=findAll (userId) the user's list in
 *          the shape JsonParser.parseLetter reads; type=findDetail (messageId, or ids after commas)
 *          marks them read and answers the first; type=delete (ids after commas) removes them
 *   upload.action (userId, uploadType, picturesKey) an image upload (multipart body): kept in
 *          the table "uploads", answered with its stored path as plain text ("www/upload/...")
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MineService implements Handler {

	static final String WRONG_PAY_PWD = "DE0003";
	static final String NO_MESSAGE = "100003";

	static final String[] DISTRICT_STRINGS = {"areaCode", "areaType", "childSK", "createTime", "creatorId",
			"district", "parentId", "pinCode", "priority", "sortCode"};
	static final String[] MESSAGE_STRINGS = {"channel", "message", "messageType", "receiveUserName",
			"sendMessageType", "sendTimeCh", "sendUserName", "status", "title"};

	private final State state;

	private MineService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		MineService service = new MineService(backend.state());
		backend.register("CA008", service);
		backend.register("EA092", service);
		backend.register("MB003", service);
		backend.register("D0003", service);
		backend.register("DA001", service);
		backend.register("MA002", service);
		backend.registerPath("/upload.action", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		if (code.isEmpty()) {
			return upload(req);
		} else if (code.equals("MB003")) {
			JSONObject answer = Reply.ok();
			answer.put("districtList", districts("0"));
			return Reply.json(answer);
		} else if (code.equals("MA002")) {
			return Reply.json(messages(req));
		}
		JSONObject user = UserService.findUser(state, req);
		if (user == null) {
			return Reply.json(Reply.error(UserService.NO_USER, "用户不存在"));
		}
		if (code.equals("CA008")) {
			return Reply.json(edit(req, user));
		} else if (code.equals("EA092")) {
			return Reply.json(orderCounts(user));
		}
		return Reply.json(payPassword(req, user));
	}

	private JSONObject edit(Request req, JSONObject user) throws JSONException {
		String[][] plain = {{"nickName", "nickName"}, {"sex", "sex"}, {"birthday", "birthdayCh"},
				{"userImg", "userImg"}};
		for (String[] field : plain) {
			if (req.has(field[0])) {
				user.put(field[1], req.param(field[0]));
			}
		}
		if (req.has("comName")) {
			part(user, "workUnit").put("comName", req.param("comName"));
		}
		if (req.has("addrAreaId")) {
			JSONObject customer = part(user, "customer");
			customer.put("addrAreaId", req.param("addrAreaId"));
			customer.put("addressInfo", req.param("addressInfo"));
			user.put("homeArr", areaNames(state.find("districts", "sortCode", req.param("addrAreaId"))));
			user.put("homeArrInfo", req.param("addressInfo"));
		} else if (req.has("areaId")) {
			JSONObject unit = part(user, "workUnit");
			unit.put("areaId", req.param("areaId"));
			unit.put("addressInfo", req.param("addressInfo"));
		}
		return UserService.userAnswer(user);
	}

	// 省市区名称, 从上到下连写 (如 广东省深圳市南山区)
	private String areaNames(JSONObject district) throws JSONException {
		if (district == null) {
			return "";
		}
		return areaNames(state.find("districts", "districtId", district.optString("parentId"))) + district.getString("district");
	}

	private static JSONObject part(JSONObject user, String name) throws JSONException {
		JSONObject part = user.optJSONObject(name);
		if (part == null) {
			part = new JSONObject();
			user.put(name, part);
		}
		return part;
	}

	private JSONObject orderCounts(JSONObject user) throws JSONException {
		int pay = 0;
		int take = 0;
		int evaluate = 0;
		for (JSONObject order : state.findAll("orders", "userId", user.getString("userId"))) {
			String status = order.optString("status");
			if (status.equals("1")) {
				pay++;
			} else if (status.equals("2") || status.equals("3")) {
				take++;
			} else if (status.equals("4")) {
				evaluate++;
			}
		}
		JSONObject result = new JSONObject();
		result.put("stayPayment", pay);
		result.put("stayTake", take);
		result.put("stayEvaluate", evaluate);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	// 省市区: 每个节点都带 childDistricts, 叶子节点为空数组
	private JSONArray districts(String parentId) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject d : state.findAll("districts", "parentId", parentId)) {
			JSONObject o = UserService.copy(d, DISTRICT_STRINGS, new String[] {"districtId"});
			o.put("childDistricts", districts(d.getString("districtId")));
			list.put(o);
		}
		return list;
	}

	private JSONObject payPassword(Request req, JSONObject user) throws JSONException {
		String type = req.param("type");
		if (req.transCode().equals("D0003") && type.equals("setPwd")) {
			user.put("payPwd", req.param("pwd"));
			return Reply.ok();
		} else if (type.equals("changePwd")) {
			user.put("payPwd", req.param("loginNewPwd"));
			return Reply.ok();
		}
		String payPwd = user.optString("payPwd");
		if (payPwd.isEmpty() || !payPwd.equals(req.param("loginPwd"))) {
			return Reply.error(WRONG_PAY_PWD, "支付密码错误");
		}
		if (req.has("loginNewPwd")) {
			user.put("payPwd", req.param("loginNewPwd"));
		}
		return Reply.ok();
	}

	private JSONObject messages(Request req) throws JSONException {
		String type = req.param("type");
		if (type.equals("findAll")) {
			JSONArray list = new JSONArray();
			for (JSONObject m : state.findAll("messages", "receiveUserId", req.param("userId"))) {
				list.put(message(m));
			}
			JSONObject result = new JSONObject();
			result.put("stationMessageList", list);
			JSONObject answer = Reply.ok();
			answer.put("result", result);
			return answer;
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		String ids = type.equals("delete") ? req.param("ids") : req.param("messageId");
		for (String id : ids.split(",")) {
			JSONObject m = id.trim().isEmpty() ? null : state.find("messages", "messageId", id.trim());
			if (m != null) {
				found.add(m);
			}
		}
		if (found.isEmpty()) {
			return Reply.error(NO_MESSAGE, "消息不存在");
		}
		JSONObject answer = Reply.ok();
		for (JSONObject m : found) {
			if (type.equals("delete")) {
				state.remove("messages", m);
			} else {
				m.put("status", "1");
			}
		}
		if (!type.equals("delete")) {
			answer.put("stationMessage", message(found.get(0)));
		}
		return answer;
	}

	private static JSONObject message(JSONObject m) throws JSONException {
		JSONObject o = UserService.copy(m, MESSAGE_STRINGS, new String[] {"messageId", "sendUserId"});
		o.put("receiveUserId", m.optInt("receiveUserId"));
		o.put("sendTime", m.optLong("sendTime"));
		return o;
	}

	private Reply upload(Request req) throws JSONException {
		String path = "www/upload/" + req.param("uploadType") + "/" + req.param("userId") + "_"
				+ req.param("picturesKey") + ".png";
		JSONObject record = new JSONObject();
		record.put("path", path);
		record.put("userId", req.param("userId"));
		record.put("size", req.body().length);
		state.add("uploads", record);
		return Reply.bytes("text/plain;charset=UTF-8", path.getBytes(StandardCharsets.UTF_8));
	}
}
