/*
 * Clickable text span for the registration screen: tapping it starts the user agreement activity
 * with an explicit intent, launched from the registration activity.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class UserAgreementSpan extends ClickableSpan {
    final ActivityRegister activity;

    UserAgreementSpan(ActivityRegister activityregister) {
        this.activity = activityregister;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivityUserAgree.class);
        this.activity.startActivity(intent);
    }
}
