/*
 * Closes the shopping and order flow in one call by finishing every listed activity whose static
 * instance reference is set, and then finishing the activity passed in.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;

import com.obtanex.fanglue.activity.ActivityCategoryDetail;
import com.obtanex.fanglue.activity.ActivityCheckAllOrder;
import com.obtanex.fanglue.activity.ActivityConfirmReceipt;
import com.obtanex.fanglue.activity.ActivityFillOrder;
import com.obtanex.fanglue.activity.ActivityMyStage;
import com.obtanex.fanglue.activity.ActivityMyStore;
import com.obtanex.fanglue.activity.ActivityMyTiw;
import com.obtanex.fanglue.activity.ActivityOrderDetail;
import com.obtanex.fanglue.activity.ActivityOrderDetails;
import com.obtanex.fanglue.activity.ActivityProDetail;
import com.obtanex.fanglue.activity.ActivityProQuestion;
import com.obtanex.fanglue.activity.ActivitySearchRecord;
import com.obtanex.fanglue.activity.ActivityStationMessage;
import com.obtanex.fanglue.activity.ActivitySubmitOrder;
import com.obtanex.fanglue.activity.ActivityTradeSuccess;

/**
 * Finishes every open shopping-flow activity and then the given one.
 */
public class ActivityCloser {
    /**
     * The activity argument must be non-null, or the last step throws a NullPointerException after
     * the listed screens have already been asked to finish.
     */
    public static final void closeActivities(Activity activity) {
        // The null check on each static reference skips screens that were never created; finish()
        // only requests closing, so each activity leaves the back stack after this method returns.
        if (ActivitySubmitOrder.instance != null) {
            ActivitySubmitOrder.instance.finish();
        }
        if (ActivityOrderDetails.instance != null) {
            ActivityOrderDetails.instance.finish();
        }
        if (ActivityCheckAllOrder.instance != null) {
            ActivityCheckAllOrder.instance.finish();
        }
        if (ActivityProDetail.instance != null) {
            ActivityProDetail.instance.finish();
        }
        if (ActivityCategoryDetail.instance != null) {
            ActivityCategoryDetail.instance.finish();
        }
        if (ActivityFillOrder.instance != null) {
            ActivityFillOrder.instance.finish();
        }
        if (ActivitySearchRecord.instance != null) {
            ActivitySearchRecord.instance.finish();
        }
        if (ActivityTradeSuccess.instance != null) {
            ActivityTradeSuccess.instance.finish();
        }
        if (ActivityMyStage.instance != null) {
            ActivityMyStage.instance.finish();
        }
        if (ActivityMyStore.instance != null) {
            ActivityMyStore.instance.finish();
        }
        if (ActivityConfirmReceipt.instance != null) {
            ActivityConfirmReceipt.instance.finish();
        }
        if (ActivityOrderDetail.instance != null) {
            ActivityOrderDetail.instance.finish();
        }
        if (ActivityProQuestion.instance != null) {
            ActivityProQuestion.instance.finish();
        }
        if (ActivityMyTiw.instance != null) {
            ActivityMyTiw.instance.finish();
        }
        if (ActivityStationMessage.instance != null) {
            ActivityStationMessage.instance.finish();
        }
       // The caller's activity is finished last, so it closes even when its class is not among the
       // ones checked above.
       activity.finish();
    }
}
