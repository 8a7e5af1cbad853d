/*
 * Settings screen that sets its title bar text and handles three buttons in one click handler:
 * signing out, checking for an update, and going back. The usual initialisation hooks are empty
 * apart from the title text and the layout id.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.utils.SharedUtil;

public class SettingActivity extends BaseActivity   {

    @BindView(R.id.tv_title_text)
    TextView tv_title_text;


    /**
     * 初始化view
     */
    @Override
    protected void initView() {

        tv_title_text.setText("设置");

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 设置监听器
     */
    @Override
    protected void initListener() {

    }

    /**
     * 注入器
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    /**
     * 返回contentview
     */
    @Override
    protected int setContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * One handler serves all three ids and switches on the id of the tapped view.
     */
    @OnClick({R.id.btnSinOut,R.id.iv_title_return,R.id.tvUpdate })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSinOut://退出登录
                SharedUtil.clear(this);
                // This runs after clear so that the is_first flag survives the wipe of all stored
                // values; done in the other order, the flag would be erased.
                SharedUtil.setBoolean(getApplicationContext(), "is_first", true);
                doIntent(LoginActivity.class);
                finish();
                break;
            case R.id.tvUpdate://检测更新

                // Only asks Beta.checkUpgrade for an update check; the screen stays open.
                Beta.checkUpgrade(); //检查更新
                break;
            case R.id.iv_title_return:
                finish();
                break;
        }

    }
}
