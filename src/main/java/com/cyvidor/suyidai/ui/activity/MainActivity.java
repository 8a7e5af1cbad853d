/*
 * Main screen with a bottom bar that switches among five tab fragments held in one container,
 * layFrame. Tabs are hidden and shown rather than replaced, so each keeps its state. fragments
 * holds them in bar order (home, hot, ac, market, info) and currentTabIndex tracks the visible
 * one. onClick maps a bar click to an index, and in2Fragment sets the bar checks through checkBar
 * before switching with showFragment. A middle activity tab appears only when a bar image URL is
 * stored. Back must be pressed twice within 2000 to leave, and that ends the process.
 */
package com.cyvidor.suyidai.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.fragment.AcFragment;
import com.cyvidor.suyidai.ui.fragment.HomeFragment;
import com.cyvidor.suyidai.ui.fragment.HotFragment;
import com.cyvidor.suyidai.ui.fragment.MarketFragment;
import com.cyvidor.suyidai.ui.fragment.MyFragment;
import com.cyvidor.suyidai.utils.NetUtils;
import com.cyvidor.suyidai.utils.SharedUtil;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bottom_radioGroup)
    LinearLayout radioGroup;
    @BindView(R.id.bottom_bar_home)
    RadioButton homeBar;
    @BindView(R.id.bottom_bar_credit)
    RadioButton creditBar;
    @BindView(R.id.bottom_bar_market)
    RadioButton marketBar;
    @BindView(R.id.bottom_bar_info)
    RadioButton infoBar;
    @BindView(R.id.bottom_bar_activity)
    RadioButton activityBar;
    @BindView(R.id.img_protruding)
    ImageView imActivity;

    /**
     * Fresh instances made with the activity; after a recreate, initFragment puts the restored
     * ones into fragments instead.
     */
    HomeFragment homeFragment = new HomeFragment();
    HotFragment hotFragment = new HotFragment();
    MarketFragment marketFragment = new MarketFragment();
    AcFragment acFragment = new AcFragment();
    MyFragment infoFragment = new MyFragment();

    private Fragment[] fragments;
    private boolean isLogin;
    private int index = 0;
    private int currentTabIndex;
    /**
     * Time of the last back press that showed the exit toast; with 0, the first press always just
     * shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void initView() {
        activityBar.setVisibility(View.GONE);
        imActivity.setVisibility(View.GONE);
        initFragment();
        showActivityBar();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFragment() {
        homeBar.setChecked(true);
        fragments = new Fragment[]{homeFragment, hotFragment, acFragment, marketFragment, infoFragment};
        // After a recreate the five tabs restored in this order are used again and the one left
        // shown stays current (the bar restores its own check), so no new tabs are laid over them.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // The index match relies on the five tabs having been added in one transaction, in the
        // same order as the array.
        if (restored.size() == fragments.length) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = restored.get(i);
                // Example: if only the fourth restored tab is not hidden, currentTabIndex ends as
                // 3. If all are hidden, it keeps its earlier value.
                currentTabIndex = fragments[i].isHidden() ? currentTabIndex : i;
            }
            return;
        }

        // First start: all five are added in array order, hidden, and only home is shown, all in
        // one commit. This matches currentTabIndex 0 and the home check set above.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layFrame, homeFragment)
                .add(R.id.layFrame, hotFragment)
                .add(R.id.layFrame, acFragment)
                .add(R.id.layFrame, marketFragment)
                .add(R.id.layFrame, infoFragment)
                .hide(homeFragment)
                .hide(hotFragment)
                .hide(acFragment)
                .hide(marketFragment)
                .hide(infoFragment)
                .show(homeFragment)
                .commit();
    }

    @OnClick({R.id.bottom_bar_home, R.id.bottom_bar_credit, R.id.bottom_bar_activity, R.id.bottom_bar_market, R.id.bottom_bar_info, R.id.img_protruding})
    public void onClick(View view) {
        // Offline clicks are refused; checkBar restores the current tab's check because the tapped
        // button has already checked itself.
        if (!NetUtils.isConnected(this)) {
            showToastMsg(getString(R.string.check_net));
            checkBar(currentTabIndex);
            return;
        }
        switch (view.getId()) {
            case R.id.bottom_bar_home:
                index = 0;
                break;
            case R.id.bottom_bar_credit:
                index = 1;
                break;
            case R.id.bottom_bar_activity:
                index = 2;
                break;
            // The raised image and the activity tab open the same tab, index 2. An id not listed
            // here leaves index at its previous value.
            case R.id.img_protruding:
                index = 2;
                break;
            case R.id.bottom_bar_market:
                index = 3;
                break;
            case R.id.bottom_bar_info:
                index = 4;
                break;
        }

        in2Fragment(index);
    }

    private void showFragment(int index) {
        // Nothing changes when the tab is already shown, but the index update below still runs.
        if (currentTabIndex != index) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //隐藏当前的Fragment
            fragmentTransaction.hide(fragments[currentTabIndex]);
            //判断所需要显示的Fragment是否添加
            if (!fragments[index].isAdded()) {
                //如果没有添加，则添加
                fragmentTransaction.add(R.id.layFrame, fragments[index]);
            }
            //显示需要显示的Fragment
            fragmentTransaction.show(fragments[index])
                    .commit();
        }
        currentTabIndex = index;
    }

    /**
     * 切换Fragment
     */
    public void in2Fragment(int position) {
        checkBar(position);
        showFragment(position);
    }

    /**
     * 切换导航栏选中状态
     */
    private void checkBar(int position) {
        switch (position) {
            case 0:
                homeBar.setChecked(true);
                creditBar.setChecked(false);
                marketBar.setChecked(false);
                infoBar.setChecked(false);
                break;
            case 1:
                creditBar.setChecked(true);
                homeBar.setChecked(false);
                marketBar.setChecked(false);
                infoBar.setChecked(false);
                break;
            case 2:

                creditBar.setChecked(false);
                homeBar.setChecked(false);
                marketBar.setChecked(false);
                infoBar.setChecked(false);
                break;
            case 3:
                marketBar.setChecked(true);
                homeBar.setChecked(false);
                creditBar.setChecked(false);
                infoBar.setChecked(false);
                break;
            case 4:
                infoBar.setChecked(true);
                homeBar.setChecked(false);
                creditBar.setChecked(false);
                marketBar.setChecked(false);
                break;
        }

    }

    public void onClick() {
        // Opens LoginActivity through doIntent.
        doIntent(LoginActivity.class);
    }


    @Override
    public void onBackPressed() {
        // Example: a first press at time t differs by more than 2000, so the toast shows and
        // exitTime becomes t. A second press at t + 1500 falls inside the window, so it runs the
        // default back handling and System.exit(0) ends the whole process. A second press at t +
        // 2500 instead shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, R.string.exit_system, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // key_info is emptied when this screen is destroyed, as in the empty-URL branch of
        // showActivityBar.
        SharedUtil.setString(this, "key_info", "");
    }

    /**
     * @desc 如果底部第二个显示活动，则显示活动
     */
    private void showActivityBar() {
        // key_bar_url decides the middle tab. A non-empty value shows the tab and the raised
        // image, loads the URL into the image with Glide and copies key_bar_skip to key_info. An
        // empty value hides both and empties key_info.
        String barUrl = SharedUtil.getString(mContext, "key_bar_url", "");
        String barSkip = SharedUtil.getString(mContext, "key_bar_skip", "");
        if (!TextUtils.isEmpty(barUrl)) {
            activityBar.setVisibility(View.VISIBLE);
            imActivity.setVisibility(View.VISIBLE);
            Glide.with(this).load(barUrl).into(imActivity);
            SharedUtil.setString(this, "key_info", barSkip);
        } else {
            activityBar.setVisibility(View.GONE);
            imActivity.setVisibility(View.GONE);
            SharedUtil.setString(this, "key_info", "");
        }
    }
}
