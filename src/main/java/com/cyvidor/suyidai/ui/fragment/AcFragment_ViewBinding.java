/*
 * ButterKnife binder for AcFragment. The constructor finds the title text and back-icon views in
 * the inflated layout by id and writes them into the fragment's fields; unbind sets those fields
 * back to null.
 */
package com.cyvidor.suyidai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class AcFragment_ViewBinding implements Unbinder {
    private AcFragment target;

    public AcFragment_ViewBinding(AcFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
        target.imBack = Utils.findRequiredViewAsType(source, R.id.iv_title_return, "field 'imBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        AcFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imBack = null;
    }
}
