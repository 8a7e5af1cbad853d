/*
 * Shows a web page inside the BaseAgentWebShellActivity frame. Callers launch it through openUrl,
 * which puts the URL and title into Intent extras under WEB_URL and WEB_TITLE. initView reads them
 * back into mUrl and mTitle and wires the back arrow. getUrl hands mUrl to the base class, and
 * getAgentWebParent applies the white, light-mode status bar and returns the container for the web
 * view. The base class decides when these hooks are called, and getUrl returns null until initView
 * has stored the extra.
 */
package com.example.operationshell.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.operationshell.R;
import com.example.operationshell.base.BaseAgentWebShellActivity;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.utils.StatusBarUtil;

public class WebViewShellOpreationActivity extends BaseAgentWebShellActivity {
    LinearLayout mWebParent;
    private String mUrl;
    private String mTitle;
    private ImageView mBackImage;
    private TextView mTitleText;
    /**
     * These extra keys are shared by openUrl and initView, so a caller that builds its own Intent
     * must use the same keys.
     */
    public static final  String WEB_URL = "web_url";
    public static final  String WEB_TITLE = "web_title";
    @Override
    protected ViewGroup getAgentWebParent() {
        setStatusBar();
        mWebParent = findViewById(R.id.hybrid_web_view_container_shell);
        return mWebParent;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_webview_shell_layout;
    }

    @Override
    protected String getUrl() {
        return mUrl;
    }

    @Override
    protected void initView() {
        mUrl = getIntent().getStringExtra(WEB_URL);
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mBackImage = findViewById(R.id.iv_title_return_shell);
        mBackImage.setOnClickListener(view -> finish());
        mTitleText = findViewById(R.id.tv_title_text_shell);
        // An empty or missing title leaves the title view with whatever text the layout gives it.
        if(!TextUtils.isEmpty(mTitle)) {
            mTitleText.setText(mTitle);
        }
    }

    /**
     * url and title may be null. initView then keeps mUrl null and skips setting the title.
     */
    public static void openUrl(Context context,String url,String title) {
        Intent intent = new Intent(context,WebViewShellOpreationActivity.class);
        intent.putExtra(WEB_URL,url);
        intent.putExtra(WEB_TITLE,title);
        context.startActivity(intent);
    }
    @Override
    public void inject(ActivityShellComponent component) {
        component.inject(this);
    }
}
