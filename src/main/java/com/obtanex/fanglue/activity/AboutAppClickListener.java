/*
 * Click listener for the about-app page that, on any click, starts ActivityHelpBook, using the
 * page it was given as the launching context.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.view.View;

class AboutAppClickListener implements View.OnClickListener {

    /**
     * 当前页面
     */
    final AboutAppActivity aboutApp;

    /**
     * 构造函数
     *
     * @param aboutAppActivity 当前页面
     */
    AboutAppClickListener(AboutAppActivity aboutAppActivity) {
        aboutApp = aboutAppActivity;
    }

    @Override
    public void onClick(View view) {
        aboutApp.startActivity(new Intent(aboutApp,ActivityHelpBook.class));
    }
}
