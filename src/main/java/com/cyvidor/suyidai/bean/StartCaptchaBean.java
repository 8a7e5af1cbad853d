/*
 * Holds four values, an int success and three strings, readable through getters only; no method in
 * the class sets them.
 */
package com.cyvidor.suyidai.bean;

public class StartCaptchaBean {

    private int success;
    private String gt;
    private String challenge;
    private String sessionid;

    public int getSuccess() {
        return success;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }


    public String getSessionid() {
        return sessionid;
    }

}
