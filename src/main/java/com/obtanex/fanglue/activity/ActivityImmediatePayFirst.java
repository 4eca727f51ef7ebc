/*
 * Screen that only requests a window with no title bar and sets the immediate-payment layout, with
 * nothing wired to it.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.view.Window;

import com.norvavo.R;

public class ActivityImmediatePayFirst extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_payment);
    }
}
