/*
 * Message dispatcher for the home page. Each message code either starts the version-check request
 * or opens another screen. Codes 1001 and 1002 come from the activity's initSession and from
 * HomePageSuccessCallback. The rest come from ImageClickJsHandler, which turns web page clicks
 * into messages whose obj carries a URL, an id, a name or the raw JSON text. Screens that need a
 * signed-in user check activity.userInfo first and otherwise open the login screen with a numeric
 * start code.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.model.VersionInfo;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.UpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

class HomePageHandler extends Handler {

    final _HomePageActivity activity;

    HomePageHandler(_HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1001:
                // Sends the request to activity.updateUrl, which initSession sets just before
                // posting 1001. Success returns here as message 1002 through
                // HomePageSuccessCallback; failure dismisses the loading dialog through
                // HomePageErrorCallback.
                HttpRequester.request(activity, activity.updateUrl,
                        new HomePageSuccessCallback(this),
                        new HomePageErrorCallback(this));
                break;
            case 114:
                // obj is the url string that ImageClickJsHandler sends for tKey 6; it is handed to
                // PublicActivity under the url extra.
                String url = message.obj.toString();
                activity.pendingIntent = new Intent(activity, PublicActivity.class);
                activity.pendingIntent.putExtra("url", url);
                activity.startActivity(activity.pendingIntent);
                break;
            case 207 :
                // obj must be decimal digits, such as the id string ImageClickJsHandler sends for
                // tKey 5, because parseInt throws NumberFormatException on anything else. The id
                // is kept on the activity and passed along with the current user id.
                activity.productId = Integer.parseInt(message.obj.toString());
                activity.pendingIntent = new Intent(activity,ActivityProDetail.class);
                activity.pendingIntent.putExtra("productId",activity.productId);
                activity.pendingIntent.putExtra("intent_userid", activity.userInfo.getUserId());
                activity.startActivity(activity.pendingIntent);
                break ;
            case 208:
                // No obj is read here, so an empty message, such as one sent for tKey 2, is
                // enough.
                activity.pendingIntent = new Intent(activity,ActivitySearchRecord.class);
                activity.startActivity(activity.pendingIntent);
                break;
            case 201:
                // Cases 201 and 202 open the same category list with intent_key 1 and differ only
                // in the transcode, EA054 versus EA055.
                activity.pendingIntent = new Intent(activity,ActivityCategoryDetail.class);
                activity.pendingIntent.putExtra("intent_key", 1);
                activity.pendingIntent.putExtra("intent_transcode", "EA054");
                activity.startActivity(activity.pendingIntent);
                break;
            case 202:  //新品
                activity.pendingIntent = new Intent(activity, ActivityCategoryDetail.class);
                activity.pendingIntent.putExtra("intent_key", 1);
                activity.pendingIntent.putExtra("intent_transcode", "EA055");
                activity.startActivity(activity.pendingIntent);
                break;
            case 210:
                Intent intent = new Intent();
                // Started for a result with request code 2002. The activity's onActivityResult
                // acts only on result code 2003, and then downloads from the returned download_url
                // extra.
                intent.setClass(activity, ActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivityForResult(intent, 2002);
                break;
            case 203:
                // TextUtils.isEmpty treats a null or empty user id as signed out. Login gets start
                // code 4 here, 7 in case 204 and 8 in case 211; a signed-in user goes straight to
                // the target with the id as an extra.
                if (TextUtils.isEmpty(activity.userInfo.getUserId())) {
                    activity.pendingIntent= new Intent(activity, ActivityLogin.class);
                    activity.pendingIntent.putExtra("intent_start_activity", 4);
                    activity.startActivity(activity.pendingIntent);
                } else {
                    activity.pendingIntent= new Intent(activity, ActivityMyStore.class);
                    activity.pendingIntent.putExtra("intent_data", activity.userInfo.getUserId());
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 204:
                if(TextUtils.isEmpty(activity.userInfo.getUserId())){
                    activity.pendingIntent= new Intent(activity, ActivityLogin.class);
                    activity.pendingIntent.putExtra("intent_start_activity", 7);
                    activity.startActivity(activity.pendingIntent);
                } else {
                    activity.pendingIntent = new Intent(activity, ActivityCollarIntegral.class);
                    activity.pendingIntent.putExtra("intent_userid", activity.userInfo.getUserId());
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 211:
                if(!TextUtils.isEmpty(activity.userInfo.getUserId())){
                    Intent stationMessage = new Intent(activity, ActivityStationMessage.class);
                    stationMessage.putExtra("intent_userid", activity.userInfo.getUserId());
                    activity.startActivity(stationMessage);
                }else{
                    Intent login = new Intent(activity, ActivityLogin.class);
                    login.putExtra("intent_start_activity", 8);
                    activity.startActivity(login);
                }
                break;
            case 212:
                // obj is a team id string. It is stored on the activity and passed with intent_key
                // 4 and transcode EA054.
                activity.teamId =  message.obj.toString();
                activity.pendingIntent = new Intent(activity,ActivityCategoryDetail.class);
                activity.pendingIntent.putExtra("intent_key", 4);
                activity.pendingIntent.putExtra("intent_transcode", "EA054");
                activity.pendingIntent.putExtra("teamId", activity.teamId);
                activity.startActivity(activity.pendingIntent);
                break;
            case 205:
                // obj is the productName string ImageClickJsHandler sends for tKey 3. It is passed
                // as product_name with intent_key 2 and transcode EA093.
                activity.categoryName =  message.obj.toString();
                activity.pendingIntent = new Intent(activity,ActivityCategoryDetail.class);
                activity.pendingIntent.putExtra("intent_key", 2);
                activity.pendingIntent.putExtra("intent_transcode", "EA093");
                activity.pendingIntent.putExtra("product_name",activity.categoryName);
                activity.startActivity(activity.pendingIntent);
                break;
            case 200:
                // obj is the raw JSON text from the page. It must contain isLinkProduct, proId,
                // adverLink and adverName; if any is missing, getString throws and the message is
                // dropped.
                String adverLink = "";
                String adverName = "";
                String isLinkProduct = "";
                String proId = "";
                try {
                    JSONObject json = new JSONObject(message.obj.toString());
                    isLinkProduct = json.getString("isLinkProduct");
                    proId = json.getString("proId");
                    adverLink = json.getString("adverLink");
                    adverName = json.getString("adverName");
                    proId = json.getString("proId");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // isLinkProduct picks the target. 1 opens product detail for proId, so proId must
                // be digits. 2 opens ActivityAdverDetail with the link and name. 3 opens the
                // category list with adverLink as product_name and transcode EA065. 4 or any other
                // value does nothing. For example,
                // {"isLinkProduct":"2","proId":"0","adverLink":"a","adverName":"b"} opens
                // ActivityAdverDetail with title b.
                switch (isLinkProduct) {
                    case "1":
                        activity.pendingIntent= new Intent(activity, ActivityProDetail.class);
                        activity.pendingIntent.putExtra("productId", Integer.parseInt(proId));
                        activity.pendingIntent.putExtra("intent_userid", activity.userInfo.getUserId());
                        activity.startActivity(activity.pendingIntent);
                        break;
                    case "2":
                        activity.pendingIntent = new Intent(activity, ActivityAdverDetail.class);
                        activity.pendingIntent.putExtra("intent_data", adverLink);
                        activity.pendingIntent.putExtra("intent_title", adverName);
                        activity.startActivity(activity.pendingIntent);
                        break;
                    case "3":
                        activity.pendingIntent = new Intent(activity, ActivityCategoryDetail.class);
                        activity.pendingIntent.putExtra("intent_key", 2);
                        activity.pendingIntent.putExtra("intent_transcode", "EA065");
                        activity.pendingIntent.putExtra("product_name",adverLink);
                        activity.startActivity(activity.pendingIntent);
                        break;
                    case "4":
                        break;
                    default:
                        break;
                }
                break;
            case 206:
                // obj is JSON text with linkedId and recommendType. If parsing fails before
                // linkedId is read, the message is dropped. If linkedId was read but recommendType
                // was not, recommendType stays empty and control falls to the product branch.
                String linkedId = "";
                String recommendType = "";
                try {
                    JSONObject json = new JSONObject(message.obj.toString());
                    linkedId = json.getString("linkedId");
                    recommendType = json.getString("recommendType");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if ("".equals(linkedId)) {
                        return;
                    }
                }
                // recommendType "1" opens the category list with linkedId as an int intent_data,
                // intent_key 3 and transcode EA065; any other value opens product detail. Both
                // branches parse linkedId, so it must be decimal digits.
                if("1".equals(recommendType)){
                    Intent category = new Intent(activity, ActivityCategoryDetail.class);
                    category.putExtra("intent_key", 3);
                    category.putExtra("intent_data", Integer.parseInt(linkedId));
                    category.putExtra("intent_transcode", "EA065");
                    activity.startActivity(category);
                } else {
                    Intent productDetail = new Intent(activity, ActivityProDetail.class);
                    productDetail.putExtra("productId", Integer.parseInt(linkedId));
                    productDetail.putExtra("intent_userid", activity.userInfo.getUserId());
                    activity.startActivity(productDetail);
                }
                break;
            case 209:
                // Same target and extras as case 201, built in a local Intent instead of
                // pendingIntent.
                Intent category = new Intent(activity, ActivityCategoryDetail.class);
                category.putExtra("intent_key", 1);
                category.putExtra("intent_transcode", "EA054");
                activity.startActivity(category);
                break;
            case 1002:
                // obj is the response text from HomePageSuccessCallback. Only text containing
                // 000000 anywhere is parsed as version info; otherwise nothing happens.
                String result = (String) message.obj;
                if (result.contains("000000")) {
                    VersionInfo versionInfo = JsonParser.parseVersionInfo(result);
                    String lastVersion = versionInfo.getLastVersion();
                    String desc = versionInfo.getDescription();
                    String downUrl = versionInfo.getDownloadUrl();
                    // An empty or null download URL from the response is replaced by the fixed apk
                    // address.
                    String apkUrl = (TextUtils.isEmpty(downUrl) ? "http://wap.mall.example/app.apk" : downUrl);
                    // UpdateManager receives the installed version name, the response's last
                    // version, the apk URL and the description, then shows its update dialog.
                    UpdateManager manager = new UpdateManager(activity,
                            CommonUtils.getAppVersionName(activity),
                            lastVersion,
                            apkUrl,
                            desc);
                    manager.showUpdateDialog();
                }
                break;
            default:
                break;
        }
    }

}
