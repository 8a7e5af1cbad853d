// Stand-in for the Geetest gt3 bind SDK's GT3GeetestBindListener: the callbacks this app overrides,
// with plain default bodies.
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GT3GeetestBindListener {
    public Map<String, String> gt3UserInfo() {
        return new HashMap<>();
    }

    public void gt3CloseDialog(int num) {
    }

    public void gt3GetDialogResult(boolean status, String result) {
    }

    public void gt3FirstResult(JSONObject result) {
    }

    public void gt3DialogOnError(String error) {
    }

    public void gt3DialogSuccessResult(String result) {
    }

    public Map<String, String> gt3CaptchaApi1() {
        return null;
    }

    public Map<String, String> gt3SecondResult() {
        return null;
    }

    public void gt3DialogReady() {
    }

    public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
    }

    public boolean gt3SetIsCustom() {
        return false;
    }
}
