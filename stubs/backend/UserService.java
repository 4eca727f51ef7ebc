/*
 * Stand-in for the shop back end's user accounts (not part of this project), from the data file's
 * "users":
 *   C0020  type=getUserInfo (userId, else userName or phone): the user's record
 *          type=editUserInfo (userId; phone, nickName, sex, birthday, email, userImg as given):
 *          changes them, then answers the record
 * The record's answer is the shape JsonParser.parseRegisterResult reads:
 *   {"code","message","userId","phone","userInfo":{..., "customer":{...}, "workUnit":{...},
 *   "user":{...}}}; userAnswer() builds it for other areas (log in, register) too.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

final class UserService implements Handler {

	static final String NO_USER = "100001";
	static final String PHONE_TAKEN = "100002";

	static final String[] USER_INFO_STRINGS = {"email", "homeArr", "homeArrInfo", "lastSignTime", "loginIp",
			"nickName", "phone", "registerTimeCh", "userId", "source", "userImg", "userName", "userStatus", "custId"};
	static final String[] USER_INFO_INTS = {"corpId", "costAmt", "credits", "remainCredits"};
	static final String[] CUSTOMER_STRINGS = {"addrAreaId", "addressInfo", "addressType", "birthdayCh", "certId",
			"certType", "custId", "custName", "custType", "hasCar", "hasChild", "hasHouse", "hasSocial",
			"marryStatus", "nation", "realLast", "realName", "resAddress", "resAreaId", "salary", "sex",
			"socialSecurity", "spName", "spPhone", "telephone"};
	static final String[] CUSTOMER_INTS = {"corpId", "creditScore", "gradeId", "totalCredits"};
	static final String[] WORK_UNIT_STRINGS = {"addressInfo", "areaId", "comName", "comPhone", "comProperty",
			"hireDateCh", "industry", "position", "source", "staffsize"};
	static final String[] WORK_UNIT_INTS = {"corpId"};
	static final String[] USER_STRINGS = {"certId", "certType", "custId", "custName", "email", "inteGradeName",
			"lastSignTime", "loginIp", "loginNum", "nickName", "phone", "source", "status", "thirdLoginNo",
			"thirdLoginSource", "userStatus"};
	static final String[] USER_INTS = {"changeAmt", "corpId", "costAmt", "credits"};
	/** editUserInfo: request parameter, record key */
	static final String[][] EDITABLE = {{"phone", "phone"}, {"nickName", "nickName"}, {"sex", "sex"},
			{"birthday", "birthdayCh"}, {"email", "email"}, {"userImg", "userImg"}};

	private final State state;

	private UserService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		UserService service = new UserService(backend.state());
		backend.register("C0020", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		JSONObject user = findUser(state, req);
		if (user == null) {
			return Reply.json(Reply.error(NO_USER, "用户不存在"));
		}
		if (req.param("type").equals("editUserInfo")) {
			if (req.has("phone")) {
				JSONObject other = state.find("users", "phone", req.param("phone"));
				if (other != null && other != user) {
					return Reply.json(Reply.error(PHONE_TAKEN, "该手机号已被使用"));
				}
			}
			for (String[] field : EDITABLE) {
				if (req.has(field[0])) {
					user.put(field[1], req.param(field[0]));
				}
			}
		}
		return Reply.json(userAnswer(user));
	}

	/** The user named by userId, else userName, else phone; null when none. */
	static JSONObject findUser(State state, Request req) throws JSONException {
		if (!req.param("userId").isEmpty()) {
			return state.find("users", "userId", req.param("userId"));
		}
		if (!req.param("userName").isEmpty()) {
			return state.find("users", "userName", req.param("userName"));
		}
		if (!req.param("phone").isEmpty()) {
			return state.find("users", "phone", req.param("phone"));
		}
		return null;
	}

	/** Success answer carrying the user's record. The passwords are never sent. */
	static JSONObject userAnswer(JSONObject user) throws JSONException {
		JSONObject info = copy(user, USER_INFO_STRINGS, USER_INFO_INTS);
		JSONObject customer = copy(user.optJSONObject("customer"), CUSTOMER_STRINGS, CUSTOMER_INTS);
		customer.put("custId", user.optString("custId"));
		customer.put("sex", user.optString("sex"));
		customer.put("birthdayCh", user.optString("birthdayCh"));
		info.put("customer", customer);
		info.put("workUnit", copy(user.optJSONObject("workUnit"), WORK_UNIT_STRINGS, WORK_UNIT_INTS));
		JSONObject u = copy(user, USER_STRINGS, USER_INTS);
		u.put("loginPwd", "");
		u.put("loginTimeCh", user.optString("lastSignTime"));
		info.put("user", u);
		JSONObject answer = Reply.ok();
		answer.put("userId", user.getString("userId"));
		answer.put("phone", user.optString("phone"));
		answer.put("userInfo", info);
		return answer;
	}

	/** The named fields of the record ("" and 0 where it has none). */
	static JSONObject copy(JSONObject record, String[] strings, String[] ints) throws JSONException {
		if (record == null) {
			record = new JSONObject();
		}
		JSONObject o = new JSONObject();
		for (String key : strings) {
			o.put(key, record.optString(key, ""));
		}
		for (String key : ints) {
			o.put(key, record.optInt(key, 0));
		}
		return o;
	}
}
