/*
 * Stand-in for the shop back end's orders and their payment (not part of this project), kept in
 * the table "orders" (status "1" to pay, "2" paid and to receive; MineService counts them):
 *   EB201  type=submitOrder (userId, products and countIds after commas, as the app hands them
 *          to the order page; address, coupon, invoice as the page chose them): the order form
 *          page's submit. The page is the shop's web front end, not part of this project, so the
 *          stand-in names this request itself. Makes an unpaid order at the products'
 *          mobliePrice and answers {"code","message","data":{"resultId","orderId","totalMoney",
 *          "despostid","out_context"}}, what the page hands the app on submitOrderSuccess and
 *          onlineSubPay
 *   EB204  funcType=findKeys: the Alipay merchant data the app signs with: {"code","message",
 *          "formatPrivateKey","publicKey","pID","seller"}; the RSA key pair is made when the
 *          stand-in starts (never a fixed key), partner and seller come from the data file's
 *          "alipay"
 *          funcType=findPrepayId (orderId, order_price, bingIp): a WeChat prepay for the unpaid
 *          order: {"code","message","content":"{appid,partnerid,prepay_id,noncestr,timestamp,
 *          package}"} (content is JSON text); an unknown or paid order, or another price, is refused
 *   appNotify_url.jsp (out_trade_no, trade_status, total_fee): Alipay's notice to the shop: with
 *          TRADE_SUCCESS and the order's total the order of that despostid becomes paid;
 *          answers "success", else "fail"
 *   wxpayNotify.action (prepay_id, result_code): WeChat Pay's notice to the shop, as the WeChat
 *          Pay stand-in (stubs/com/tencent/mm/sdk/modelpay/PayReq) sends it: with SUCCESS the
 *          unpaid order of that prepay becomes paid; answers "SUCCESS", else "FAIL"
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderService implements Handler {

	static final String NO_ORDER = "300001";
	static final String NO_PRODUCT = "200001";

	private final State state;
	private final KeyPair alipayKeys;

	private OrderService(State state) throws Exception {
		this.state = state;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		alipayKeys = generator.generateKeyPair();
	}

	static void register(Backend backend) throws Exception {
		OrderService service = new OrderService(backend.state());
		backend.register("EB201", service);
		backend.register("EB204", service);
		backend.registerPath("/appNotify_url.jsp", service);
		backend.registerPath("/wxpayNotify.action", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String code = req.transCode();
		if (code.isEmpty() && req.path().toLowerCase().endsWith("/wxpaynotify.action")) {
			return wechatPaid(req);
		} else if (code.isEmpty()) {
			return notifyPaid(req);
		} else if (code.equals("EB201")) {
			return Reply.json(submit(req));
		} else if (req.param("funcType").equals("findKeys")) {
			JSONObject alipay = state.object("alipay");
			JSONObject answer = Reply.ok();
			answer.put("formatPrivateKey", Base64.getEncoder().encodeToString(alipayKeys.getPrivate().getEncoded()));
			answer.put("publicKey", Base64.getEncoder().encodeToString(alipayKeys.getPublic().getEncoded()));
			answer.put("pID", alipay.optString("partner"));
			answer.put("seller", alipay.optString("seller"));
			return Reply.json(answer);
		}
		return Reply.json(prepay(req));
	}

	private JSONObject submit(Request req) throws JSONException {
		if (UserService.findUser(state, req) == null) {
			return Reply.error(UserService.NO_USER, "用户不存在");
		}
		String[] ids = req.param("products").split(",");
		String[] counts = req.param("countIds").split(",");
		JSONArray items = new JSONArray();
		double total = 0;
		String names = "";
		for (int i = 0; i < ids.length; i++) {
			JSONObject p = HomeService.product(state, ids[i].trim());
			int count = i < counts.length ? Integer.parseInt(counts[i].trim()) : 1;
			if (p == null || count <= 0) {
				return Reply.error(NO_PRODUCT, "商品不存在");
			}
			JSONObject item = new JSONObject();
			item.put("productId", p.getInt("id"));
			item.put("num", count);
			item.put("price", HomeService.money(p.getDouble("mobliePrice")));
			items.put(item);
			total += p.getDouble("mobliePrice") * count;
			names += (names.isEmpty() ? "" : ",") + p.getString("productName");
		}
		int id = state.nextId("orders", "orderId");
		JSONObject order = new JSONObject();
		order.put("orderId", id);
		order.put("userId", req.param("userId"));
		order.put("status", "1");
		order.put("totalMoney", HomeService.money(total));
		order.put("despostid", "D" + id);
		order.put("items", items);
		order.put("address", req.param("address"));
		order.put("coupon", req.param("coupon"));
		order.put("invoice", req.param("invoice"));
		state.add("orders", order);
		JSONObject data = new JSONObject();
		data.put("resultId", String.valueOf(id));
		data.put("orderId", String.valueOf(id));
		data.put("totalMoney", order.getString("totalMoney"));
		data.put("despostid", order.getString("despostid"));
		data.put("out_context", names);
		JSONObject answer = Reply.ok();
		answer.put("data", data);
		return answer;
	}

	private JSONObject prepay(Request req) throws JSONException {
		JSONObject order = state.find("orders", "orderId", req.param("orderId"));
		if (order == null || !order.getString("status").equals("1")
				|| !samePrice(order, req.param("order_price"))) {
			return Reply.error(NO_ORDER, "订单不存在或已支付");
		}
		JSONObject wechat = state.object("wechatPay");
		String prepayId = "wx" + order.getInt("orderId") + "_" + System.currentTimeMillis();
		order.put("prepayId", prepayId);
		JSONObject content = new JSONObject();
		content.put("appid", wechat.optString("appId"));
		content.put("partnerid", wechat.optString("partnerId"));
		content.put("prepay_id", prepayId);
		content.put("noncestr", Long.toHexString(System.nanoTime()));
		content.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		content.put("package", "Sign=WXPay");
		JSONObject answer = Reply.ok();
		answer.put("content", content.toString());
		return answer;
	}

	private Reply notifyPaid(Request req) throws JSONException {
		JSONObject order = state.find("orders", "despostid", req.param("out_trade_no"));
		boolean paid = order != null && req.param("trade_status").equals("TRADE_SUCCESS")
				&& order.getString("status").equals("1") && samePrice(order, req.param("total_fee"));
		if (paid) {
			order.put("status", "2");
		}
		return Reply.bytes("text/plain;charset=UTF-8", (paid ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
	}

	private Reply wechatPaid(Request req) throws JSONException {
		JSONObject order = req.param("prepay_id").isEmpty() ? null : state.find("orders", "prepayId", req.param("prepay_id"));
		boolean paid = order != null && req.param("result_code").equals("SUCCESS")
				&& order.getString("status").equals("1");
		if (paid) {
			order.put("status", "2");
		}
		return Reply.bytes("text/plain;charset=UTF-8", (paid ? "SUCCESS" : "FAIL").getBytes(StandardCharsets.UTF_8));
	}

	private static boolean samePrice(JSONObject order, String price) {
		try {
			return Math.abs(Double.parseDouble(price) - order.getDouble("totalMoney")) < 0.005;
		} catch (NumberFormatException e) {
			return false;
		} catch (JSONException e) {
			return false;
		}
	}
}
