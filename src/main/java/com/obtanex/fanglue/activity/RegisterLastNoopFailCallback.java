/*
 * Error callback for the follow-up request sent after registration succeeds; onError ignores the
 * failure, so nothing is shown to the user.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegisterLastNoopFailCallback implements ErrorCallback {
    final RegisterLastHandler owner;

    RegisterLastNoopFailCallback(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    @Override
    public void onError(Object obj) {
    }
}
