/*
 * A title-less dialog on a transparent window that shows one image loaded with Glide, plus cancel
 * and OK buttons whose click actions the caller sets. The layout is inflated in the constructor,
 * so the setters can be called before or after show.
 */
package com.cyvidor.suyidai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvidor.suyidai.R;

/**
 * The home screen's activity pop-up: one image with a cancel and an OK button, whose actions the
 * caller sets.
 */
public class HomeDialog extends Dialog {

    private final ImageView imageView;

    public HomeDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home);
        // The transparent background hides the default dialog frame, so only the layout's own
        // shapes show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageView = findViewById(R.id.iv_home_dialog);
    }

    public void setImages(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void setCancelButton(View.OnClickListener listener) {
        findViewById(R.id.tv_home_dialog_cancel).setOnClickListener(listener);
    }

    public void setOkButton(View.OnClickListener listener) {
        findViewById(R.id.tv_home_dialog_ok).setOnClickListener(listener);
    }
}
