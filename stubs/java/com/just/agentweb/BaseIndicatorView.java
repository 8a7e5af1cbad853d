// Stand-in for AgentWeb's BaseIndicatorView: the base of a page-load indicator; only the members this app uses.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    /**
     * Layout parameters for adding this indicator over the page.
     */
    public abstract FrameLayout.LayoutParams offerLayoutParams();
}
