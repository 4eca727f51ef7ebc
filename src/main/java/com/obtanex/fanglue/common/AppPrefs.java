/*
 * Static helpers over the private "fanglue" shared preferences file, which holds a float under
 * "light" and a boolean under "message_pull".
 */
package com.obtanex.fanglue.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static void setLight(Context context,float light) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fanglue", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("light", light);
        // commit writes to disk synchronously before returning, and its success result is ignored.
        editor.commit();
    }
    public static float getLight(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fanglue", Context.MODE_PRIVATE);
        // Returns -1 when nothing has been stored yet.
        return sharedPreferences.getFloat("light", -1f);
    }
    
    /**
     * @param context
     * @param isMessage
     *            是否需要消息推送
     */
    public static void setMessagePull(Context context, boolean isMessage) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fanglue", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("message_pull", isMessage);
        // Uses the same synchronous commit as setLight, under the key that isMessagePull reads.
        editor.commit();
    }

    public static boolean isMessagePull(Context context) {
        SharedPreferences pref = context.getSharedPreferences("fanglue", Context.MODE_PRIVATE);
        // Defaults to false, so this reads as off until setMessagePull(context, true) has been
        // called.
        return pref.getBoolean("message_pull", false);
    }

}
