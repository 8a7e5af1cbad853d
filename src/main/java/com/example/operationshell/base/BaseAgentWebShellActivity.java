/*
 * Base for screens that show one web page: initData puts a WebView into the subclass's container,
 * shows a CommonShellOpreaIndicator over it while a page loads, and opens getUrl().
 */
package com.example.operationshell.base;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public abstract class BaseAgentWebShellActivity extends BaseActivity {
    private WebView mWebView;

    protected abstract ViewGroup getAgentWebParent();

    protected abstract String getUrl();

    @Override
    protected void initData() {
        FrameLayout webFrame = new FrameLayout(this);
        mWebView = new WebView(this);
        webFrame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The indicator is an empty frame, so it gets a spinner to show while a page loads.
        final CommonShellOpreaIndicator indicator = new CommonShellOpreaIndicator(this);
        indicator.addView(new ProgressBar(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        indicator.hide();
        webFrame.addView(indicator, indicator.offerLayoutParams());
        getAgentWebParent().addView(webFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                indicator.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                indicator.hide();
            }
        });
        mWebView.loadUrl(getUrl());
    }
}
