/*
 * Stand-in for WeChat's sign-in service (api.weixin.qq.com, WeChat's server; not part of this
 * project). The WeChat SDK stand-in hands the app the code a test set (SendAuth.setAnswerCode);
 * the same test puts that code into the table "wechatCodes" ({"code","openid"}), as WeChat's server
 * would have issued it for that WeChat account of the data file's "wechatUsers". The app id and
 * secret are not checked (the app's are unset).
 *   /sns/oauth2/access_token  (code) for an issued code, used up here: a new access token of that
 *          account, kept in the table "wechatTokens": {"access_token","expires_in","openid",
 *          "unionid"}; for any other code WeChat's error answer {"errcode":40029,"errmsg":...}
 *   /sns/userinfo  (access_token, openid) for a token issued to that openid: the account's record
 *          (openid, nickname, sex, headimgurl, unionid, ...); else {"errcode":40001,"errmsg":...}
 */
package backend;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

final class WeChatService implements Handler {

	private final State state;
	private final Random random = new Random();

	private WeChatService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		backend.registerHost("api.weixin.qq.com", new WeChatService(backend.state()));
	}

	@Override
	public Reply handle(Request req) throws Exception {
		if (req.path().equals("/sns/oauth2/access_token")) {
			return accessToken(req.param("code"));
		} else if (req.path().equals("/sns/userinfo")) {
			JSONObject token = state.find("wechatTokens", "access_token", req.param("access_token"));
			if (token == null || !token.getString("openid").equals(req.param("openid"))) {
				return error(40001, "invalid credential, access_token is invalid or not latest");
			}
			return Reply.json(state.find("wechatUsers", "openid", token.getString("openid")));
		}
		return Reply.notFound("nothing at " + req.host() + req.path());
	}

	private Reply accessToken(String code) throws JSONException {
		JSONObject issued = state.find("wechatCodes", "code", code);
		if (issued == null) {
			return error(40029, "invalid code");
		}
		state.remove("wechatCodes", issued);
		JSONObject user = state.find("wechatUsers", "openid", issued.getString("openid"));
		JSONObject token = new JSONObject();
		token.put("access_token", Long.toHexString(random.nextLong()));
		token.put("expires_in", 7200);
		token.put("openid", user.getString("openid"));
		token.put("unionid", user.getString("unionid"));
		state.add("wechatTokens", token);
		return Reply.json(token);
	}

	private static Reply error(int code, String message) throws JSONException {
		JSONObject answer = new JSONObject();
		answer.put("errcode", code);
		answer.put("errmsg", message);
		return Reply.json(answer);
	}
}
