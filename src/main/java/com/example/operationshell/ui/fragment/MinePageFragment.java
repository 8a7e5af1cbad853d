/*
 * Profile tab that shows the stored phone number and handles three tappable rows. Help center
 * opens a fixed page in WebViewShellOpreationActivity, while about-us and feedback start their
 * activities through BaseFragment.doIntent. All wiring happens in the view-taking initView.
 * initData and inject are empty, so this tab has no presenter and loads no data.
 */
package com.example.operationshell.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.operationshell.R;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.ui.AboutUsActivity;
import com.example.operationshell.ui.UserFeedbackActivity;
import com.example.operationshell.ui.WebViewShellOpreationActivity;
import com.example.operationshell.utils.SharedUtil;

public class MinePageFragment extends BaseFragment implements View.OnClickListener{

    private TextView tvHelpCenter;
    private TextView tvAboutUs;
    private TextView tvPhone;
    private TextView tvFeedback;
    public static MinePageFragment newInstance() {
        Bundle args = new Bundle();
        MinePageFragment fragment = new MinePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }
    @Override
    protected void initView(View view) {
        tvHelpCenter = view.findViewById(R.id.tv_help_center_fragment_mine_page);
        tvAboutUs = view.findViewById(R.id.tv_about_us_fragment_mine_page);
        tvPhone = view.findViewById(R.id.tv_phone_num_fragment_mine_page);
        tvFeedback = view.findViewById(R.id.tv_user_feedback_fragment_mine_page);
        tvHelpCenter.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        // The phone number is read once when the view is built, so a value saved later shows only
        // after the view is recreated. An unset key shows empty text.
        tvPhone.setText(SharedUtil.getString(getContext(),"phone",""));
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shell_mine_page,container,false);
    }

    @Override
    public void inject(ActivityShellComponent component) {

    }
    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // tvPhone has no click listener, so only the three registered rows reach this method. Any
        // other id falls through with no action.
        if (v.getId() == R.id.tv_help_center_fragment_mine_page) {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // host.
            WebViewShellOpreationActivity.openUrl(requireContext(),"http://helpdesk.example/a/help.html","帮助中心");
        } else if(v.getId() == R.id.tv_about_us_fragment_mine_page) {
            doIntent(AboutUsActivity.class);
        } else if (v.getId() == R.id.tv_user_feedback_fragment_mine_page) {
            doIntent(UserFeedbackActivity.class);
        }
    }
}
