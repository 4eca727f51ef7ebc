/*
 * Plain help screen that shows the helpbook layout, binds the back button and sets the middle
 * title through BaseActivity helpers.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;

import com.norvavo.R;

public class ActivityHelpBook extends BaseActivity {

    private void initViews() {
        // Both helpers come from BaseActivity and need setContentView to have run first.
        bindBackButton();
        setMiddleTitle("使用帮助");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpbook);
        initViews();
    }
}
