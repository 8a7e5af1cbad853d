/*
 * Shows the stored phone number and a menu of rows that open other screens. onResume reloads the
 * phone from SharedUtil each time the fragment comes back to the front. onClick, bound to seven
 * rows, routes each row id either straight to an activity or to WebViewActivity with a "url"
 * extra. initData and inject are empty.
 */
package com.cyvidor.suyidai.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseFragment;
import com.cyvidor.suyidai.net.Api;
import com.example.operationshell.ui.AboutUsActivity;
import com.cyvidor.suyidai.ui.activity.SettingActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.SharedUtil;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // When no phone is stored, the placeholder "用户名" is shown. Because this is read in
        // onResume rather than initData, a phone saved while another screen was in front appears
        // on return.
        String phone = SharedUtil.getString(getActivity(), "phone", "用户名");
        tvPhone.setText(phone);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @OnClick({R.id.tvHelp, R.id.tvSetting, R.id.tvFeedBack, R.id.tvService, R.id.tvAbout, R.id.tvUseAgreement, R.id.tvPrivacyAgreement})
    public void onClick(View view) {
        // A new bundle per click. It is filled only on the WebViewActivity paths, and
        // SettingActivity and AboutUsActivity are opened without it.
        Bundle bundle = new Bundle();
        // Only the seven ids listed in @OnClick reach this switch, and each one has its own case.
        switch (view.getId()) {
            case R.id.tvHelp:
                bundle.putString("url", "http://help.example/help/index.html");
                doIntent(WebViewActivity.class, bundle);
                break;
            case R.id.tvSetting:
                doIntent(SettingActivity.class);
                break;
            case R.id.tvFeedBack:
                // The feedback and service rows take their addresses from Api constants; the other
                // web rows use literals.
                bundle.putString("url", Api.ships);
                doIntent(WebViewActivity.class, bundle);
                break;
            case R.id.tvService:
                bundle.putString("url", Api.service);
                doIntent(WebViewActivity.class, bundle);
                break;
            case R.id.tvAbout:
                doIntent(AboutUsActivity.class);
                break;
            case R.id.tvUseAgreement:
                bundle.putString("url", "http://agreement.example/registrationAgreement/agreement.html?name=速易贷&company=示例企业");
                doIntent(WebViewActivity.class, bundle);
                break;
            case R.id.tvPrivacyAgreement:
                bundle.putString("url", "http://privacy.example/a/syd.html");
                doIntent(WebViewActivity.class, bundle);
                break;
        }
    }
}
