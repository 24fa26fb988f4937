/*
 * Holds one Mobile string, set and read through its accessors; nothing checks its format.
 */
package com.belsalin.hsl.mode.javabean;

public class sendVerifyCode {


    /**
     * Mobile : string
     */

    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
