/*
 * Page-load progress indicator for the AgentWeb library: show and hide only switch this view
 * between VISIBLE and GONE, so it takes no layout space while hidden. offerLayoutParams asks the
 * parent FrameLayout to make it fill the whole area in both width and height.
 */
package com.example.operationshell.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.just.agentweb.BaseIndicatorView;

/**
 * 类描述：页面加载
 */
public class CommonShellOpreaIndicator extends BaseIndicatorView {
    public CommonShellOpreaIndicator(Context context) {
        super(context);
    }

    public CommonShellOpreaIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonShellOpreaIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示进度条
     */
    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
