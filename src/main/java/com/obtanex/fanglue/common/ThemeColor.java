/*
 * Two named colours, each giving its hex colour string through getHex.
 */
package com.obtanex.fanglue.common;

public enum ThemeColor {

    Blue("#037BFF"),
    Red("#FD4A2E");

    private String hex;

    private ThemeColor(String hex) {
        this.hex = hex;
    }

    public String getHex() {
        return hex;
    }


}
