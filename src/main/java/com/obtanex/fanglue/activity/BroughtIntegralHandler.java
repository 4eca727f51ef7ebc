/*
 * Handles the JavaScript dobroughtIntegral call, which claims the day's check-in points. It reads
 * the check-in time and point count from the message and writes both into the userInfo object
 * shared by the integral screen's activity. It then stores that object again in table_userinfo
 * through UserDao.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.UserDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js调android领取积分方法，dobroughtIntegral
 */
class BroughtIntegralHandler implements JsMessageHandler {

    final CollarIntegralWebClient webClient;
    final ActivityCollarIntegral activity;

    BroughtIntegralHandler(CollarIntegralWebClient webClient, ActivityCollarIntegral activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    /**
     * 领取当天签到积分
     */
    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        JSONObject jsonObject = (JSONObject) data;
        try {
            // data must be a JSONObject holding a nested data object with CheckInTime and num. A
            // missing key throws JSONException, which is only printed, and userInfo stays
            // unchanged. num must parse as an int; otherwise a NumberFormatException is thrown,
            // which this catch does not handle.
            JSONObject object = jsonObject.getJSONObject("data");
            String checkInTime =  object.getString("CheckInTime");
            String num = object.getString("num");

            //更新用户积分、签到时间，并同步到数据库
            webClient.activity.userInfo.setCredits(Integer.parseInt(num));
            webClient.activity.userInfo.setLastSignTime(checkInTime);

            UserDao.getInstance(webClient.activity).deleteAll("table_userinfo");
            UserDao.getInstance(webClient.activity).insert("table_userinfo",webClient.activity.userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
