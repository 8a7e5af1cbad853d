/*
 * Hosts three tab pages (home, order and mine) in the fl_container view and switches between them
 * from a bottom navigation bar. initView creates one fragment per tab in a SparseArray keyed by
 * the index constants. It then swaps in any instances the fragment manager restored under their
 * class-name tags, and shows home if none was left visible. The item listener and onNewIntent both
 * go through switchFragment, which hides the current page and adds or shows the target, so each
 * page is added once and kept alive while hidden. initView must have run before either of them,
 * since both read mFragmentArray and mBottomNavigation.
 */
package com.example.operationshell;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.operationshell.base.BaseActivity;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.ui.fragment.HomePageFragment;
import com.example.operationshell.ui.fragment.MinePageFragment;
import com.example.operationshell.ui.fragment.OrderPageFragment;
import com.example.operationshell.utils.StatusBarUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ShellMainActivity extends BaseActivity {

    /**
     * Keys into mFragmentArray; the listener maps each bottom menu item id to one of these.
     */
    private static final int MAIN_HOME_FRAGMENT_INDEX = 0;

    private static final int MAIN_ORDER_FRAGMENT_INDEX = 1;

    private static final int MAIN_MINE_FRAGMENT_INDEX = 2;

    private BottomNavigationView mBottomNavigation;

    private SparseArray<Fragment> mFragmentArray;

    /**
     * The fragment last made visible; it is null until the first switchFragment call, which is why
     * that call only adds and hides nothing.
     */
    private Fragment mCurrentFragment;

    private int mCurrentIndex;


    /**
     * Returning true lets the bar mark the tapped item as selected, while an unknown id returns
     * false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                switchFragment(mFragmentArray.get(MAIN_HOME_FRAGMENT_INDEX));
                mCurrentIndex = MAIN_HOME_FRAGMENT_INDEX;
                return true;
            case R.id.navigation_dashboard:
                switchFragment(mFragmentArray.get(MAIN_ORDER_FRAGMENT_INDEX));
                mCurrentIndex = MAIN_ORDER_FRAGMENT_INDEX;
                return true;
            case R.id.navigation_notifications:
                switchFragment(mFragmentArray.get(MAIN_MINE_FRAGMENT_INDEX));
                mCurrentIndex = MAIN_MINE_FRAGMENT_INDEX;
                return true;
        }
        return false;
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent always returns to the home tab; selecting its bottom item also sets
        // mCurrentIndex through the listener.
        switchFragment(mFragmentArray.get(MAIN_HOME_FRAGMENT_INDEX));
        // The listener fired here calls switchFragment again with the home fragment, which is
        // already current by then, so that second call does nothing.
        mBottomNavigation.setSelectedItemId(R.id.navigation_home);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }

    private void switchFragment(Fragment targetFragment) {
        // hide the current fragment and add or show the target one
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // First call: there is nothing to hide, so the target is only added, and a null target
        // leaves everything untouched.
        if (mCurrentFragment == null) {
            if (targetFragment != null) {
                // Tagging with the class name is what lets initView find this fragment again after
                // the activity is recreated; commitAllowingStateLoss commits even after state was
                // saved, so such a change may be missing on restore.
                fragmentTransaction.add(R.id.fl_container, targetFragment, targetFragment.getClass().getName()).commitAllowingStateLoss();
                mCurrentFragment = targetFragment;
            }
        } else if (mCurrentFragment != targetFragment) {
            // A page is added only on its first visit; later visits show the instance already
            // added, so its view and state survive tab changes.
            if (!targetFragment.isAdded()) {
                fragmentTransaction
                        .hide(mCurrentFragment)
                        .add(R.id.fl_container, targetFragment, targetFragment.getClass().getName())
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction
                        .hide(mCurrentFragment)
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            }
            // A later call with the same target then falls through both branches and does nothing.
            mCurrentFragment = targetFragment;
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shell_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void inject(ActivityShellComponent component) {
        component.inject(this);
    }

    @Override
    protected void initView() {
        mBottomNavigation = findViewById(R.id.nav_view_acticity_shell_main);
        mBottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        mFragmentArray = new SparseArray<>();
        mFragmentArray.put(MAIN_HOME_FRAGMENT_INDEX, HomePageFragment.newInstance());
        mFragmentArray.put(MAIN_ORDER_FRAGMENT_INDEX, OrderPageFragment.newInstance());
        mFragmentArray.put(MAIN_MINE_FRAGMENT_INDEX, MinePageFragment.newInstance());
        // After a recreate the fragment manager has restored the tabs added before (tagged with
        // their class names): those are used instead, and the one left shown stays current.
        for (int i = 0; i < mFragmentArray.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(mFragmentArray.get(i).getClass().getName());
            if (restored != null) {
                mFragmentArray.put(i, restored);
                mCurrentFragment = restored.isHidden() ? mCurrentFragment : restored;
            }
        }

        // Home is shown first unless a tab was restored; mCurrentFragment is then still null, so
        // this takes the add-only path.
        if (mCurrentFragment == null) {
            switchFragment(mFragmentArray.get(MAIN_HOME_FRAGMENT_INDEX));
        }
    }
}
