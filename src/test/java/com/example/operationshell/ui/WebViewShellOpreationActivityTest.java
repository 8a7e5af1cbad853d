/*
 * Checks the shell web page screen. The title comes from the extras and the WebView loads the
 * given address. A loading indicator follows the page callbacks, and the back arrow closes the
 * screen. The WebView and the indicator are found by type under the container with a depth-first
 * search.
 */
package com.example.operationshell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.operationshell.R;
import com.example.operationshell.ShellTestCase;
import com.example.operationshell.base.CommonShellOpreaIndicator;

import org.junit.Test;

public class WebViewShellOpreationActivityTest extends ShellTestCase {

    private static final String URL = "http://helpdesk.example/a/help.html";

    /** The first view of the class under root, depth first. */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        // The loop condition re-tests instanceof, so a leaf that is not a ViewGroup ends at once;
        // a null result from one child lets the next sibling be tried.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheTitledPageWithTheIndicatorWhileItLoadsAndBackCloses() {
        Bundle extras = new Bundle();
        extras.putString(WebViewShellOpreationActivity.WEB_URL, URL);
        extras.putString(WebViewShellOpreationActivity.WEB_TITLE, "帮助中心");
        WebViewShellOpreationActivity activity = launch(WebViewShellOpreationActivity.class, extras);
        assertText("帮助中心", activity.getWindow().getDecorView(), R.id.tv_title_text_shell);

        ViewGroup container = activity.findViewById(R.id.hybrid_web_view_container_shell);
        WebView web = find(container, WebView.class);
        CommonShellOpreaIndicator indicator = find(container, CommonShellOpreaIndicator.class);
        // Robolectric's WebView only records what it was asked to load, so the test calls the
        // client's page callbacks itself.
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, URL, null);
        // The indicator is visible between onPageStarted and onPageFinished and gone afterwards.
        assertEquals(View.VISIBLE, indicator.getVisibility());
        client.onPageFinished(web, URL);
        assertEquals(View.GONE, indicator.getVisibility());

        activity.findViewById(R.id.iv_title_return_shell).performClick();
        assertTrue(activity.isFinishing());
    }
}
