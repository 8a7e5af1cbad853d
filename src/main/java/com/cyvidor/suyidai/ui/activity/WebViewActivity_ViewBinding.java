/*
 * Binds the views of a web-page screen to fields of WebViewActivity and routes clicks on its three
 * title-bar images to the activity's onClick. The constructor looks up each view by id in the
 * given root, casts it, stores it on the target and keeps the clickable ones in its own fields.
 * unbind must then be called once, to null the target's view fields and detach those listeners so
 * the views stop referring back to the activity.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view; the same holds for the
     * two fields below.
     */
    private View view7f0900f2;
    private View view7f0900f4;
    private View view7f0900dc;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // With no root given, the whole window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each required-view lookup throws if its id is absent from the layout, so a layout edit
        // that drops one of these ids fails here at bind time rather than later.
        target.title_mid_tv = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'title_mid_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'title_backs' and method 'onClick'");
        target.title_backs = Utils.castView(view, R.id.iv_title_return, "field 'title_backs'", ImageView.class);
        view7f0900f2 = view;
        // The debouncing listener ignores a click that arrives right after another, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'imMenu' and method 'onClick'");
        target.imMenu = Utils.castView(view, R.id.iv_title_right, "field 'imMenu'", ImageView.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_finish, "field 'imFinish' and method 'onClick'");
        target.imFinish = Utils.castView(view, R.id.im_title_finish, "field 'imFinish'", ImageView.class);
        view7f0900dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind call lands here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_mid_tv = null;
        target.title_backs = null;
        target.imMenu = null;
        target.imFinish = null;
        target.progressBar = null;

        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
    }
}
