package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ui.ShellLoginActivity;

import org.junit.After;
import org.junit.Test;

public class AdActivityTest extends AppTestCase {

    /** Launches the launcher, waits for the ad countdown and taps the skip button. */
    private static Intent skipAd() {
        AdActivity activity = launch(AdActivity.class, null);
        TextView skip = activity.findViewById(R.id.tv_ad_skip);
        // The skip label gains its "跳过 " prefix only once the countdown is running, so clicking
        // before that would not start anything.
        waitUntil(() -> skip.getText().toString().startsWith("跳过 "));
        skip.performClick();
        return waitForStart(activity);
    }

    private static Intent tapAd() {
        AdActivity activity = launch(AdActivity.class, null);
        ImageView ad = activity.findViewById(R.id.iv_ad);
        // The ad image is clickable only in a useful way once it has loaded, so the test waits for
        // a drawable first.
        waitUntil(() -> ad.getDrawable() != null);
        ad.performClick();
        return waitForStart(activity);
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @After
    public void restoreOptions() {
        server.setOption("is_shell", 0);
        server.setOption("ad_product_id", 2);
    }

    @Test
    public void firstRunStoresTheOptionsShowsTheAdAndOpensTheIntro() {
        AdActivity activity = launch(AdActivity.class, null);
        ImageView ad = activity.findViewById(R.id.iv_ad);
        waitUntil(() -> ad.getDrawable() != null);
        // the countdown runs out by itself
        assertOpens(WelcomeActivity.class, waitForStart(activity));
        assertTrue(activity.isFinishing());
        // A count above zero shows the options were fetched; the exact number depends on earlier
        // tests sharing the server.
        assertTrue(server.count("/api/findAppOption") > 0);
        assertEquals(1, prefs().getInt("show_login", 0));
        assertEquals(1, prefs().getInt("show_geet", 0));
        assertEquals("1", App.getInstance().getPutaway());
        assertEquals("新人专享", prefs().getString("key_activity_name", ""));
        assertEquals("http://www.loan.example/bar.html", prefs().getString("key_bar_skip", ""));
        assertEquals(1L, prefs().getLong("product_id", 0));
        assertEquals(0, App.isShell);
    }

    @Test
    public void laterRunsOpenLoginWithoutAStoredUserElseMain() {
        // With "is_first" already set this is not the first run, so the intro is skipped and the
        // stored user decides the next screen.
        prefs().edit().putBoolean("is_first", true).commit();
        Intent next = skipAd();
        assertOpens(LoginActivity.class, next);
        assertEquals("main", next.getStringExtra("KEY_TO"));
        assertEquals("advertising", next.getStringExtra("from"));

        // Same launch again, now with a stored user id, which goes straight to main.
        prefs().edit().putString("user_id", "10001").commit();
        assertOpens(MainActivity.class, skipAd());
    }

    @Test
    public void shellSwitchOpensTheShellLoginOrItsMainForAStoredUser() {
        // The shell option from the server switches the app to the shell screens and is copied
        // into App.isShell; the base class resets it before each test.
        server.setOption("is_shell", 1);
        assertOpens(ShellLoginActivity.class, skipAd());
        assertEquals(1, App.isShell);

        prefs().edit().putString("user_id", "10001").commit();
        assertOpens(ShellMainActivity.class, skipAd());
    }

    @Test
    public void adTapOpensItsTargetThroughLoginWhenNoUserIsStored() {
        Intent next = tapAd();
        assertOpens(LoginActivity.class, next);
        assertEquals("details", next.getStringExtra("KEY_TO"));
        assertEquals(2L, next.getLongExtra("product_id", 0));
        assertEquals("advertising", next.getStringExtra("from"));

        prefs().edit().putString("user_id", "10001").commit();
        next = tapAd();
        assertOpens(ProductDetailsActivity.class, next);
        assertEquals(2L, next.getLongExtra("product_id", 0));

        // With no product id the ad falls back to its web link, which opens directly for a stored
        // user and through login otherwise.
        server.setOption("ad_product_id", 0);
        next = tapAd();
        assertOpens(WebViewActivity.class, next);
        assertEquals("http://www.loan.example/ad.html", next.getStringExtra("url"));
        assertEquals("advertising", next.getStringExtra("from"));

        // Removing the user sends the web target through login, which carries the url along with
        // KEY_TO "WEB".
        prefs().edit().remove("user_id").commit();
        next = tapAd();
        assertOpens(LoginActivity.class, next);
        assertEquals("WEB", next.getStringExtra("KEY_TO"));
        assertEquals("http://www.loan.example/ad.html", next.getStringExtra("url"));
    }
}
