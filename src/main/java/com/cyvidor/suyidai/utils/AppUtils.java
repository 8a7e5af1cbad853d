package com.cyvidor.suyidai.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * The shell's AppUtils plus a dp conversion without a Context and window dimming.
 */
public class AppUtils extends com.example.operationshell.utils.AppUtils {

    /**
     * Uses the system display density, so no Context is needed.
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the alpha of the activity's whole window: below 1 dims it, 1 restores it.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
