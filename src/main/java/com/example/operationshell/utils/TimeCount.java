package com.example.operationshell.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for the SMS code button: while it runs the button is disabled and shows the seconds
 * left ("59s"); when it ends the button is enabled again with the text it had before.
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;
    private CharSequence text;

    public TimeCount(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick of a run finds the view still enabled and keeps its text for onFinish.
        if (textView.isEnabled()) {
            text = textView.getText();
            textView.setEnabled(false);
        }
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (text != null) {
            textView.setText(text);
        }
        textView.setEnabled(true);
    }
}
