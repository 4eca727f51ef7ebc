/*
 * Stand-in for the shop back end's home and catalogue answers (not part of this project),
 * computed from the tables adverts, homeSections, bulletins, products, floors, categories and
 * hotWords of the data file:
 *   EA010  (placeSign, default APPINDEXADVERT) the home page, as HomePageActivity.parseHomeData
 *          reads it: {"code","message","result":{"advertList" (the adverts of placeSign),
 *          "competitiveList","recommendList" ([{"name","homeDetailApps","homeProductApps",
 *          "leftHomeDetails"}]),"hotList" ([{"bulletinId","bulletinName"}], the bulletins in force),
 *          "hotBottomAdvert","secondAdverLsit","secondAdverLsitTwo" (adverts of the signs
 *          APPHOTBOTTOM, APPSECONDADVERT, APPSECONDADVERTTWO)}}; an advert is {"adverAddr",
 *          "adverId","adverLink","adverName","adverSign","contentId","isLinkProduct","proId"}
 *   EA011  leixing=noLoad (currentPageNum, pageCount): {"code","message","result":{"floorTypeList":
 *          [{"id","imgUrl","notSelImg","siteFloorId","floorProductList":[page of products]}]}};
 *          leixing=load (sfloorTypeId, currentPageNum, pageCount): {"code","message","result":
 *          {"floorProductList":[...]}}, empty past the last page; a floor product is {"id",
 *          "imgUrl","outerName","price","moblieAgioPrice","productId","sfloorTypeId"}
 *          (JsonParser.parseRecommended, parseRecommendedPullAgain)
 *   EA014  the category menu: {"code","message","leftMenuList":[{"id","name","recommendType",
 *          "leftRecommends":[{"linkedId","imgUrl","outerName","rightRecommendType"}]}]}
 *          (JsonParser.parseClassify)
 *   EA020  hot search words, by their "sort": {"code","message","result":{"keywordsLsit":[...]}}
 *          (JsonParser.parseHotSearch)
 *   M9200  type=findAll (source, currentPageNum, pageCount) the notices: the bulletins of that
 *          source by "bulletinOrder", one page, {"code","message","bulletinList":[{"bulletinDtl",
 *          "bulletinId","bulletinName","bulletinOrder","effectDateCh","expiryDateCh","remark",
 *          "source","status"}]} (JsonParser.parseBulletins); the status=2 the app sends
 *          filters nothing, since the app's list shows notices of status "0" and "1" alike
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeService implements Handler {

	// 首页其余广告位
	static final String HOT_BOTTOM = "APPHOTBOTTOM";
	static final String SECOND = "APPSECONDADVERT";
	static final String SECOND_TWO = "APPSECONDADVERTTWO";

	private final State state;

	private HomeService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		HomeService service = new HomeService(backend.state());
		backend.register("EA010", service);
		backend.register("EA011", service);
		backend.register("EA014", service);
		backend.register("EA020", service);
		backend.register("M9200", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		if (code.equals("EA010")) {
			return Reply.json(home(req));
		} else if (code.equals("EA011")) {
			return Reply.json(floors(req));
		} else if (code.equals("EA014")) {
			return Reply.json(categories());
		} else if (code.equals("M9200")) {
			return Reply.json(notices(req));
		} else {
			return Reply.json(hotWords());
		}
	}

	/** Full URL of a picture kept as a path relative to the picture host. */
	static String picUrl(State state, String pic) {
		if (pic.startsWith("http")) {
			return pic;
		}
		return state.string("picHost") + pic;
	}

	/** The product record of that id, or null. */
	static JSONObject product(State state, String id) throws JSONException {
		return state.find("products", "id", id);
	}

	private JSONObject home(Request req) throws JSONException {
		String place = req.has("placeSign") ? req.param("placeSign") : "APPINDEXADVERT";
		JSONObject result = new JSONObject();
		result.put("advertList", adverts(place));
		JSONObject sections = state.object("homeSections");
		result.put("competitiveList", sections(sections.optJSONArray("competitive")));
		result.put("hotBottomAdvert", adverts(HOT_BOTTOM));
		result.put("hotList", hotList());
		result.put("recommendList", sections(sections.optJSONArray("recommend")));
		result.put("secondAdverLsit", adverts(SECOND));
		result.put("secondAdverLsitTwo", adverts(SECOND_TWO));
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	private JSONArray adverts(String place) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject a : state.findAll("adverts", "adverSign", place)) {
			JSONObject o = new JSONObject();
			o.put("adverAddr", picUrl(state, a.getString("adverAddr")));
			o.put("adverId", a.getInt("adverId"));
			o.put("adverLink", a.optString("adverLink"));
			o.put("adverName", a.optString("adverName"));
			o.put("adverSign", a.getString("adverSign"));
			o.put("contentId", a.optInt("contentId"));
			// 链接类型: "1" 商品 (proId), "2" 广告页 (adverLink), "3" 按名称的分类 (adverLink), "4" 无
			o.put("isLinkProduct", a.getString("isLinkProduct"));
			o.put("proId", a.optInt("proId"));
			list.put(o);
		}
		return list;
	}

	private JSONArray hotList() throws JSONException {
		List<JSONObject> bulletins = state.findAll("bulletins", "status", "1");
		sortBy(bulletins, "bulletinOrder");
		JSONArray list = new JSONArray();
		for (JSONObject b : bulletins) {
			JSONObject o = new JSONObject();
			o.put("bulletinId", b.getInt("bulletinId"));
			o.put("bulletinName", b.getString("bulletinName"));
			list.put(o);
		}
		return list;
	}

	// 公告列表: 该来源的公告, 按 bulletinOrder 排序后取一页
	private JSONObject notices(Request req) throws JSONException {
		List<JSONObject> bulletins = state.findAll("bulletins", "source", req.param("source"));
		sortBy(bulletins, "bulletinOrder");
		int page = Math.max(1, req.intParam("currentPageNum", 1));
		int size = Math.max(1, req.intParam("pageCount", 20));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < bulletins.size() && i < page * size; i++) {
			JSONObject b = bulletins.get(i);
			JSONObject o = new JSONObject();
			for (String key : new String[] {"bulletinDtl", "bulletinName", "effectDateCh", "expiryDateCh", "remark",
					"source", "status"}) {
				o.put(key, b.optString(key));
			}
			o.put("bulletinId", b.getInt("bulletinId"));
			o.put("bulletinOrder", b.optInt("bulletinOrder"));
			list.put(o);
		}
		JSONObject answer = Reply.ok();
		answer.put("bulletinList", list);
		return answer;
	}

	/** The home's product sections (精品推荐, 最新上架): pictures, their links, and the products. */
	private JSONArray sections(JSONArray configured) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; configured != null && i < configured.length(); i++) {
			JSONObject s = configured.getJSONObject(i);
			JSONObject o = new JSONObject();
			o.put("name", s.optString("name"));
			o.put("homeDetailApps", links(s.optJSONArray("detailApps")));
			JSONArray products = new JSONArray();
			JSONArray ids = s.optJSONArray("productIds");
			for (int j = 0; ids != null && j < ids.length(); j++) {
				JSONObject p = product(state, ids.getString(j));
				if (p == null) {
					continue;
				}
				JSONObject item = new JSONObject();
				item.put("moblieAgioPrice", p.getDouble("moblieAgioPrice"));
				item.put("id", p.getInt("id"));
				item.put("productName", p.getString("productName"));
				item.put("searchPic", picUrl(state, p.getString("searchPic")));
				item.put("teamId", p.optInt("teamId"));
				products.put(item);
			}
			o.put("homeProductApps", products);
			o.put("leftHomeDetails", links(s.optJSONArray("leftDetails")));
			list.put(o);
		}
		return list;
	}

	// recommendType "1": linkedId is a category; otherwise a product
	private JSONArray links(JSONArray configured) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; configured != null && i < configured.length(); i++) {
			JSONObject d = configured.getJSONObject(i);
			JSONObject o = new JSONObject();
			o.put("id", d.getInt("id"));
			o.put("imgUrl", picUrl(state, d.getString("imgUrl")));
			o.put("linkedId", d.getString("linkedId"));
			o.put("recommendType", d.getString("recommendType"));
			list.put(o);
		}
		return list;
	}

	private JSONObject floors(Request req) throws JSONException {
		int page = Math.max(1, req.intParam("currentPageNum", 1));
		int size = Math.max(1, req.intParam("pageCount", 20));
		JSONObject result = new JSONObject();
		if (req.param("leixing").equals("load")) {
			JSONObject floor = state.find("floors", "id", req.param("sfloorTypeId"));
			result.put("floorProductList", floor == null ? new JSONArray() : floorProducts(floor, page, size));
		} else {
			JSONArray floors = state.list("floors");
			JSONArray list = new JSONArray();
			for (int i = 0; i < floors.length(); i++) {
				JSONObject f = floors.getJSONObject(i);
				JSONObject o = new JSONObject();
				o.put("floorProductList", floorProducts(f, page, size));
				o.put("id", f.getInt("id"));
				o.put("imgUrl", picUrl(state, f.getString("imgUrl")));
				o.put("notSelImg", picUrl(state, f.getString("notSelImg")));
				o.put("siteFloorId", f.optInt("siteFloorId"));
				o.put("name", f.optString("name"));
				list.put(o);
			}
			result.put("floorTypeList", list);
		}
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	/** One page (1-based) of the floor's products. */
	private JSONArray floorProducts(JSONObject floor, int page, int size) throws JSONException {
		JSONArray entries = floor.optJSONArray("products");
		JSONArray list = new JSONArray();
		int from = (page - 1) * size;
		for (int i = from; entries != null && i < entries.length() && i < from + size; i++) {
			JSONObject e = entries.getJSONObject(i);
			JSONObject p = product(state, e.getString("productId"));
			if (p == null) {
				continue;
			}
			JSONObject o = new JSONObject();
			o.put("id", e.getInt("id"));
			o.put("imgUrl", picUrl(state, e.optString("imgUrl", p.getString("searchPic"))));
			o.put("outerName", e.optString("outerName", p.getString("productName")));
			o.put("price", (int) Math.round(p.getDouble("price")));
			o.put("moblieAgioPrice", money(p.getDouble("moblieAgioPrice")));
			o.put("productId", p.getInt("id"));
			o.put("sfloorTypeId", floor.getInt("id"));
			list.put(o);
		}
		return list;
	}

	static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private JSONObject categories() throws JSONException {
		JSONArray categories = state.list("categories");
		JSONArray menu = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			JSONArray items = c.optJSONArray("leftRecommends");
			JSONArray left = new JSONArray();
			for (int j = 0; items != null && j < items.length(); j++) {
				JSONObject r = items.getJSONObject(j);
				String type = r.getString("rightRecommendType");
				String linked = r.getString("linkedId");
				// 商品推荐 ("0") 未配名称或图片时取商品自身的
				JSONObject p = type.equals("0") ? product(state, linked) : null;
				JSONObject o = new JSONObject();
				o.put("linkedId", linked);
				o.put("imgUrl", picUrl(state, r.optString("imgUrl", p == null ? "" : p.getString("searchPic"))));
				o.put("outerName", r.optString("outerName", p == null ? "" : p.getString("productName")));
				o.put("rightRecommendType", type);
				left.put(o);
			}
			JSONObject o = new JSONObject();
			o.put("id", c.getInt("id"));
			o.put("name", c.getString("name"));
			o.put("recommendType", c.optString("recommendType", "1"));
			o.put("leftRecommends", left);
			menu.put(o);
		}
		JSONObject answer = Reply.ok();
		answer.put("leftMenuList", menu);
		return answer;
	}

	private JSONObject hotWords() throws JSONException {
		JSONArray words = state.list("hotWords");
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (int i = 0; i < words.length(); i++) {
			sorted.add(words.getJSONObject(i));
		}
		sortBy(sorted, "sort");
		JSONArray list = new JSONArray();
		for (JSONObject w : sorted) {
			JSONObject o = new JSONObject();
			o.put("id", w.getInt("id"));
			o.put("keyId", w.optInt("id"));
			o.put("keyWord", w.getString("keyWord"));
			o.put("sort", w.optString("sort"));
			o.put("toUrl", w.optString("toUrl"));
			o.put("type", w.optString("type"));
			o.put("channel", w.optString("channel"));
			o.put("searchCount", w.optInt("searchCount"));
			o.put("askNums", w.optInt("askNums"));
			o.put("creatorId", w.optInt("creatorId"));
			o.put("createTime", w.optLong("createTime"));
			o.put("operateTime", w.optLong("operateTime"));
			list.put(o);
		}
		JSONObject result = new JSONObject();
		result.put("keywordsLsit", list);
		JSONObject answer = Reply.ok();
		answer.put("result", result);
		return answer;
	}

	/** Sorts records by the number under key, smallest first. */
	static void sortBy(List<JSONObject> records, final String key) {
		Collections.sort(records, new NumberOrder(key));
	}

	static final class NumberOrder implements Comparator<JSONObject> {

		private final String key;

		NumberOrder(String key) {
			this.key = key;
		}

		@Override
		public int compare(JSONObject a, JSONObject b) {
			return Double.compare(a.optDouble(key, 0), b.optDouble(key, 0));
		}
	}
}
