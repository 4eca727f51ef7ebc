/*
 * Success callback for the follow-up request made with the new user id; onSuccess discards the
 * reply and changes no state.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.SuccessCallback;

class RegisterLastNoopSuccessCallback implements SuccessCallback {
    final RegisterLastHandler owner;

    RegisterLastNoopSuccessCallback(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
