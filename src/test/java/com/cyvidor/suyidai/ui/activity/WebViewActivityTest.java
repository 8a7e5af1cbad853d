/*
 * Launches the web screen with a page URL, product id 2 and an optional source in its extras, then
 * drives Robolectric's web view shadow, calling its client callbacks by hand. The tests cover the
 * user id appended at a URL marker, visit records counted by the server, the title and loading
 * bar, the two-item menu, back through page history, and the return to the main screen for pages
 * opened from an ad.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebViewActivityTest extends AppTestCase {

    private static final String PAGE = "http://www.loan.example/product/2.html";
    private static final String RECORDS = "product/insertBrowsingHistory";

    @Test
    public void opensTheProductPageAndRecordsTheVisit() {
        prefs().edit().putString("user_id", "10001").commit();
        // The count is taken as a baseline, so only visits made by this test are compared.
        int before = server.count(RECORDS);
        WebViewActivity activity = open(PAGE + "?zqxquserid", null);
        WebView web = webView(activity);
        // The URL ends in the bare marker, and the screen appends '=' and the stored user id, so
        // ...?zqxquserid becomes ...?zqxquserid=10001.
        assertEquals(PAGE + "?zqxquserid=10001", shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> server.count(RECORDS) == before + 1);

        // the page's title and progress reach the title bar and the loading bar
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ProgressBar bar = activity.findViewById(R.id.pb_loading);
        // Progress 40 of 100 shows the bar holding that value; reaching 100 below hides it again.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onReceivedTitle(web, "闪借宝");
        assertEquals("闪借宝", ((TextView) activity.findViewById(R.id.tv_title_text)).getText().toString());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // Reaching 100 is followed by a second visit record, so the count ends two above the
        // baseline.
        waitUntil(() -> server.count(RECORDS) == before + 2);
    }

    @Test
    public void menuRefreshesTheFirstPageOrOpensItInTheBrowser() {
        WebViewActivity activity = open(PAGE, null);
        WebView web = webView(activity);
        // Following a link moves the view off the first page, so the refresh item can be seen
        // loading the first page rather than the current one.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.loan.example/other.html");

        ListView menu = openMenu(activity);
        assertEquals(2, menu.getCount());
        menu.performItemClick(null, 0, 0);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // The menu is opened afresh for item 1, which hands the first page to another app through
        // an ACTION_VIEW intent.
        openMenu(activity).performItemClick(null, 1, 1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(PAGE), browser.getData());
    }

    @Test
    public void backWalksThePageHistoryBeforeClosing() {
        WebViewActivity activity = open(PAGE, null);
        WebView web = webView(activity);
        ShadowWebView engine = shadowOf(web);
        // Both the first page and the followed link are pushed into the shadow's history, so
        // exactly one back step is possible before the screen closes.
        engine.pushEntryToHistory(PAGE);
        engine.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.loan.example/other.html");
        engine.pushEntryToHistory(engine.getLastLoadedUrl());

        pressBack(activity);
        assertEquals(PAGE, web.getUrl());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAPageOpenedFromAnAdGoesToMain() {
        WebViewActivity activity = open(PAGE, "advertising");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static WebViewActivity open(String url, String from) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putLong("product_id", 2);
        extras.putString("from", from);
        return launch(WebViewActivity.class, extras);
    }

    private static WebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static ListView openMenu(WebViewActivity activity) {
        activity.findViewById(R.id.iv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The menu list lives in the popup's own content view, not in the activity's layout, so it
        // is looked up there.
        return popup.getContentView().findViewById(R.id.popuLv);
    }

    private static void pressBack(WebViewActivity activity) {
        // Both halves of the key press are sent, as a physical back press would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
