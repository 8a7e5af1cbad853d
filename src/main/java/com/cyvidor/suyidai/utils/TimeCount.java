package com.cyvidor.suyidai.utils;

import android.app.Activity;
import android.widget.TextView;

/**
 * The shell's SMS code countdown under this package's name.
 */
public class TimeCount extends com.example.operationshell.utils.TimeCount {

    public TimeCount(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(activity, textView, millisInFuture, countDownInterval);
    }
}
