/*
 * Serializable holder of a captcha start result: an int success value and the challenge, gt and
 * sessionid strings, exposed through getters only.
 */
package com.example.operationshell.bean;

import java.io.Serializable;

public class StartCaptchaBean implements Serializable {

    private int success;
    private String challenge;
    private String gt;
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
