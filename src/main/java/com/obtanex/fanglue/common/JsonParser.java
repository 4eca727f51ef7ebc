/*
 * Converts JSON response text into the app's model objects and single values, with one static
 * method per response shape and no state shared between them. Most methods parse the text with
 * org.json and walk a fixed key path such as result, versions or user. They then copy values field
 * by field through the model setters, or return one value. parseCallbackData alone takes an
 * already parsed JSONObject. Optional keys are often found with a substring test on the raw text
 * before a strict get call, while other keys are read strictly, and any JSONException ends
 * parsing. What a failure returns differs by method: null, a fresh empty object or list, the items
 * finished so far, or a sentinel such as 0, -1 or an empty string.
 */
package com.obtanex.fanglue.common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.model.Appraisal;
import com.obtanex.fanglue.model.Badge;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.ContactInfo;
import com.obtanex.fanglue.model.Customer;
import com.obtanex.fanglue.model.FloorProduct;
import com.obtanex.fanglue.model.FloorType;
import com.obtanex.fanglue.model.HistoryModel;
import com.obtanex.fanglue.model.HtmlModel;
import com.obtanex.fanglue.model.ImgModel;
import com.obtanex.fanglue.model.Keywords;
import com.obtanex.fanglue.model.LeftRecommends;
import com.obtanex.fanglue.model.ListingInfo;
import com.obtanex.fanglue.model.PollingModel;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.model.ProductInfo;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.StationMessage;
import com.obtanex.fanglue.model.Triplet;
import com.obtanex.fanglue.model.Type;
import com.obtanex.fanglue.model.User;
import com.obtanex.fanglue.model.UserInfo;
import com.obtanex.fanglue.model.VersionInfo;
import com.obtanex.fanglue.model.WorkUnit;

/**
 * Has no fields, and every method is static and reads only its argument, so no call depends on an
 * earlier one.
 */
public class JsonParser {
	/**
	 * Returns null on any failure. name, profile_image_url and id are all required, so a missing
	 * one gives null rather than a partial Triplet. name goes to userName, the image URL to
	 * photoUrl, id to unionId.
	 */
	public static Triplet parseUserInfo(String json) {
		Triplet triplet = new Triplet();
		try {
			// All three values come from the nested info object, not the top level. A missing info
			// key throws, and the method returns null.
			JSONObject object = new JSONObject(json).getJSONObject("info");
			String name = object.getString("name");
			String icon = object.getString("profile_image_url");
			String openUid = object.getString("id");
			triplet.setUnionId(openUid);
			triplet.setUserName(name);
			if (icon != null) {
				triplet.setPhotoUrl(icon);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning(e.toString());
			triplet = null;
		}
		return triplet;
	}

	/**
	 * Fills an HtmlModel from the object's data child. Each presence test runs against the text of
	 * the whole object, not data alone. A key name that appears elsewhere (inside another key, in
	 * a value, or outside data) makes getString or getInt look in data and throw. Any throw,
	 * including a missing data object, replaces the model with a fresh empty HtmlModel, so fields
	 * set before the failure are lost as well. A key that is truly absent just leaves its field at
	 * the model's default.
	 */
	public static HtmlModel parseCallbackData(JSONObject object) {
		HtmlModel model = new HtmlModel();
		String json = object.toString();
		try {
			JSONObject obj = object.getJSONObject("data");
			if (json.contains("leng")) {
				String leng = obj.getString("leng");
				model.setLeng(leng);
			}
			if (json.contains("orderId")) {
				String orderId = obj.getString("orderId");
				model.setOrderId(orderId);
			}
			if (json.contains("productId")) {
				String productId = obj.getString("productId");
				model.setProductId(productId);
			}
			if (json.contains("typeId")) {
				// typeId and channelId are read with getInt, so a value org.json cannot turn into
				// an int throws and empties the whole model.
				int type = obj.getInt("typeId");
				model.setTypeId(type);
			}
			if (json.contains("channelId")) {
				int channelId = obj.getInt("channelId");
				model.setChannelId(channelId);
			}
			if (json.contains("title")) {
				String title = obj.getString("title");
				model.setTitle(title);
			}
			if (json.contains("status")) {
				String status = obj.getString("status");
				model.setStatus(status);
			}
			if (json.contains("pic")) {
				String pic = obj.getString("pic");
				model.setPic(pic);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("parseHtmlCallBackData方法出错" + e.toString());
			model = new HtmlModel();
		}
		return model;
	}

	// 公告解析
	public static List parseBulletins(String json) {
		// The list starts null and is built inside the try. Any failure, including a missing
		// bulletinList, sets it back to null, so callers must handle null. An empty bulletinList
		// gives an empty list, not null.
		List list = null;
		try {
			list = new ArrayList();
			JSONObject jsonObject = new JSONObject(json);
			JSONArray arr = jsonObject.getJSONArray("bulletinList");
			for (int i = 0; i < arr.length(); i++) {
				// Every key is required, so one incomplete entry makes the whole call return null.
				// bulletinDtl goes to title, effectDateCh to effectDate, expiryDateCh to expiryDate
				// and remark to bulletinRemark; the other values go to the fields of their names.
				ListingInfo info = new ListingInfo();
				JSONObject obj = arr.getJSONObject(i);
				String title = obj.getString("bulletinDtl");
				String bulletinName = obj.getString("bulletinName");
				int rank = obj.getInt("bulletinOrder");
				String date = obj.getString("effectDateCh");
				String expiryDate = obj.getString("expiryDateCh");
				String remark = obj.getString("remark");
				String source = obj.getString("source");
				String status = obj.getString("status");
				int bulletinId = obj.getInt("bulletinId");

				info.setTitle(title);
				info.setBulletinId(bulletinId);
				info.setBulletinName(bulletinName);
				info.setBulletinOrder(rank);
				info.setEffectDate(date);
				info.setExpiryDate(expiryDate);
				info.setBulletinRemark(remark);
				info.setSource(source);
				info.setStatus(status);
				list.add(info);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning(e.toString());
			list = null;
		}
		return list;
	}

	/**
	 * Returns null unless the text contains the success code and every version field parses.
	 * isSeal goes to isForce, httpUrl to downloadUrl, curVersion to lastVersion; optUserId,
	 * optUserName and versionId go to the fields of their names.
	 */
	public static Badge parseVersion(String json) {
		Badge versionBadge = null;
		try {
			// 仅在包含成功码时解析版本信息
			if (json.contains("000000")) {
				// The success test above is a plain substring match, so those digits anywhere in
				// the text, such as inside a URL or a version string, pass it. The versions object
				// must then still be present, or the method logs and returns null.
				JSONObject jsonObject = new JSONObject(json);
				JSONObject object = jsonObject
						.getJSONObject("versions");
				Badge badge = new Badge();
				String version = object.getString("curVersion");
				int optUserId = object.getInt("optUserId");
				String optUserName = object.getString("optUserName");
				int versionId = object.getInt("versionId");
				String httpUrl = object.getString("httpUrl");
				String isSeal = object.getString("isSeal");
				badge.setIsForce(isSeal);
				badge.setDownloadUrl(httpUrl);
				badge.setLastVersion(version);
				badge.setOptUserId(optUserId);
				badge.setOptUserName(optUserName);
				badge.setVersionId(versionId);
				versionBadge = badge;
				// versionBadge is assigned only after all six fields are read. A throw part way
				// through therefore leaves it null, and the method falls through to the final
				// return.
				return versionBadge;
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----getVersion-出错----" + e.toString());
		}
		return versionBadge;
	}

	// 版本信息: curVersion 为最新版本, httpUrl 为安装包地址; 出错时返回 null
	public static VersionInfo parseVersionInfo(String json) {
		VersionInfo info = null;
		try {
			JSONObject object = new JSONObject(json).getJSONObject("versions");
			// Once this object exists, a missing curVersion or httpUrl still returns it, partly
			// filled with whatever was set before the throw. Only a failure before this point,
			// such as unparseable text or no versions object, yields null.
			info = new VersionInfo();
			info.setLastVersion(object.getString("curVersion"));
			// optString gives an empty string instead of throwing when description is absent, so
			// description is the only optional field here.
			info.setDescription(object.optString("description"));
			info.setDownloadUrl(object.getString("httpUrl"));
		} catch (JSONException e) {
			CommonUtils.logWarning("-----parseVersionInfo-出错----" + e.toString());
		}
		return info;
	}

	public static List parseRecommended(String json) {
		// Failures do not clear the list. Floor types finished before the throw are returned, and
		// the one being built is dropped. Example: if the third type lacks siteFloorId, the caller
		// gets a list of two types.
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			JSONArray arr = obj.getJSONArray("floorTypeList");
			for (int i = 0; i < arr.length(); i++) {
				FloorType type = new FloorType();
				// Each type's product list is built in full before the type's own fields are read.
				// A bad product therefore drops its whole floor type and every later one.
				List products = new ArrayList();
				JSONObject o = arr.getJSONObject(i);
				JSONArray array = o.getJSONArray("floorProductList");
				for (int j = 0; j < array.length(); j++) {
					FloorProduct fp = new FloorProduct();
					JSONObject ob = array.getJSONObject(j);
					int id = ob.getInt("id");
					String imgUrl = ob.getString("imgUrl");
					String outerName = ob.getString("outerName");
					// price is read as an int, while moblieAgioPrice is kept as a string. Every
					// one of the seven product keys is required.
					int price = ob.getInt("price");
					String mobliePrice = ob.getString("moblieAgioPrice");
					int productId = ob.getInt("productId");
					int sfloorType = ob.getInt("sfloorTypeId");
					fp.setId(id);
					fp.setImgUrl(imgUrl);
					fp.setOuterName(outerName);
					fp.setPrice(price);
					fp.setMoblieAgioPrice(mobliePrice);
					fp.setProductId(productId);
					fp.setSfloorTypeId(sfloorType);
					products.add(fp);
				}
				type.setFloorProductList(products);
				int itemId = o.getInt("id");
				String imgUrl = o.getString("imgUrl");
				String notImg = o.getString("notSelImg");
				int sfloorId = o.getInt("siteFloorId");
				type.setId(itemId);
				type.setImgUrl(imgUrl);
				type.setNotSelImg(notImg);
				type.setSiteFloorId(sfloorId);
				list.add(type);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseRecommended:"
					+ e.toString());
		}
		return list;
	}

	// 注册
	public static RequestResult parseRegisterResult(String json) {
		// Customer and WorkUnit are created up front but attached to the result only after all of
		// their fields parse, so a half-filled customer or unit never reaches the caller.
		RequestResult result = new RequestResult();
		Customer customer = new Customer();
		WorkUnit unit = new WorkUnit();
		try {
			JSONObject object = new JSONObject(json);
			// The three top-level values are optional, each guarded by a substring test on the raw
			// text. That test also matches the same name nested inside userInfo. If the top-level
			// key is then absent, getString throws and parsing ends with only the values set so
			// far.
			if (json.contains("userId")) {
				String userId = object.getString("userId");
				result.setUserId(userId);
			}
			if (json.contains("phone")) {
				String phone = object.getString("phone");
				result.setPhone(phone);
			}
			if (json.contains("totalCount")) {
				int totalCount = object.getInt("totalCount");
				result.setTotalCount(totalCount);
			}
			// code and message are required. Nothing in this method resets the result on failure,
			// so the caller gets every field set before the throw, which can be only the optional
			// values above.
			String code = object.getString("code");
			result.setCode(code);
			String message = object.getString("message");
			result.setMessage(message);
			// The detail block runs only when code is exactly 000000 and the text mentions
			// userInfo. Any other code returns just code, message and the optional values.
			if (code.equals("000000")
					&& json.contains("userInfo")) {
				JSONObject obj = object.getJSONObject("userInfo");
				int corpId = obj.getInt("corpId");
				result.setCorpId(corpId);
				int costAmt = obj.getInt("costAmt");
				result.setCostAmt(costAmt);
				int credits = obj.getInt("credits");
				result.setCredits(credits);

				String custId = obj.getString("custId");
				result.setCustId(custId);
				int remainCredits = obj.getInt("remainCredits");
				result.setRemainCredits(remainCredits);
				// customer must exist inside userInfo with every key below. A throw here leaves
				// corpId through remainCredits set, but no customer, unit or user.
				JSONObject custom = obj.getJSONObject("customer");
				String addrAreaId = custom.getString("addrAreaId");
				customer.setAddrAreaId(addrAreaId);
				String addressInfo = custom.getString("addressInfo");
				customer.setAddressInfo(addressInfo);
				String addressType = custom.getString("addressType");
				customer.setAddressType(addressType);
				String birthdayCh = custom.getString("birthdayCh");
				customer.setBirthdayCh(birthdayCh);
				String certId = custom.getString("certId");
				customer.setCertId(certId);
				String certType = custom.getString("certType");
				customer.setCertType(certType);
				int custCorpId = custom.getInt("corpId");
				customer.setCorpId(custCorpId);
				int creditScore = custom.getInt("creditScore");
				customer.setCreditScore(creditScore);
				String custCustId = custom.getString("custId");
				customer.setCustId(custCustId);
				String custName = custom.getString("custName");
				customer.setCustName(custName);
				String custType = custom.getString("custType");
				customer.setCustType(custType);
				int gradeId = custom.getInt("gradeId");
				customer.setGradeId(gradeId);
				String hasCar = custom.getString("hasCar");
				customer.setHasCar(hasCar);
				String hasChild = custom.getString("hasChild");
				customer.setHasChild(hasChild);
				String hasHouse = custom.getString("hasHouse");
				customer.setHasHouse(hasHouse);
				String hasSocial = custom.getString("hasSocial");
				customer.setHasSocial(hasSocial);
				String marryStatus = custom.getString("marryStatus");
				customer.setMarryStatus(marryStatus);
				String nation = custom.getString("nation");
				customer.setNation(nation);
				String realLast = custom.getString("realLast");
				customer.setRealLast(realLast);
				String realName = custom.getString("realName");
				customer.setRealName(realName);
				String resAddress = custom.getString("resAddress");
				customer.setResAddress(resAddress);
				String resAreaId = custom.getString("resAreaId");
				customer.setResAreaId(resAreaId);
				String salary = custom.getString("salary");
				customer.setSalary(salary);
				String sex = custom.getString("sex");
				customer.setSex(sex);
				String socialSecurity = custom.getString("socialSecurity");
				customer.setSocialSecurity(socialSecurity);
				String spName = custom.getString("spName");
				customer.setSpName(spName);
				String spPhone = custom.getString("spPhone");
				customer.setSpPhone(spPhone);
				String telephone = custom.getString("telephone");
				customer.setTelephone(telephone);
				int totalCredit = custom.getInt("totalCredits");
				customer.setTotalCredits(totalCredit);
				result.setCustomer(customer);

				// workUnit is read after the customer has been attached. Its failure keeps the
				// customer but leaves the unit and everything after it unset.
				JSONObject wo = obj.getJSONObject("workUnit");
				String woAddressInfo = wo.getString("addressInfo");
				unit.setAddressInfo(woAddressInfo);
				String areaId = wo.getString("areaId");
				unit.setAreaId(areaId);
				String comName = wo.getString("comName");
				unit.setComName(comName);
				String comPhone = wo.getString("comPhone");
				unit.setComPhone(comPhone);
				String comProperty = wo.getString("comProperty");
				unit.setComProperty(comProperty);
				int woCorpId = wo.getInt("corpId");
				unit.setCorpId(woCorpId);
				String hireDateCh = wo.getString("hireDateCh");
				unit.setHireDateCh(hireDateCh);
				String industry = wo.getString("industry");
				unit.setIndustry(industry);
				String position = wo.getString("position");
				unit.setPosition(position);
				String woSource = wo.getString("source");
				unit.setSource(woSource);
				String staffsize = wo.getString("staffsize");
				unit.setStaffsize(staffsize);
				result.setUnit(unit);
				// When this test passes, a user object must exist inside userInfo with every key
				// below. Otherwise the throw stops parsing before email and the fields after it.
				if (json.contains("user")) {
					User user = new User();
					JSONObject obj2 = obj.getJSONObject("user");
					String uCertId = obj2.getString("certId");
					user.setCertId(uCertId);
					String uCertType = obj2.getString("certType");
					user.setCertType(uCertType);
					int uChangeAmt = obj2.getInt("changeAmt");
					user.setChangeAmt(uChangeAmt);
					int uCorpId = obj2.getInt("corpId");
					user.setCorpId(uCorpId);
					int uCostAmt = obj2.getInt("costAmt");
					user.setCostAmt(uCostAmt);
					int uCredits = obj2.getInt("credits");
					user.setCredits(uCredits);
					String uCustId = obj2.getString("custId");
					user.setCustId(uCustId);
					String uCustName = obj2.getString("custName");
					user.setCustName(uCustName);
					String email = obj2.getString("email");
					user.setEmail(email);
					String inteGradeName = obj2.getString("inteGradeName");
					user.setInteGradeName(inteGradeName);
					String lastSignTime = obj2.getString("lastSignTime");
					user.setLastSignTime(lastSignTime);
					String uLoginIp = obj2.getString("loginIp");
					user.setLoginIp(uLoginIp);
					String loginNum = obj2.getString("loginNum");
					user.setLoginNum(loginNum);
					String loginPwd = obj2.getString("loginPwd");
					user.setLoginPwd(loginPwd);
					String loginTimeCh = obj2.getString("loginTimeCh");
					user.setLoginTimeCh(loginTimeCh);
					String nickName = obj2.getString("nickName");
					user.setNickName(nickName);
					String uPhone = obj2.getString("phone");
					user.setPhone(uPhone);
					String uSource = obj2.getString("source");
					user.setSource(uSource);
					String uStatus = obj2.getString("status");
					user.setStatus(uStatus);
					String thirdLoginNo = obj2.getString("thirdLoginNo");
					user.setThirdLoginNo(thirdLoginNo);
					String thirdLoginSource = obj2.getString("thirdLoginSource");
					user.setThirdLoginSource(thirdLoginSource);
					String userStatus = obj2.getString("userStatus");
					user.setUserStatus(userStatus);
					result.setUser(user);
				}
				// These remaining values come from userInfo itself. phone and userId here
				// overwrite any top-level values stored at the start of the method.
				String email = obj.getString("email");
				result.setEmail(email);
				String homeArr = obj.getString("homeArr");
				result.setHomeArr(homeArr);
				String homeArrInfo = obj.getString("homeArrInfo");
				result.setHomeArrInfo(homeArrInfo);
				String lastSignTime = obj.getString("lastSignTime");
				result.setLastSignTime(lastSignTime);
				String loginIp = obj.getString("loginIp");
				result.setLoginIp(loginIp);
				String nickName = obj.getString("nickName");
				result.setNickName(nickName);
				String phone = obj.getString("phone");
				result.setPhone(phone);
				String registerTimeCh = obj.getString("registerTimeCh");
				result.setRegisterTimeCh(registerTimeCh);
				String userId = obj.getString("userId");
				result.setUserId(userId);
				String source = obj.getString("source");
				result.setSource(source);
				String userImg = obj.getString("userImg");
				result.setUserImg(userImg);
				String userName = obj.getString("userName");
				result.setUserName(userName);
				String userStatus = obj.getString("userStatus");
				result.setUserStatus(userStatus);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseRegisterResult:"
					+ e.toString());
		}
		return result;
	}

	// 安全等级
	public static int parseSafeLevel(String json) {
		// 0 is returned both for a real grade of 0 and for any parse failure, so the value alone
		// cannot tell them apart.
		int grade = 0;
		try {
			JSONObject object = new JSONObject(json);
			grade = object.getInt("grade");
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseSafeLevel:"
					+ e.toString());
		}
		return grade;
	}

	// 推荐上拉加载更多
	public static List parseRecommendedPullAgain(String json) {
		// Items have the floor product shape from parseRecommended without moblieAgioPrice and are
		// read straight from result.floorProductList. On failure, the items parsed before the
		// throw are returned.
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			JSONArray arr = obj.getJSONArray("floorProductList");
			for (int i = 0; i < arr.length(); i++) {
				FloorProduct fp = new FloorProduct();
				JSONObject ob = arr.getJSONObject(i);
				int id = ob.getInt("id");
				String imgUrl = ob.getString("imgUrl");
				String outerName = ob.getString("outerName");
				int price = ob.getInt("price");
				int productId = ob.getInt("productId");
				int sfloorType = ob.getInt("sfloorTypeId");
				fp.setId(id);
				fp.setImgUrl(imgUrl);
				fp.setOuterName(outerName);
				fp.setPrice(price);
				fp.setProductId(productId);
				fp.setSfloorTypeId(sfloorType);
				list.add(fp);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseRecommendedPullAgain:"
					+ e.toString());
		}
		return list;
	}

	// 产品大类
	public static List parseClassify(String json) {
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			// leftMenuList sits at the top level, not under result. On failure, the menu types
			// already added are kept.
			JSONArray arr = object.getJSONArray("leftMenuList");
			for (int i = 0; i < arr.length(); i++) {
				Type type = new Type();
				JSONObject o = arr.getJSONObject(i);
				int id = o.getInt("id");
				String recommendType = o.getString("recommendType");
				// Sub-entries are collected before name is read. A bad sub-entry or a missing name
				// therefore drops that menu type and every later one.
				JSONArray array = o.getJSONArray("leftRecommends");
				List listLeft = new ArrayList();
				for (int i2 = 0; i2 < array.length(); i2++) {
					JSONObject ob = array.getJSONObject(i2);
					LeftRecommends lft = new LeftRecommends();
					String linkedId = ob.getString("linkedId");
					String imgUrl = ob.getString("imgUrl");// 图片路径
					String outerName = ob.getString("outerName");// 类目名称
					String rightRecommendType = ob
							.getString("rightRecommendType");// 推荐类型
					lft.setLinkedId(linkedId);
					lft.setImgUrl(imgUrl);
					lft.setOuterName(outerName);
					lft.setRightRecommendType(rightRecommendType);
					listLeft.add(lft);// 小类目分类
				}
				type.setListLeft(listLeft);
				String name = o.getString("name");// 分类名
				type.setId(id);
				type.setRecommendType(recommendType);
				type.setName(name);
				list.add(type);// 大类目分类
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseClassify:" + e.toString());
		}
		return list;
	}

	// 用户信息解析
	public static RequestResult parseUser(String json) {
		// A failure is printed to the stack trace instead of logged, and the result keeps
		// whichever of userName, userId and phone were already set. A missing user object returns
		// an empty RequestResult.
		RequestResult result = new RequestResult();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("user");
			String userName = obj.getString("userName");// 用户名
			result.setUserName(userName);
			String userId = obj.getString("userId");// 用户Id
			result.setUserId(userId);
			String phone = obj.getString("phone");
			result.setPhone(phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	// 站内信解析
	public static List parseLetter(String json) {
		// Messages come from result.stationMessageList, and all thirteen keys are required per
		// message. On failure, the messages parsed so far are returned.
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			JSONArray arr = obj.getJSONArray("stationMessageList");
			for (int i = 0; i < arr.length(); i++) {
				StationMessage sm = new StationMessage();
				JSONObject ob = arr.getJSONObject(i);
				String channel = ob.getString("channel");
				String message = ob.getString("message");
				int messageId = ob.getInt("messageId");
				String messageType = ob.getString("messageType");
				int receiveUserId = ob.getInt("receiveUserId");
				String receiveUserName = ob.getString("receiveUserName");
				String sendMessageType = ob.getString("sendMessageType");
				// sendTime is read as a long, so values beyond the int range are kept whole.
				// sendTimeCh holds the text form separately.
				long sendTime = ob.getLong("sendTime");
				String sendTimeCh = ob.getString("sendTimeCh");
				int sendUserId = ob.getInt("sendUserId");
				String sendUserName = ob.getString("sendUserName");
				String status = ob.getString("status");
				String title = ob.getString("title");
				sm.setChannel(channel);
				sm.setMessage(message);
				sm.setMessageId(messageId);
				sm.setMessageType(messageType);
				sm.setReceiveUserId(receiveUserId);
				sm.setReceiveUserName(receiveUserName);
				sm.setSendMessageType(sendMessageType);
				sm.setSendTime(sendTime);
				sm.setSendTimeCh(sendTimeCh);
				sm.setSendUserId(sendUserId);
				sm.setSendUserName(sendUserName);
				sm.setStatus(status);
				sm.setTitle(title);
				list.add(sm);
			}
		} catch (JSONException e) {
			CommonUtils
					.logWarning("-----报错-----parseLetter:" + e.toString());
		}
		return list;
	}

	// 获取验证码
	public static RequestResult parseGetVerifyCode(String json) {
		// code and message are required, and phoneCode and custId are optional behind substring
		// tests. Any failure replaces the result with a fresh empty RequestResult.
		RequestResult result = new RequestResult();
		Customer customer = new Customer();
		try {
			JSONObject object = new JSONObject(json);
			String code = object.getString("code");
			result.setCode(code);
			String message = object.getString("message");
			result.setMessage(message);
			if (json.contains("phoneCode")) {
				String phoneCode = object.getString("phoneCode");
				result.setPhoneCode(phoneCode);
			}
			// custId is stored on a Customer that is attached only in this branch, so the result
			// carries no customer when custId is absent.
			if (json.contains("custId")) {
				String custId = object.getString("custId");
				customer.setCustId(custId);
				result.setCustomer(customer);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parseGetVerifyCode:"
					+ e.toString());
			result = new RequestResult();
		}
		return result;
	}

	// 热搜解析
	public static List parseHotSearch(String json) {
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject result = object.getJSONObject("result");
			// Every field of a hot-search item is optional and guarded by a substring test on that
			// item's own text. A key name found only inside a value still passes its test.
			// Example: an item {"keyWord":"type"} has no type key, yet passes the type test, so
			// getString("type") throws and the whole list becomes empty.
			JSONArray arr = result.getJSONArray("keywordsLsit");
			for (int i = 0; i < arr.length(); i++) {
				Keywords k = new Keywords();
				JSONObject ob = arr.getJSONObject(i);
				String itemJson = ob.toString();
				if (itemJson.contains("askNums")) {
					int askNums = ob.getInt("askNums");
					k.setAskNums(askNums);
				}
				if (itemJson.contains("createTime")) {
					long createTime = ob.getLong("createTime");
					k.setCreateTime(createTime);
				}
				if (itemJson.contains("creatorId")) {
					int creatorId = ob.getInt("creatorId");
					k.setCreatorId(creatorId);
				}
				if (itemJson.contains("id")) {
					int id = ob.getInt("id");
					k.setId(id);
				}
				if (itemJson.contains("keyWord")) {
					String keyWord = ob.getString("keyWord");
					k.setKeyWord(keyWord);
				}
				if (itemJson.contains("sort")) {
					String sort = ob.getString("sort");
					k.setSort(sort);
				}
				if (itemJson.contains("toUrl")) {
					String toUrl = ob.getString("toUrl");
					k.setToUrl(toUrl);
				}
				if (itemJson.contains("type")) {
					String type = ob.getString("type");
					k.setType(type);
				}
				if (itemJson.contains("channel")) {
					String channel = ob.getString("channel");
					k.setChannel(channel);
				}
				if (itemJson.contains("keyId")) {
					int keyId = ob.getInt("keyId");
					k.setKeyId(keyId);
				}
				if (itemJson.contains("operateTime")) {
					long operateTime = ob.getLong("operateTime");
					k.setOperateTime(operateTime);
				}
				if (itemJson.contains("searchCount")) {
					int searchCount = ob.getInt("searchCount");
					k.setSearchCount(searchCount);
				}
				list.add(k);
			}
		} catch (JSONException e) {
			CommonUtils
					.logWarning("-----报错-----parseHotSearch:" + e.toString());
			// Unlike the list parsers that keep partial results, this one resets to an empty list
			// on any failure.
			list = new ArrayList();
		}
		return list;
	}

	// 轮询结果解析
	public static List parsePollingResult(String json) {
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			// Entries come from the top-level list array, and all nine keys are required.
			// timeStamp is read as a long, and any failure empties the list.
			JSONArray arr = object.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				PollingModel poll = new PollingModel();
				JSONObject ob = arr.getJSONObject(i);
				String createDate = ob.getString("createDate");
				String createTime = ob.getString("createTime");
				int id = ob.getInt("id");
				String msgContent = ob.getString("msgContent");
				String msgTitle = ob.getString("msgTitle");
				int pubUserId = ob.getInt("pubUserId");
				String pubUserName = ob.getString("pubUserName");
				String status = ob.getString("status");
				long timeStamp = ob.getLong("timeStamp");
				poll.setCreateDate(createDate);
				poll.setCreateTime(createTime);
				poll.setId(id);
				poll.setMsgContent(msgContent);
				poll.setMsgTitle(msgTitle);
				poll.setPubUserId(pubUserId);
				poll.setPubUserName(pubUserName);
				poll.setStatus(status);
				poll.setTimeStamp(timeStamp);
				list.add(poll);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-----parsePollingResult:"
					+ e.toString());
			list = new ArrayList();
		}
		return list;
	}

	// 变更评论获取数据
	public static Appraisal parseAppraisal(String json) {
		Appraisal appraisal = new Appraisal();
		try {
			JSONObject object = new JSONObject(json);
			// Everything is read from the appraisal object. images must be an array, which may be
			// empty, and each entry's imgUrl is stored as imgPath.
			JSONObject obj = object.getJSONObject("appraisal");
			int appraisalId = obj.getInt("appraisalId");
			appraisal.setAppraisalId(appraisalId);
			String content = obj.getString("content");
			appraisal.setContent(content);
			String evTypt = obj.getString("evTypt");
			appraisal.setEvTypt(evTypt);
			JSONArray images = obj.getJSONArray("images");
			List il = new ArrayList();
			for (int i = 0; i < images.length(); i++) {
				ImgModel im = new ImgModel();
				JSONObject o = images.getJSONObject(i);
				String imgUrl = o.getString("imgUrl");
				im.setImgPath(imgUrl);
				il.add(im);
			}
			appraisal.setImages(il);
			JSONObject obj2 = obj.getJSONObject("product");
			ProductInfo product = new ProductInfo();
			String productName = obj2.getString("productName");
			product.setProductName(productName);
			String searchPic = obj2.getString("searchPic");
			product.setSearchPic(searchPic);
			appraisal.setProduct(product);
			// productId and score come from the appraisal object. The status read at the end comes
			// from the nested product object and is stored as productStatus.
			int productId = obj.getInt("productId");
			appraisal.setProductId(productId);
			int score = obj.getInt("score");
			appraisal.setScore(score);
			String status = obj2.getString("status");
			appraisal.setProductStatus(status);
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--parseChangeCommentGetData:"
					+ e.toString());
			// The reset discards images and product already set, so a failure never returns a
			// partly filled appraisal.
			appraisal = new Appraisal();
		}
		return appraisal;
	}

	// 购物车
	public static List parseShoppingCart(String json) {
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			// carProductList is an array of arrays. Each inner array becomes one CarProduct whose
			// products list holds one Product2 per element. Example: [[a,b],[c]] gives two groups
			// holding 2 and 1 products.
			JSONArray array = object.getJSONArray("carProductList");
			for (int i = 0; i < array.length(); i++) {
				JSONArray arr = array.getJSONArray(i);
				CarProduct cp = new CarProduct();
				List products = new ArrayList();
				for (int j = 0; j < arr.length(); j++) {
					Product2 product = new Product2();
					JSONObject obj = arr.getJSONObject(j);
					// num and ptotalPrice come from the cart element, and every other value comes
					// from its nested product object. All of these keys are required.
					int num = obj.getInt("num");
					product.setNum(num);
					JSONObject obj2 = obj.getJSONObject("product");

					double agio = obj2.getInt("agio");
					product.setAgio(agio);

					int agioEnd = obj2.getInt("agioEnd");
					product.setAgioEnd(agioEnd);

					double agioPrice = obj2.getDouble("agioPrice");
					product.setAgioPrice(agioPrice);

					int agioStart = obj2.getInt("agioStart");
					product.setAgioStart(agioStart);

					int agioStock = obj2.getInt("agioStock");
					product.setAgioStock(agioStock);

					int changeStock = obj2.getInt("changeStock");
					product.setChangeStock(changeStock);

					int corpId = obj2.getInt("corpId");
					product.setCorpId(corpId);

					int custId = obj2.getInt("custId");
					product.setCustId(custId);

					String custType = obj2.getString("custType");
					product.setCustType(custType);

					int fredisId = obj2.getInt("fredisId");
					product.setFredisId(fredisId);

					int gradeScore = obj2.getInt("gradeScore");
					product.setGradeScore(gradeScore);

					int id = obj2.getInt("id");
					product.setId(id);

					double moblieAgio = obj2.getInt("moblieAgio");
					product.setMoblieAgio(moblieAgio);

					// moblieAgioEnd and moblieAgioStart are read as longs, while the prices use
					// getDouble.
					long moblieAgioEnd = obj2.getLong("moblieAgioEnd");
					product.setMoblieAgioEnd(moblieAgioEnd);

					double moblieAgioPrice = obj2.getDouble("moblieAgioPrice");
					product.setMoblieAgioPrice(moblieAgioPrice);

					long moblieAgioStart = obj2.getLong("moblieAgioStart");
					product.setMoblieAgioStart(moblieAgioStart);

					double mobliePrice = obj2.getDouble("mobliePrice");
					product.setMobliePrice(mobliePrice);

					String parameter = obj2.getString("parameter");
					product.setParameter(parameter);

					double price = obj2.getDouble("moblieAgioPrice");
					product.setPrice(price);

					String productName = obj2.getString("productName");
					product.setProductName(productName);

					int publisherId = obj2.getInt("publisherId");
					product.setPublisherId(publisherId);

					String publisherName = obj2.getString("publisherName");
					product.setPublisherName(publisherName);

					String qrCode = obj2.getString("qrCode");
					product.setQrCode(qrCode);

					String recommend = obj2.getString("recommend");
					product.setRecommend(recommend);

					String searchPic = obj2.getString("searchPic");
					product.setSearchPic(searchPic);

					int sort = obj2.getInt("sort");
					product.setSort(sort);

					String speciWords = obj2.getString("speciWords");
					product.setSpeciWords(speciWords);

					String specificationIds = obj2
							.getString("specificationIds");
					product.setSpecificationIds(specificationIds);

					String status = obj2.getString("status");
					product.setStatus(status);

					int stock = obj2.getInt("stock");
					product.setStock(stock);

					int supplierId = obj2.getInt("supplierId");
					product.setSupplierId(supplierId);

					String supplierName = obj2.getString("supplierName");
					product.setSupplierName(supplierName);

					String sysSpec = obj2.getString("sysSpec");
					product.setSysSpec(sysSpec);

					int teamId = obj2.getInt("teamId");
					product.setTeamId(teamId);

					String txCode = obj2.getString("txCode");
					product.setTxCode(txCode);

					int typeId = obj2.getInt("typeId");
					product.setTypeId(typeId);

					String typeSortCode = obj2.getString("typeSortCode");
					product.setTypeSortCode(typeSortCode);
					// ptotalPrice is read only after the whole product object, so a missing
					// ptotalPrice discards that product's already parsed fields along with the
					// rest.
					double ptotalPrice = obj.getDouble("ptotalPrice");
					product.setPtotalPrice(ptotalPrice);
					products.add(product);
				}
				cp.setProducts(products);
				list.add(cp);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("---报错----parseShoppingCart:"
					+ e.toString());
			// Any missing key anywhere empties the whole cart, instead of keeping the groups
			// already finished.
			list = new ArrayList();
		}
		return list;
	}

	// 猜你喜欢
	public static List parseGuessULike(String json) {
		List list = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			// Products come from result.productList, and the ten keys read below are required. Any
			// failure empties the list.
			JSONArray arr = obj.getJSONArray("productList");
			for (int i = 0; i < arr.length(); i++) {
				Product2 p2 = new Product2();
				JSONObject ob = arr.getJSONObject(i);
				int id = ob.getInt("id");
				p2.setId(id);
				String parameter = ob.getString("parameter");
				p2.setParameter(parameter);
				long moblieAgioEnd = ob.getLong("moblieAgioEnd");
				p2.setMoblieAgioEnd(moblieAgioEnd);
				double moblieAgioPrice = ob.getDouble("moblieAgioPrice");
				p2.setMoblieAgioPrice(moblieAgioPrice);
				long moblieAgioStart = ob.getLong("moblieAgioStart");
				p2.setMoblieAgioStart(moblieAgioStart);
				double mobliePrice = ob.getDouble("mobliePrice");
				p2.setMobliePrice(mobliePrice);
				String productName = ob.getString("productName");
				p2.setProductName(productName);
				String searchPic = ob.getString("searchPic");
				p2.setSearchPic(searchPic);
				int supplierId = ob.getInt("supplierId");
				p2.setSupplierId(supplierId);
				int typeId = ob.getInt("typeId");
				p2.setTypeId(typeId);
				list.add(p2);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--parseGuessULike:" + e.toString());
			list = new ArrayList();
		}
		return list;
	}

	// 获取运费
	public static String parseGetFreight(String json) {
		// Returns the money value as text. If the result object or money is missing, the empty
		// string is kept, so an empty return means the freight could not be read.
		String freight = "";
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			String money = obj.getString("money");
			freight = money;

		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--parseGetFreight:" + e.toString());
		}
		return freight;
	}

	// 浏览历史记录
	public static List parseHistoryList(String json) {
		List list = null;
		try {
			// On failure, the list is replaced by an empty one rather than left null, so a JSON
			// error yields an empty history.
			list = new ArrayList();
			JSONObject object = new JSONObject(json);
			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				HistoryModel model = new HistoryModel();
				JSONObject obj = array.getJSONObject(i);
				// The product object and its searchPic are required before anything else. A
				// missing one throws and empties the list.
				JSONObject object2 = obj.getJSONObject("product");
				String pic = object2.getString("searchPic");
				// 相对路径补全为完整地址
				if (!pic.startsWith("http")) {
					// A path already starting with http is kept. Any other path, such as
					// img/p1.jpg, gets the fixed host prefix placed in front of it.
					pic = "http://detail.shop.example/" + pic;
				}
				model.setProductUrl(pic); // 图片地址
				// productId comes from the history entry itself, not from its nested product.
				int productId = obj.getInt("productId");
				model.setProductId(productId);
				if (obj.toString().contains("product")) {
					JSONObject ob = obj.getJSONObject("product");
					Product2 product = new Product2();
					long moblieAgioEnd = ob.getLong("moblieAgioEnd");
					product.setMoblieAgioEnd(moblieAgioEnd);
					double moblieAgioPrice = ob.getDouble("moblieAgioPrice");
					product.setMoblieAgioPrice(moblieAgioPrice);
					long moblieAgioStart = ob.getLong("moblieAgioStart");
					product.setMoblieAgioStart(moblieAgioStart);
					double mobliePrice = ob.getDouble("mobliePrice");
					product.setMobliePrice(mobliePrice);
					String productName = ob.getString("productName");
					product.setProductName(productName);

					model.setProduct(product);
				}
				list.add(model);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--getHistoryList:" + e.toString());
			list = new ArrayList();
		}
		return list;
	}

	// 获取消息状态
	public static int parseMessageStatus(String json) {
		// -1 marks a failure. Otherwise the isHaveNotread value is returned unchanged, so any
		// number the server sends passes through.
		int unreadFlag = -1;
		try {
			JSONObject object = new JSONObject(json);
			JSONObject obj = object.getJSONObject("result");
			int isHaveNotread = obj.getInt("isHaveNotread");
			unreadFlag = isHaveNotread;
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--getMessageStatus:"
					+ e.toString());
		}
		return unreadFlag;
	}

	/**
	 * Token values are stored in the ContactInfo fields of their names. The checks are substring
	 * matches on the raw text. A key name appearing only inside a value leads getString
	 * to a missing key, and the result is reset to an empty ContactInfo.
	 */
	public static ContactInfo parseAccessToken(String json) {
		ContactInfo info = new ContactInfo();
		try {
			// Unlike most methods here, failures are not logged. Unparseable text gives an empty
			// ContactInfo.
			JSONObject object = new JSONObject(json);
			if (json.contains("access_token")) {
				String accessToken = object.getString("access_token");
				info.setAccessToken(accessToken);
			}
			if (json.contains("refresh_token")) {
				String refreshToken = object.getString("refresh_token");
				info.setRefreshToken(refreshToken);
			}
			if (json.contains("openid")) {
				String openId = object.getString("openid");
				info.setOpenId(openId);
			}
			if (json.contains("scope")) {
				String scope = object.getString("scope");
				info.setScope(scope);
			}
			if (json.contains("unionid")) {
				String unionId = object.getString("unionid");
				info.setUnionId(unionId);
			}
		} catch (JSONException e) {
			info = new ContactInfo();
		}
		return info;
	}

	/**
	 * nickname and headimgurl are both required. If either is missing, the result is an empty
	 * UserInfo with nothing logged, so a name without a photo is never returned.
	 */
	public static UserInfo parseWeChatUser(String json) {
		UserInfo info = new UserInfo();
		try {
			JSONObject object = new JSONObject(json);
			String username = object.getString("nickname");
			String headImgUrl = object.getString("headimgurl");
			info.setUsername(username);
			info.setPhotoUrl(headImgUrl);
		} catch (JSONException e) {
			info = new UserInfo();
		}
		return info;
	}
}
