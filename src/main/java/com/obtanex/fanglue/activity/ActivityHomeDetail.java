/*
 * Screen that only sets the home detail layout, with no views wired and no data loaded.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;

import com.norvavo.R;

public class ActivityHomeDetail extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);

    }
}
