/*
 * Drives the settings screen by tapping its views. Signing out must start the login screen, finish
 * settings and leave only the intro flag in the stored preferences. The update check must leave
 * the screen open, and the back arrow must then close it.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;

import org.junit.Test;

public class SettingActivityTest extends AppTestCase {

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second tap in the same test would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signOutClearsAllButTheIntroFlagAndOpensLogin() {
        SharedPreferences prefs = prefs();
        // Five keys are stored, so a size of 1 afterwards shows that four were removed and
        // is_first was kept.
        prefs.edit().putBoolean("is_first", true).putString("user_id", "10001").putString("token", "t")
                .putString("phone", "13800000000").putInt("show_login", 1).commit();
        SettingActivity activity = launch(SettingActivity.class, null);
        tap(activity, R.id.btnSinOut);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, prefs.getAll().size());
        assertTrue(prefs.getBoolean("is_first", false));
    }

    @Test
    public void checkUpdateKeepsTheScreenAndBackClosesIt() {
        SettingActivity activity = launch(SettingActivity.class, null);
        // Bugly is not set up here: Beta.checkUpgrade() must still return
        tap(activity, R.id.tvUpdate);
        assertFalse(activity.isFinishing());
        // The update tap left the screen open, so closing it here comes from the back arrow alone.
        tap(activity, R.id.iv_title_return);
        assertTrue(activity.isFinishing());
    }
}
