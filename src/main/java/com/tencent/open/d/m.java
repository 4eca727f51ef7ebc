/*
 * A thread that passes the owner's c, a fixed address, "GET" and the bundle to e.a, converts the
 * result's a field with t.d, and hands that JSONObject with the owner to l.a.
 */
package com.tencent.open.d;

import android.os.Bundle;

import org.json.JSONObject;

class m extends Thread {
    final l b;
    final Bundle a;

    m(l owner, Bundle bundle) {
        this.b = owner;
        this.a = bundle;
    }

    @Override
    public void run() {
        try {
            JSONObject config = t.d(e.a(this.b.c, "http://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", "GET", this.a).a);
            l.a(this.b, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set after success and after a printed exception alike.
        this.b.g = 0;
    }
}
