/*
 * Checks the shell app's main screen, whose bottom navigation switches between a products, an
 * orders and a mine fragment. Each tap must leave exactly one fragment visible and the tapped item
 * selected. A signed-in user is stored first, and the second test recreates the screen to check
 * that restored fragments are not added again.
 */
package com.example.operationshell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.operationshell.ui.fragment.HomePageFragment;
import com.example.operationshell.ui.fragment.MinePageFragment;
import com.example.operationshell.ui.fragment.OrderPageFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

public class ShellMainActivityTest extends ShellTestCase {

    /**
     * The screen that assertTab acts on; each test sets it, and the recreation test replaces it
     * with the new instance.
     */
    private ShellMainActivity activity;

    @Test
    public void bottomTabsSwitchBetweenProductsOrdersAndMine() {
        signIn("20001");
        activity = launch(ShellMainActivity.class, null);
        assertTab(R.id.navigation_home, HomePageFragment.class);
        assertTab(R.id.navigation_dashboard, OrderPageFragment.class);
        assertTab(R.id.navigation_notifications, MinePageFragment.class);
        assertTab(R.id.navigation_home, HomePageFragment.class);
    }

    @Test
    public void aRecreatedScreenKeepsItsTabsWithoutOverlap() {
        signIn("20002");
        ActivityController<ShellMainActivity> controller = Robolectric.buildActivity(ShellMainActivity.class).setup();
        activity = controller.get();
        assertTab(R.id.navigation_dashboard, OrderPageFragment.class);
        activity = controller.recreate().get();
        // Only the home and orders tabs were opened before recreation, so two fragments means none
        // were duplicated.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTab(R.id.navigation_notifications, MinePageFragment.class);
        assertTab(R.id.navigation_home, HomePageFragment.class);
    }

    /** Taps the tab and checks that its fragment is the only one shown. */
    private void assertTab(int item, Class<?> tab) {
        activity.findViewById(item).performClick();
        // Idling lets the tab switch finish before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertEquals(tab, shown.get(0).getClass());
        assertEquals(item, ((BottomNavigationView) activity.findViewById(R.id.nav_view_acticity_shell_main)).getSelectedItemId());
    }
}
