/*
 * Stand-in for the shop back end's evaluations and returns (not part of this project), on the
 * tables "orders" (status "4": received, to evaluate; "5" once every product of it is evaluated),
 * "appraisals" (the product evaluations EA017 lists), "uploads" (the images upload.action keeps)
 * and "returns":
 *   EA056  (orderId, productId) the product of a user's order: {"code","message","result":
 *          {"product":{...,"searchPic"}}}
 *   EA047  type=add (userId, userName, productId, score 1..5, content, imgUrls after commas, each
 *          an uploaded image; oId: the received order, or appraisalId: the user's evaluation to
 *          change) keeps the evaluation and answers {"code","message","appraisalId"}
 *          type=findDetail (appraisalId) {"code","message","appraisal":{"appraisalId","content",
 *          "evTypt","images":[{"imgUrl"}],"product":{"productName","searchPic","status"},
 *          "productId","score"}}
 *   EA046  (callMenId the user, type "0" return or "1" exchange, orderId, productId, cases the
 *          reason, imageInfos after commas, productNum up to the number bought) files a return of
 *          a received order: {"code","message","id"}; a return is kept as {"id","userId",
 *          "orderId","productId","type","cases","images","productNum"}
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AfterSaleService implements Handler {

	static final String NO_ORDER = "300001";
	static final String NO_APPRAISAL = "300002";
	static final String BAD_INPUT = "300003";

	private final State state;

	private AfterSaleService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		AfterSaleService service = new AfterSaleService(backend.state());
		backend.register("EA046", service);
		backend.register("EA047", service);
		backend.register("EA056", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		String type = req.param("type");
		if (code.equals("EA056")) {
			return Reply.json(orderProduct(req));
		} else if (code.equals("EA047")) {
			return Reply.json(type.equals("findDetail") ? appraisalDetail(req.param("appraisalId")) : addAppraisal(req));
		}
		return Reply.json(fileReturn(req));
	}

	/** The order's line of that product, or null. */
	private static JSONObject item(JSONObject order, String productId) throws JSONException {
		JSONArray items = order.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			if (items.getJSONObject(i).optString("productId").equals(productId)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user's received order (status "4" or later) holding the product, or null. */
	private JSONObject receivedOrder(String orderId, String userId, String productId) throws JSONException {
		JSONObject order = state.find("orders", "orderId", orderId);
		if (order == null || !order.optString("userId").equals(userId) || order.optString("status").compareTo("4") < 0
				|| item(order, productId) == null) {
			return null;
		}
		return order;
	}

	private JSONObject orderProduct(Request req) throws JSONException {
		JSONObject order = state.find("orders", "orderId", req.param("orderId"));
		JSONObject product = HomeService.product(state, req.param("productId"));
		if (order == null || product == null || item(order, req.param("productId")) == null) {
			return Reply.error(NO_ORDER, "订单不存在");
		}
		JSONObject result = new JSONObject();
		result.put("product", product);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	/** The image paths after commas, each one uploaded before; null when one was not. */
	private JSONArray uploaded(String paths) throws JSONException {
		JSONArray images = new JSONArray();
		for (String path : paths.split(",")) {
			if (path.trim().isEmpty()) {
				continue;
			}
			if (state.find("uploads", "path", path.trim()) == null) {
				return null;
			}
			JSONObject image = new JSONObject();
			image.put("imgUrl", path.trim());
			images.put(image);
		}
		return images;
	}

	private JSONObject addAppraisal(Request req) throws JSONException {
		JSONObject user = UserService.findUser(state, req);
		if (user == null) {
			return Reply.error(UserService.NO_USER, "用户不存在");
		}
		String userId = user.getString("userId");
		int score = req.intParam("score", 0);
		JSONArray images = uploaded(req.param("imgUrls"));
		if (score < 1 || score > 5 || req.param("content").trim().isEmpty() || images == null) {
			return Reply.error(BAD_INPUT, "评价内容不完整");
		}
		JSONObject appraisal;
		JSONObject order = null;
		if (req.has("appraisalId")) {
			appraisal = state.find("appraisals", "appraisalId", req.param("appraisalId"));
			if (appraisal == null || !appraisal.optString("userId").equals(userId)) {
				return Reply.error(NO_APPRAISAL, "评价不存在");
			}
		} else {
			order = receivedOrder(req.param("oId"), userId, req.param("productId"));
			if (order == null || item(order, req.param("productId")).has("appraisalId")) {
				return Reply.error(NO_ORDER, "订单不存在或已评价");
			}
			appraisal = new JSONObject();
			appraisal.put("appraisalId", state.nextId("appraisals", "appraisalId"));
			appraisal.put("productId", Integer.parseInt(req.param("productId")));
			appraisal.put("userId", Integer.parseInt(userId));
			appraisal.put("userName", user.optString("userName"));
			appraisal.put("orderId", order.optString("orderId"));
			state.add("appraisals", appraisal);
		}
		appraisal.put("score", score);
		appraisal.put("content", req.param("content").trim());
		appraisal.put("evTypt", req.has("evTypt") ? req.param("evTypt") : "1");
		appraisal.put("images", images);
		appraisal.put("replyTimeCh", now());
		if (order != null) {
			item(order, req.param("productId")).put("appraisalId", appraisal.getInt("appraisalId"));
			boolean all = true;
			JSONArray items = order.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				all &= items.getJSONObject(i).has("appraisalId");
			}
			if (all) {
				order.put("status", "5");
			}
		}
		JSONObject answer = Reply.ok();
		answer.put("appraisalId", appraisal.getInt("appraisalId"));
		return answer;
	}

	private JSONObject appraisalDetail(String appraisalId) throws JSONException {
		JSONObject a = state.find("appraisals", "appraisalId", appraisalId);
		JSONObject product = a == null ? null : HomeService.product(state, a.optString("productId"));
		if (product == null) {
			return Reply.error(NO_APPRAISAL, "评价不存在");
		}
		JSONObject p = new JSONObject();
		p.put("productName", product.getString("productName"));
		p.put("searchPic", product.getString("searchPic"));
		p.put("status", product.optString("status"));
		JSONObject o = new JSONObject();
		o.put("appraisalId", a.getInt("appraisalId"));
		o.put("content", a.getString("content"));
		o.put("evTypt", a.optString("evTypt", "1"));
		o.put("images", a.has("images") ? a.getJSONArray("images") : new JSONArray());
		o.put("product", p);
		o.put("productId", a.getInt("productId"));
		o.put("score", a.getInt("score"));
		JSONObject answer = Reply.ok();
		answer.put("appraisal", o);
		return answer;
	}

	private JSONObject fileReturn(Request req) throws JSONException {
		String userId = req.param("callMenId");
		if (state.find("users", "userId", userId) == null) {
			return Reply.error(UserService.NO_USER, "用户不存在");
		}
		JSONObject order = receivedOrder(req.param("orderId"), userId, req.param("productId"));
		if (order == null) {
			return Reply.error(NO_ORDER, "订单不存在或未收货");
		}
		int bought = item(order, req.param("productId")).optInt("num");
		int returned = 0;
		for (JSONObject r : state.findAll("returns", "orderId", req.param("orderId"))) {
			if (r.optString("productId").equals(req.param("productId"))) {
				returned += r.optInt("productNum");
			}
		}
		int num = req.intParam("productNum", 0);
		JSONArray images = uploaded(req.param("imageInfos"));
		String type = req.param("type");
		if (num < 1 || num + returned > bought || images == null || req.param("cases").trim().isEmpty()
				|| req.param("cases").equals("null") || !(type.equals("0") || type.equals("1"))) {
			return Reply.error(BAD_INPUT, "退换货申请不完整");
		}
		JSONObject r = new JSONObject();
		r.put("id", state.nextId("returns", "id"));
		r.put("userId", userId);
		r.put("orderId", req.param("orderId"));
		r.put("productId", req.param("productId"));
		r.put("type", type);
		r.put("cases", req.param("cases").trim());
		r.put("images", images);
		r.put("productNum", num);
		state.add("returns", r);
		JSONObject answer = Reply.ok();
		answer.put("id", r.getInt("id"));
		return answer;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}
}
