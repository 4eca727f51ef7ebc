/*
 * Stand-in for the shop back end's product answers (not part of this project), from the data
 * file's "products" and the browsing history kept in "history":
 *   EE200  (terminalId, userId, productId) notes that the user (or, without userId, the device)
 *          viewed the product: {"code","message"}
 *   EE201  (terminalId, userId) the viewed products, newest first:
 *          {"code","message","list":[{"productId","product":{...}}]}, the shape
 *          JsonParser.parseHistoryList reads
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProductService implements Handler {

	private final State state;

	private ProductService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		ProductService service = new ProductService(backend.state());
		backend.register("EE200", service);
		backend.register("EE201", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		// 登录用户按用户记, 未登录按设备记
		String viewer = req.param("userId").isEmpty() ? "t:" + req.param("terminalId") : "u:" + req.param("userId");
		if (req.transCode().equals("EE200")) {
			if (HomeService.product(state, req.param("productId")) == null) {
				return Reply.json(Reply.error("200001", "商品不存在"));
			}
			for (JSONObject h : state.findAll("history", "viewer", viewer)) {
				if (h.getString("productId").equals(req.param("productId"))) {
					state.remove("history", h);
				}
			}
			JSONObject h = new JSONObject();
			h.put("seq", state.nextId("history", "seq"));
			h.put("viewer", viewer);
			h.put("productId", req.param("productId"));
			state.add("history", h);
			return Reply.json(Reply.ok());
		}
		List<JSONObject> seen = new ArrayList<JSONObject>(state.findAll("history", "viewer", viewer));
		HomeService.sortBy(seen, "seq");
		Collections.reverse(seen);
		JSONArray list = new JSONArray();
		for (JSONObject h : seen) {
			JSONObject p = HomeService.product(state, h.getString("productId"));
			if (p == null) {
				continue;
			}
			JSONObject o = new JSONObject();
			o.put("productId", p.getInt("id"));
			o.put("product", brief(p));
			list.put(o);
		}
		JSONObject answer = Reply.ok();
		answer.put("list", list);
		return Reply.json(answer);
	}

	/** A product's name, picture (as kept: a path under the picture host) and prices. */
	static JSONObject brief(JSONObject p) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", p.getInt("id"));
		o.put("productName", p.getString("productName"));
		o.put("searchPic", p.getString("searchPic"));
		o.put("mobliePrice", p.getDouble("mobliePrice"));
		o.put("moblieAgioPrice", p.getDouble("moblieAgioPrice"));
		o.put("moblieAgioStart", p.getLong("moblieAgioStart"));
		o.put("moblieAgioEnd", p.getLong("moblieAgioEnd"));
		o.put("typeId", p.optInt("typeId"));
		o.put("supplierId", p.optInt("supplierId"));
		o.put("parameter", p.optString("parameter"));
		return o;
	}
}
