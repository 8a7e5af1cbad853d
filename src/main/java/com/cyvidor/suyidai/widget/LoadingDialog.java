package com.cyvidor.suyidai.widget;

import android.content.Context;

/**
 * The shell's loading spinner dialog under this package's name.
 */
public class LoadingDialog extends com.example.operationshell.weight.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
