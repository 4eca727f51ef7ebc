/*
 * Stand-in for the shop's back-end service (not part of this project): one HTTP answer of the
 * stand-in (status, content type, bytes), and the JSON envelope every transCode answer starts from:
 * {"code":"000000","message":"..."} on success, another code on failure.
 */
package backend;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class Reply {

	/** The success code the app looks for ("contains(\"000000\")") in every answer. */
	public static final String OK = "000000";

	final int status;
	final String contentType;
	final byte[] body;

	Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public static Reply json(JSONObject object) {
		return new Reply(200, "application/json;charset=UTF-8", object.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static Reply bytes(String contentType, byte[] body) {
		return new Reply(200, contentType, body);
	}

	public static Reply notFound(String text) {
		return new Reply(404, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/** {"code":"000000","message":"成功"}: the start of a success answer, for the handler to add to. */
	public static JSONObject ok() throws JSONException {
		return error(OK, "成功");
	}

	/** {"code":code,"message":message}: a refused request. */
	public static JSONObject error(String code, String message) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("code", code);
		object.put("message", message);
		return object;
	}
}
