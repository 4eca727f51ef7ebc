/*
 * Stand-in for the shop back end's product detail, cart and favourite answers (not part of this
 * project), from the data file's "products" (a product team's variants share "teamId"; a variant's
 * "specificationIds" names the spec options it has), "productTeams" (the team's texts, freight
 * template and spec options), "appraisals" and "freights", and the tables "carts" and "favourites"
 * that requests fill. A cart belongs to the user (userId) or, without userId, to the device
 * (bindingIp).
 *   EA034  (bindingIp, userId, productId) the product detail as ActivityProDetail.parseProDetail
 *          reads it: {"code","message","result":{"isCollection","shorpCutNum" (the cart's item
 *          count),"oneTeamPro" (the team's variants, each with "productPic":[{"simplePic"}]),
 *          "product","productPic","productTeam","productTypes","specificationss" ([{...,
 *          "childList":[...]}])}}
 *   EA017  type=findAll (productId, pjType allPj/highPj/midPj/lowPj, currentPageNum, pageCount)
 *          the product's evaluations: {"code","message","result":{"allPjNum","highPjNum" (score 4
 *          or more),"productAppraisals":[page]}}
 *   EA018  (typeIds, after commas; currentPageNum, pageCount) products of those types:
 *          {"code","message","result":{"productList":[page]}} (JsonParser.parseGuessULike)
 *   EA025  type=add / type=appDelCollection (userId, productId) puts the product into the user's
 *          favourites or takes it out
 *   EA036  (bindingIp, userId, productId, mun) the cart: type=add or detailAdd adds mun,
 *          type=minus takes mun off, type=update sets mun, type=delete removes the product,
 *          type=batchDe removes the productIds (after commas), type=batchAddShoping (userId,
 *          productIds) adds mun of each; more than the stock answers EP010_ERR_02, fewer than one
 *          EP010_ERR_03, an unknown product EP010_ERR_01
 *   EA037  (bindingIp, userId) the cart, its items grouped by supplier: {"code","message",
 *          "carProductList":[[{"num","ptotalPrice","product":{...}}]]} (JsonParser.parseShoppingCart)
 *   EA038  type=update (bindingIp, userId) moves the device's cart into the user's (up to the
 *          stock); type=delete (bindingIp) empties the device's cart
 *   EA063  (freightId, districtId) the freight: {"code","message","result":{"money"}}, "包邮" where
 *          the template lists the district as free
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CartService implements Handler {

	static final String NO_PRODUCT = "EP010_ERR_01";
	static final String NO_STOCK = "EP010_ERR_02";
	static final String BAD_NUM = "EP010_ERR_03";

	private final State state;

	private CartService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		CartService service = new CartService(backend.state());
		backend.register("EA034", service);
		backend.register("EA017", service);
		backend.register("EA018", service);
		backend.register("EA025", service);
		backend.register("EA036", service);
		backend.register("EA037", service);
		backend.register("EA038", service);
		backend.register("EA063", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		if (code.equals("EA034")) {
			return Reply.json(detail(req));
		} else if (code.equals("EA017")) {
			return Reply.json(appraisals(req));
		} else if (code.equals("EA018")) {
			return Reply.json(byTypes(req));
		} else if (code.equals("EA025")) {
			return Reply.json(favourite(req));
		} else if (code.equals("EA036")) {
			return Reply.json(changeCart(req));
		} else if (code.equals("EA037")) {
			return Reply.json(cart(owner(req)));
		} else if (code.equals("EA038")) {
			return Reply.json(mergeCart(req));
		}
		return Reply.json(freight(req));
	}

	/** The cart's owner: the user, or without userId the device. */
	private static String owner(Request req) {
		return req.param("userId").isEmpty() ? "t:" + req.param("bindingIp") : "u:" + req.param("userId");
	}

	/** Every product field the app's parsers read, with the kept values or plain defaults. */
	private JSONObject full(JSONObject p) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", p.getInt("id"));
		o.put("productName", p.getString("productName"));
		o.put("searchPic", HomeService.picUrl(state, p.getString("searchPic")));
		o.put("price", p.getDouble("price"));
		o.put("mobliePrice", p.getDouble("mobliePrice"));
		o.put("moblieAgioPrice", p.getDouble("moblieAgioPrice"));
		o.put("moblieAgioStart", p.getLong("moblieAgioStart"));
		o.put("moblieAgioEnd", p.getLong("moblieAgioEnd"));
		o.put("moblieAgio", p.optDouble("moblieAgio", 0));
		o.put("agio", p.optDouble("agio", 0));
		o.put("agioPrice", p.optDouble("agioPrice", 0));
		o.put("agioStart", p.optInt("agioStart"));
		o.put("agioEnd", p.optInt("agioEnd"));
		o.put("agioStock", p.optInt("agioStock"));
		o.put("apprNum", state.findAll("appraisals", "productId", p.getString("id")).size());
		o.put("apprScore", p.optInt("apprScore"));
		o.put("changeStock", p.optInt("changeStock"));
		o.put("corpId", p.optInt("corpId", 1111));
		o.put("custId", p.optInt("custId"));
		o.put("custType", p.optString("custType", "1"));
		o.put("fredisId", p.optInt("fredisId"));
		o.put("gradeScore", p.optInt("gradeScore"));
		o.put("parameter", p.optString("parameter"));
		o.put("publisherId", p.optInt("publisherId"));
		o.put("publisherName", p.optString("publisherName"));
		o.put("qrCode", p.optString("qrCode"));
		o.put("recommend", p.optString("recommend"));
		o.put("sort", p.optInt("sort"));
		o.put("speciWords", p.optString("speciWords"));
		o.put("specificationIds", p.optString("specificationIds"));
		o.put("status", p.optString("status"));
		o.put("stock", p.optInt("stock"));
		o.put("supplierId", p.optInt("supplierId"));
		o.put("supplierName", p.optString("supplierName"));
		o.put("sysSpec", p.optString("sysSpec"));
		o.put("teamId", p.optInt("teamId", p.getInt("id")));
		o.put("txCode", p.optString("txCode"));
		o.put("typeId", p.optInt("typeId"));
		o.put("typeSortCode", p.optString("typeSortCode"));
		return o;
	}

	/** The product's pictures as [{"simplePic"}]: its own, then those kept under "pics". */
	private JSONArray pictures(JSONObject p) throws JSONException {
		JSONArray pics = new JSONArray();
		JSONObject own = new JSONObject();
		own.put("simplePic", HomeService.picUrl(state, p.getString("searchPic")));
		pics.put(own);
		JSONArray more = p.optJSONArray("pics");
		for (int i = 0; more != null && i < more.length(); i++) {
			JSONObject o = new JSONObject();
			o.put("simplePic", HomeService.picUrl(state, more.getString(i)));
			pics.put(o);
		}
		return pics;
	}

	private JSONObject detail(Request req) throws JSONException {
		JSONObject p = HomeService.product(state, req.param("productId"));
		if (p == null) {
			return Reply.error("200001", "商品不存在");
		}
		String teamId = String.valueOf(p.optInt("teamId", p.getInt("id")));
		JSONObject team = state.find("productTeams", "id", teamId);
		if (team == null) {
			team = new JSONObject();
		}
		JSONArray variants = new JSONArray();
		for (JSONObject v : state.findAll("products", "teamId", teamId)) {
			JSONObject o = full(v);
			o.put("productPic", pictures(v));
			variants.put(o);
		}
		JSONObject t = new JSONObject();
		t.put("id", Integer.parseInt(teamId));
		t.put("name", team.optString("name", p.getString("productName")));
		t.put("appDefine", team.optString("appDefine"));
		t.put("appAfterSale", team.optString("appAfterSale"));
		t.put("afterSale", team.optString("afterSale"));
		t.put("define", team.optString("appDefine"));
		t.put("freightId", team.optInt("freightId"));
		t.put("unit", team.optString("unit"));
		t.put("proBrand", team.optString("proBrand"));
		t.put("mkCountry", team.optString("mkCountry"));
		t.put("ownerSepc", team.optString("ownerSepc"));
		t.put("depict", team.optString("depict"));
		t.put("downPlan", team.optString("downPlan"));
		t.put("cause", team.optString("cause"));
		t.put("corpId", 1111);
		t.put("corpid", 1111);
		t.put("custId", 0);
		t.put("custType", p.optString("custType", "1"));
		t.put("publisherName", p.optString("publisherName"));
		t.put("supplierId", p.optInt("supplierId"));
		t.put("supplierName", p.optString("supplierName"));
		t.put("typeSortCode", p.optString("typeSortCode"));
		JSONObject type = new JSONObject();
		type.put("id", p.optInt("typeId"));
		type.put("name", team.optString("typeName"));
		type.put("corpId", 1111);
		type.put("custId", 0);
		type.put("publisherId", 0);
		type.put("publisherName", "");
		type.put("sort", "1");
		type.put("sortCode", p.optString("typeSortCode"));
		type.put("supplierId", p.optInt("supplierId"));
		type.put("typeMark", "");
		JSONArray types = new JSONArray();
		types.put(type);
		JSONArray specs = new JSONArray();
		JSONArray kept = team.optJSONArray("specifications");
		for (int i = 0; kept != null && i < kept.length(); i++) {
			JSONObject s = option(kept.getJSONObject(i), 0, teamId);
			JSONArray children = new JSONArray();
			JSONArray options = kept.getJSONObject(i).optJSONArray("childList");
			for (int j = 0; options != null && j < options.length(); j++) {
				children.put(option(options.getJSONObject(j), s.getInt("id"), teamId));
			}
			s.put("childList", children);
			specs.put(s);
		}
		JSONObject result = new JSONObject();
		result.put("isCollection", favourite(req.param("userId"), p.getString("id")) == null ? 0 : 1);
		result.put("shorpCutNum", String.valueOf(itemCount(owner(req))));
		result.put("oneTeamPro", variants);
		result.put("product", full(p));
		result.put("productPic", pictures(p));
		result.put("productTeam", t);
		result.put("productTypes", types);
		result.put("specificationss", specs);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	/** A spec or spec option with the fields the app reads. */
	private static JSONObject option(JSONObject kept, int parentId, String teamId) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", kept.getInt("id"));
		o.put("name", kept.getString("name"));
		o.put("imgUrl", kept.optString("imgUrl"));
		o.put("parentId", parentId);
		o.put("proTeamId", teamId);
		o.put("publisherName", "");
		o.put("sort", kept.optInt("sort"));
		o.put("type", parentId == 0 ? 1 : 2);
		return o;
	}

	private JSONObject appraisals(Request req) throws JSONException {
		List<JSONObject> all = state.findAll("appraisals", "productId", req.param("productId"));
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		int high = 0;
		String kind = req.param("pjType");
		for (JSONObject a : all) {
			int score = a.getInt("score");
			if (score >= 4) {
				high++;
			}
			if (kind.equals("highPj") ? score >= 4 : kind.equals("midPj") ? score == 3 : kind.equals("lowPj") ? score <= 2 : true) {
				chosen.add(a);
			}
		}
		JSONArray page = new JSONArray();
		for (JSONObject a : page(chosen, req)) {
			JSONObject o = new JSONObject();
			o.put("appraisalId", a.getInt("appraisalId"));
			o.put("productId", a.getInt("productId"));
			o.put("userId", a.getInt("userId"));
			o.put("userName", a.getString("userName"));
			o.put("score", a.getInt("score"));
			o.put("content", a.getString("content"));
			o.put("evTypt", a.optString("evTypt", "1"));
			o.put("isAnonymous", a.optString("isAnonymous", "0"));
			o.put("appraisalType", a.getInt("score") >= 4 ? "1" : a.getInt("score") == 3 ? "2" : "3");
			o.put("status", a.optString("status", "2"));
			o.put("replyTimeCh", a.optString("replyTimeCh"));
			page.put(o);
		}
		JSONObject result = new JSONObject();
		result.put("allPjNum", all.size());
		result.put("highPjNum", high);
		result.put("productAppraisals", page);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	/** The page currentPageNum (from 1) of pageCount records. */
	private static List<JSONObject> page(List<JSONObject> records, Request req) {
		int size = Math.max(1, req.intParam("pageCount", records.size() == 0 ? 1 : records.size()));
		int from = (Math.max(1, req.intParam("currentPageNum", 1)) - 1) * size;
		return records.subList(Math.min(from, records.size()), Math.min(from + size, records.size()));
	}

	private JSONObject byTypes(Request req) throws JSONException {
		List<String> types = new ArrayList<String>();
		for (String t : req.param("typeIds").split(",")) {
			if (!t.trim().isEmpty()) {
				types.add(t.trim());
			}
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray products = state.list("products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject p = products.getJSONObject(i);
			if (types.contains(p.optString("typeId"))) {
				found.add(p);
			}
		}
		JSONArray list = new JSONArray();
		for (JSONObject p : page(found, req)) {
			list.put(full(p));
		}
		JSONObject result = new JSONObject();
		result.put("productList", list);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	private JSONObject favourite(String userId, String productId) throws JSONException {
		for (JSONObject f : state.findAll("favourites", "userId", userId)) {
			if (f.getString("productId").equals(productId)) {
				return f;
			}
		}
		return null;
	}

	private JSONObject favourite(Request req) throws JSONException {
		if (UserService.findUser(state, req) == null) {
			return Reply.error(UserService.NO_USER, "用户不存在");
		}
		String productId = req.param("productId");
		if (HomeService.product(state, productId) == null) {
			return Reply.error("200001", "商品不存在");
		}
		JSONObject kept = favourite(req.param("userId"), productId);
		if (req.param("type").equals("add")) {
			if (kept == null) {
				JSONObject f = new JSONObject();
				f.put("seq", state.nextId("favourites", "seq"));
				f.put("userId", req.param("userId"));
				f.put("productId", productId);
				state.add("favourites", f);
			}
		} else if (kept != null) {
			state.remove("favourites", kept);
		}
		return Reply.ok();
	}

	/** The owner's cart line of the product, or null. */
	private JSONObject line(String owner, String productId) throws JSONException {
		for (JSONObject c : state.findAll("carts", "owner", owner)) {
			if (c.getString("productId").equals(productId)) {
				return c;
			}
		}
		return null;
	}

	private int itemCount(String owner) throws JSONException {
		int count = 0;
		for (JSONObject c : state.findAll("carts", "owner", owner)) {
			count += c.getInt("num");
		}
		return count;
	}

	/** Sets the owner's quantity of the product (0 removes it); null when done, else the refusal. */
	private JSONObject put(String owner, String productId, int num) throws JSONException {
		JSONObject p = HomeService.product(state, productId);
		if (p == null) {
			return Reply.error(NO_PRODUCT, "商品不存在");
		}
		if (num > p.optInt("stock")) {
			return Reply.error(NO_STOCK, "库存不足");
		}
		JSONObject kept = line(owner, productId);
		if (num <= 0) {
			if (kept != null) {
				state.remove("carts", kept);
			}
		} else if (kept == null) {
			JSONObject c = new JSONObject();
			c.put("seq", state.nextId("carts", "seq"));
			c.put("owner", owner);
			c.put("productId", productId);
			c.put("num", num);
			state.add("carts", c);
		} else {
			kept.put("num", num);
		}
		return null;
	}

	private JSONObject changeCart(Request req) throws JSONException {
		String type = req.param("type");
		String owner = owner(req);
		String productId = req.param("productId");
		int mun = req.intParam("mun", 0);
		JSONObject kept = line(owner, productId);
		int now = kept == null ? 0 : kept.getInt("num");
		JSONObject refused = null;
		if (type.equals("add") || type.equals("detailAdd")) {
			refused = mun < 1 ? Reply.error(BAD_NUM, "数量有误") : put(owner, productId, now + mun);
		} else if (type.equals("minus")) {
			refused = mun < 1 || now - mun < 1 ? Reply.error(BAD_NUM, "数量有误") : put(owner, productId, now - mun);
		} else if (type.equals("update")) {
			refused = mun < 1 ? Reply.error(BAD_NUM, "数量有误") : put(owner, productId, mun);
		} else if (type.equals("delete")) {
			refused = put(owner, productId, 0);
		} else if (type.equals("batchDe")) {
			for (String id : req.param("productIds").split(",")) {
				if (!id.trim().isEmpty() && refused == null) {
					refused = put(owner, id.trim(), 0);
				}
			}
		} else if (type.equals("batchAddShoping")) {
			for (String id : req.param("productIds").split(",")) {
				JSONObject line = line(owner, id.trim());
				if (!id.trim().isEmpty() && refused == null) {
					refused = put(owner, id.trim(), (line == null ? 0 : line.getInt("num")) + Math.max(1, mun));
				}
			}
		} else {
			refused = Reply.error(BAD_NUM, "未知操作");
		}
		return refused == null ? Reply.ok() : refused;
	}

	private JSONObject cart(String owner) throws JSONException {
		List<JSONObject> lines = state.findAll("carts", "owner", owner);
		HomeService.sortBy(lines, "seq");
		Map<String, JSONArray> groups = new LinkedHashMap<String, JSONArray>();
		for (JSONObject c : lines) {
			JSONObject p = HomeService.product(state, c.getString("productId"));
			if (p == null) {
				continue;
			}
			JSONObject item = new JSONObject();
			item.put("num", c.getInt("num"));
			item.put("ptotalPrice", Double.parseDouble(HomeService.money(c.getInt("num") * p.getDouble("moblieAgioPrice"))));
			item.put("product", full(p));
			String supplier = p.optString("supplierId");
			if (!groups.containsKey(supplier)) {
				groups.put(supplier, new JSONArray());
			}
			groups.get(supplier).put(item);
		}
		JSONArray list = new JSONArray();
		for (JSONArray group : groups.values()) {
			list.put(group);
		}
		JSONObject answer = Reply.ok();
		answer.put("carProductList", list);
		return answer;
	}

	private JSONObject mergeCart(Request req) throws JSONException {
		String device = "t:" + req.param("bindingIp");
		List<JSONObject> lines = state.findAll("carts", "owner", device);
		if (req.param("type").equals("update")) {
			if (UserService.findUser(state, req) == null) {
				return Reply.error(UserService.NO_USER, "用户不存在");
			}
			String user = "u:" + req.param("userId");
			for (JSONObject c : lines) {
				JSONObject p = HomeService.product(state, c.getString("productId"));
				JSONObject kept = line(user, c.getString("productId"));
				int num = (kept == null ? 0 : kept.getInt("num")) + c.getInt("num");
				if (p != null) {
					put(user, c.getString("productId"), Math.min(num, p.optInt("stock")));
				}
			}
		}
		for (JSONObject c : lines) {
			state.remove("carts", c);
		}
		return Reply.ok();
	}

	private JSONObject freight(Request req) throws JSONException {
		JSONObject f = state.find("freights", "freightId", req.param("freightId"));
		if (f == null) {
			return Reply.error("EA063_ERR_01", "运费模板不存在");
		}
		JSONArray free = f.optJSONArray("freeDistricts");
		String money = f.getString("money");
		for (int i = 0; free != null && i < free.length(); i++) {
			if (free.optString(i).equals(req.param("districtId"))) {
				money = "包邮";
			}
		}
		JSONObject result = new JSONObject();
		result.put("money", money);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}
}
