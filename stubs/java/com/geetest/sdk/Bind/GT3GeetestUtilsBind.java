// Stand-in for the Geetest gt3 bind SDK's GT3GeetestUtilsBind: no captcha service and no network.
// getGeetest answers as a solved captcha would, from the challenge given to gtSetApi1Json.
package com.geetest.sdk.Bind;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtilsBind {
    private JSONObject api1Json;
    private ProgressDialog loadingDialog;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void setDebug(boolean debug) {
    }

    public void setTimeout(int timeout) {
    }

    public void setWebviewTimeout(int timeout) {
    }

    public void showLoadingDialog(Context context, String lang) {
        dismissLoading();
        loadingDialog = ProgressDialog.show(context, null, null, true);
    }

    public void setDialogTouch(boolean touch) {
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside(touch);
        }
    }

    public void gtSetApi1Json(JSONObject json) {
        api1Json = json;
    }

    /**
     * Reports the captcha as solved: geetest_challenge is the challenge from gtSetApi1Json, and
     * geetest_validate and geetest_seccode are digests of it. With no challenge it reports an error.
     */
    public void getGeetest(Activity activity, String api1, String api2, String lang, GT3GeetestBindListener listener) {
        dismissLoading();
        String challenge = api1Json == null ? "" : api1Json.optString("challenge", "");
        if (TextUtils.isEmpty(challenge)) {
            listener.gt3DialogOnError("no challenge");
            return;
        }
        listener.gt3DialogReady();
        try {
            String validate = md5(challenge);
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", md5(validate));
            listener.gt3GetDialogResult(true, result.toString());
        } catch (JSONException e) {
            listener.gt3DialogOnError(e.getMessage());
        }
    }

    public void gt3TestFinish() {
        dismissLoading();
    }

    public void gt3TestClose() {
        dismissLoading();
    }

    public void cancelAllTask() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
