package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class RegisterLastNoopErrorCallback implements ErrorCallback {
    final RegisterLastHandler owner;

    RegisterLastNoopErrorCallback(RegisterLastHandler registerlasthandler) {
        this.owner = registerlasthandler;
    }

    @Override
    public void onError(Object obj) {
    }
}
