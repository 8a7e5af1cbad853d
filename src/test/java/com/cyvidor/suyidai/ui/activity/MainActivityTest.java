/*
 * Checks the main screen's bottom bar: each tab shows its own fragment and checks its radio
 * button, a tap while offline only shows a toast, two back presses end the app, and a stored bar
 * image adds a raised tab that opens the activity tab. The tap helper asserts that at most one
 * fragment is visible after each tap.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainActivityTest extends AppTestCase {

    /** Taps a view of the bottom bar and returns the one tab fragment then shown. */
    private static Fragment tap(MainActivity activity, int id) {
        // Idling the looper lets the fragment transaction and click debounce finish before the
        // fragments are inspected.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // A second unhidden fragment fails the test, so the returned one is the only tab
                // shown; null means none is visible.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static boolean checked(MainActivity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void theFiveTabsSwitchTheFragmentShown() {
        MainActivity activity = launch(MainActivity.class, null);
        // Without a stored bar image the raised tab stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_protruding).getVisibility());
        assertSame(activity.hotFragment, tap(activity, R.id.bottom_bar_credit));
        assertTrue(checked(activity, R.id.bottom_bar_credit));
        assertFalse(checked(activity, R.id.bottom_bar_home));
        assertSame(activity.acFragment, tap(activity, R.id.bottom_bar_activity));
        assertSame(activity.marketFragment, tap(activity, R.id.bottom_bar_market));
        assertSame(activity.infoFragment, tap(activity, R.id.bottom_bar_info));
        assertTrue(checked(activity, R.id.bottom_bar_info));
        assertSame(activity.homeFragment, tap(activity, R.id.bottom_bar_home));
        assertTrue(checked(activity, R.id.bottom_bar_home));
        assertFalse(checked(activity, R.id.bottom_bar_info));
    }

    @Test
    public void offlineATapToastsAndTheBarStaysOnItsTab() {
        MainActivity activity = launch(MainActivity.class, null);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The tap is refused: home stays shown and checked, and the check-network message is
        // toasted.
        assertSame(activity.homeFragment, tap(activity, R.id.bottom_bar_market));
        assertEquals(activity.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertTrue(checked(activity, R.id.bottom_bar_home));
        assertFalse(checked(activity, R.id.bottom_bar_market));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launch(MainActivity.class, null);
        // The first press only toasts the exit hint and keeps the activity open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_system), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // the second press ends the process: catch its System.exit
        SecurityManager before = System.getSecurityManager();
        // The replacement manager allows every other permission, including putting the previous
        // manager back, and turns System.exit into an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The message "exit 0" shows the second press called System.exit with status 0.
            assertEquals("exit 0", assertThrows(SecurityException.class, activity::onBackPressed).getMessage());
        } finally {
            // Restored in finally so a failing assertion does not leave exit blocked for other
            // tests.
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoredBarImageShowsTheRaisedTabWhichOpensTheActivityTab() {
        prefs().edit().putString("key_bar_url", server.url() + "img/bar.png")
                .putString("key_bar_skip", "http://www.loan.example/bar.html").commit();
        MainActivity activity = launch(MainActivity.class, null);
        // With a stored bar image both the raised image and the activity tab become visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_protruding).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar_activity).getVisibility());
        assertEquals("http://www.loan.example/bar.html", prefs().getString("key_info", ""));
        assertSame(activity.acFragment, tap(activity, R.id.img_protruding));
    }
}
