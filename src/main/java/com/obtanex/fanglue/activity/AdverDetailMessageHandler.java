/*
 * Turns a JSON payload passed to handle into a message on the activity's handler. The payload's
 * tKey picks the branch and its tType becomes the message code. Keys 2 to 5 differ only in what
 * they attach, and any other key posts nothing.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;

class AdverDetailMessageHandler implements JsMessageHandler {
    /**
     * The activity reached through holder owns the handler that every branch posts to.
     */
    final AdverDetailWebClient holder;
    final ActivityAdverDetail detail;

    AdverDetailMessageHandler(AdverDetailWebClient adverdetailwebclient, ActivityAdverDetail activityadverdetail) {
        this.holder = adverdetailwebclient;
        this.detail = activityadverdetail;
    }

    @Override
    public void handle(Object obj, JsResponseCallback jsresponsecallback) {
        // The payload is parsed from obj's string form, so obj can be a String or any object whose
        // toString yields JSON.
        String result = obj.toString();
        try {
            JSONObject jsonobject = new JSONObject(result);
            String tKey = jsonobject.getString("tKey");
            if ("2".equals(tKey)) {
                // Here tType is read with get and parsed from its string form, so both 7 and "7"
                // give what = 7.
                int what = Integer.parseInt(jsonobject.get("tType").toString());
                this.holder.activity.handler.sendEmptyMessage(what);
            } else if ("3".equals(tKey)) {
                // obtainMessage returns a pooled Message already targeted at this handler, so
                // sendMessage needs no target.
                Message message3 = this.holder.activity.handler.obtainMessage();
                message3.what = jsonobject.getInt("tType");
                // If productName is missing, getString throws and the catch below runs, so no
                // message is sent.
                message3.obj = jsonobject.getString("productName");
                this.holder.activity.handler.sendMessage(message3);
            } else if ("4".equals(tKey)) {
                Message message2 = this.holder.activity.handler.obtainMessage();
                message2.what = jsonobject.getInt("tType");
                // Key 4 attaches the raw incoming obj rather than one field, so the receiver gets
                // the whole payload.
                message2.obj = obj;
                this.holder.activity.handler.sendMessage(message2);
            } else if ("5".equals(tKey)) {
                Message message1 = this.holder.activity.handler.obtainMessage();
                message1.what = jsonobject.getInt("tType");
                message1.obj = jsonobject.getString("id");
                this.holder.activity.handler.sendMessage(message1);
                return;
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            return;
        }
    }
}
