/*
 * Stand-in for the shop back end's accounts (not part of this project): log in, register, SMS
 * codes, forgotten password and third-party binding, on the data file's "users":
 *   CA003  (loginName: user name or phone, loginPwd; thirdLoginSource 1 with thirdLoginNo, 2 with
 *          unionid, 3 with weibouid binds that sign-in to the user) the user's record as
 *          UserService answers it; a wrong name or password answers CA0003
 *   CA004  type=chkPhone (phone) 000000 when free, C00004 when taken; type=chkLoginName
 *          (userName) 000000 when free, C00002 when taken; type=userRegister (userName, phone,
 *          loginPwd, binding as for CA003) adds the user and answers the record
 *   CA019  (userId) 000000 for a known user
 *   CA025  (thirdLoginNo: QQ openid), CA026 (unionid: WeChat), C7003 (uid, access_token: Weibo):
 *          the bound user's record, else 999999 (C7003 adds "info":{name, profile_image_url, id},
 *          the Weibo account as JsonParser.parseUserInfo reads it)
 *   M0016  type=sendMobileVelidate (phone) issues a new 6-digit code to that phone (kept in the
 *          table "smsCodes", never sent back; a test reads it from the state);
 *          type=chkPhoneCode (phoneCode, phone) 000000 when it is that phone's last code, else
 *          M00016
 *   C0006  type=findUserByPhone (phone) {"code","message","user":{userName, userId, phone}}, else
 *          100001
 *   C0005  type=updatePwd (userId; loginPwd) sets the login password; with loginOldPwd and
 *          loginNewPwd it changes it when the old one is right, else CA0003
 */
package backend;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountService implements Handler {

	static final String WRONG_PASSWORD = "CA0003";
	static final String NAME_TAKEN = "C00002";
	static final String PHONE_TAKEN = "C00004";
	static final String NOT_BOUND = "999999";
	static final String WRONG_CODE = "M00016";

	/** The request parameter naming the bound account, by thirdLoginSource (1 QQ, 2 WeChat, 3 Weibo). */
	static final String[] THIRD_PARAMS = {null, "thirdLoginNo", "unionid", "weibouid"};

	private final State state;
	private final Random random = new Random();

	private AccountService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		AccountService service = new AccountService(backend.state());
		for (String code : new String[] {"CA003", "CA004", "CA019", "CA025", "CA026", "C7003", "M0016", "C0006",
				"C0005"}) {
			backend.register(code, service);
		}
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		String type = req.param("type");
		if (code.equals("CA003")) {
			return logIn(req);
		} else if (code.equals("CA004") && type.equals("chkPhone")) {
			return free("phone", req.param("phone"), PHONE_TAKEN, "手机号已存在");
		} else if (code.equals("CA004") && type.equals("chkLoginName")) {
			return free("userName", req.param("userName"), NAME_TAKEN, "用户名已存在");
		} else if (code.equals("CA004") && type.equals("userRegister")) {
			return register(req);
		} else if (code.equals("CA019")) {
			JSONObject user = state.find("users", "userId", req.param("userId"));
			return Reply.json(user == null ? Reply.error(UserService.NO_USER, "用户不存在") : Reply.ok());
		} else if (code.equals("CA025")) {
			return bound("1", req.param("thirdLoginNo"), null);
		} else if (code.equals("CA026")) {
			return bound("2", req.param("unionid"), null);
		} else if (code.equals("C7003")) {
			JSONObject info = new JSONObject();
			info.put("id", req.param("uid"));
			info.put("name", req.param("uid"));
			info.put("profile_image_url", "http://web.shop.example/upload/weibo/" + req.param("uid") + ".png");
			return bound("3", req.param("uid"), info);
		} else if (code.equals("M0016") && type.equals("sendMobileVelidate")) {
			return sendCode(req.param("phone"));
		} else if (code.equals("M0016") && type.equals("chkPhoneCode")) {
			JSONObject sms = lastCode(state, req.param("phone"));
			boolean right = sms != null && sms.getString("code").equals(req.param("phoneCode"));
			return Reply.json(right ? Reply.ok() : Reply.error(WRONG_CODE, "短信验证码错误"));
		} else if (code.equals("C0006")) {
			return findByPhone(req.param("phone"));
		} else if (code.equals("C0005")) {
			return updatePassword(req);
		}
		return Reply.notFound("no " + code + " type " + type);
	}

	private Reply logIn(Request req) throws JSONException {
		String name = req.param("loginName");
		JSONObject user = state.find("users", "userName", name);
		if (user == null) {
			user = state.find("users", "phone", name);
		}
		if (user == null || name.isEmpty() || !user.optString("loginPwd").equals(req.param("loginPwd"))) {
			return Reply.json(Reply.error(WRONG_PASSWORD, "用户名或密码错误"));
		}
		bind(user, req);
		user.put("loginIp", req.param("bindingIp"));
		return Reply.json(UserService.userAnswer(user));
	}

	private Reply free(String key, String value, String taken, String message) throws JSONException {
		if (value.isEmpty() || state.find("users", key, value) != null) {
			return Reply.json(Reply.error(taken, message));
		}
		return Reply.json(Reply.ok());
	}

	private Reply register(Request req) throws JSONException {
		String name = req.param("userName");
		String phone = req.param("phone");
		if (name.isEmpty() || state.find("users", "userName", name) != null) {
			return Reply.json(Reply.error(NAME_TAKEN, "用户名已存在"));
		}
		if (phone.isEmpty() || state.find("users", "phone", phone) != null) {
			return Reply.json(Reply.error(PHONE_TAKEN, "手机号已存在"));
		}
		JSONObject user = new JSONObject();
		user.put("userId", String.valueOf(Math.max(state.nextId("users", "userId"), 1001)));
		user.put("userName", name);
		user.put("phone", phone);
		user.put("loginPwd", req.param("loginPwd"));
		user.put("payPwd", "");
		user.put("nickName", req.param("nickName"));
		user.put("source", req.param("source"));
		user.put("userStatus", "1");
		user.put("status", "1");
		user.put("custId", "");
		user.put("inteGradeName", "普通会员");
		user.put("thirdLoginNo", "");
		user.put("thirdLoginSource", "");
		bind(user, req);
		state.add("users", user);
		return Reply.json(UserService.userAnswer(user));
	}

	/** Binds the sign-in the request names (thirdLoginSource and its parameter) to the user. */
	private void bind(JSONObject user, Request req) throws JSONException {
		int source = req.intParam("thirdLoginSource", 0);
		if (source >= 1 && source <= 3 && !req.param(THIRD_PARAMS[source]).isEmpty()) {
			user.put("thirdLoginSource", String.valueOf(source));
			user.put("thirdLoginNo", req.param(THIRD_PARAMS[source]));
		}
	}

	/** The user bound to that sign-in, else 999999 (with the account's info when given). */
	private Reply bound(String source, String account, JSONObject info) throws JSONException {
		if (!account.isEmpty()) {
			for (JSONObject user : state.findAll("users", "thirdLoginNo", account)) {
				if (user.optString("thirdLoginSource").equals(source)) {
					return Reply.json(UserService.userAnswer(user));
				}
			}
		}
		JSONObject answer = Reply.error(NOT_BOUND, "未绑定用户");
		if (info != null) {
			answer.put("info", info);
		}
		return Reply.json(answer);
	}

	private Reply sendCode(String phone) throws JSONException {
		if (phone.isEmpty()) {
			return Reply.json(Reply.error(WRONG_CODE, "手机号为空"));
		}
		JSONObject sms = new JSONObject();
		sms.put("phone", phone);
		sms.put("code", String.format("%06d", random.nextInt(1000000)));
		state.add("smsCodes", sms);
		return Reply.json(Reply.ok().put("message", "短信验证码已发送"));
	}

	/** The code last issued to the phone, or null. */
	static JSONObject lastCode(State state, String phone) throws JSONException {
		List<JSONObject> codes = state.findAll("smsCodes", "phone", phone);
		return codes.isEmpty() ? null : codes.get(codes.size() - 1);
	}

	private Reply findByPhone(String phone) throws JSONException {
		JSONObject user = phone.isEmpty() ? null : state.find("users", "phone", phone);
		if (user == null) {
			return Reply.json(Reply.error(UserService.NO_USER, "用户不存在"));
		}
		JSONObject u = new JSONObject();
		u.put("userName", user.getString("userName"));
		u.put("userId", user.getString("userId"));
		u.put("phone", user.getString("phone"));
		return Reply.json(Reply.ok().put("user", u));
	}

	private Reply updatePassword(Request req) throws JSONException {
		JSONObject user = state.find("users", "userId", req.param("userId"));
		if (user == null) {
			return Reply.json(Reply.error(UserService.NO_USER, "用户不存在"));
		}
		String password = req.param("loginPwd");
		if (req.has("loginOldPwd")) {
			if (!user.optString("loginPwd").equals(req.param("loginOldPwd"))) {
				return Reply.json(Reply.error(WRONG_PASSWORD, "原密码错误"));
			}
			password = req.param("loginNewPwd");
		}
		if (password.isEmpty()) {
			return Reply.json(Reply.error(WRONG_PASSWORD, "密码为空"));
		}
		user.put("loginPwd", password);
		return Reply.json(Reply.ok());
	}
}
