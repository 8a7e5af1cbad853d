/*
 * Opens the welcome pager on its third page and taps it. The tap must finish the screen and set
 * the is_first flag. The next screen is login, carrying a main target and an advertising source,
 * when show_login is 1, and the main screen when show_login is unset.
 */
package com.cyvidor.suyidai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;

import org.junit.Test;

public class WelcomeActivityTest extends AppTestCase {

    /** Swipes to the third page and taps it; returns the screen it opens. */
    private static Intent tapThirdPage() {
        WelcomeActivity activity = launch(WelcomeActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.welcome_vp);
        // Index 2 is the third page, counting from zero; idling lets the pager lay it out.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Child order need not match page order, so every page holding a click listener is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("is_first", false));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thirdPageTapOpensLoginWhenTheOptionsAskForIt() {
        prefs().edit().putInt("show_login", 1).commit();
        Intent next = tapThirdPage();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("KEY_TO"));
        assertEquals("advertising", next.getStringExtra("from"));
    }

    @Test
    public void thirdPageTapOpensMainOtherwise() {
        Intent next = tapThirdPage();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
