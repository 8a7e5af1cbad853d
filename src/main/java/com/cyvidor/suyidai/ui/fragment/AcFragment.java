/*
 * Shows a web page inside a child WebViewFragment. initData puts that child into R.id.web_views
 * and copies its page titles into the title bar, and onResume takes the WebView from the child.
 * Each time the fragment becomes visible, onVisible loads the URL stored under "key_info",
 * sometimes with the stored user id added. Tapped links do not navigate in place; each one opens
 * WebViewActivity. onVisible needs mWebView to have been set by onResume before it loads anything.
 * onDestroy blanks the WebView and drops the reference.
 */
package com.cyvidor.suyidai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseFragment;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.SharedUtil;

import evderel.webview.WebViewFragment;
import evderel.webview.WebViewListener;

/**
 * description:信息
 */

public class AcFragment extends BaseFragment {

    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.iv_title_return)
    ImageView imBack;
    WebView mWebView;
    private boolean isCook = false;
    private WebViewFragment webViewFragment;
    /**
     * This default is replaced on every onVisible by the value stored under "key_info"; if that
     * value is empty, nothing is loaded.
     */
    String webUrl = "http://articles.example/article/list.html?pageNumber=1&pageSize=10";

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        webUrl = SharedUtil.getString(getActivity(), "key_info", "");
        if (!TextUtils.isEmpty(webUrl)) {
            // When the stored URL ends with the suffix tested here, "=" and the stored user id are
            // appended to give that parameter a value; an empty stored id leaves a trailing "=".
            if (webUrl.endsWith("zqxquserid")){
                webUrl = webUrl + "=" + SharedUtil.getString(getActivity(), "user_id", "");
            }

            mWebView.loadUrl(webUrl);
            // A fresh redirecting client is installed on every visible pass, right after the load
            // request.
            setWebViewClient();
            isCook = true;
        }
    }

    //调整页面跳转
    private void setWebViewClient() {
        // Returning true cancels the WebView's own navigation, so this page never changes; every
        // clicked URL goes to WebViewActivity in the "url" extra.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在应用内的 WebViewActivity 打开链接
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);

                intent.putExtras(bundle);

                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        imBack.setVisibility(View.GONE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child is created and assigned in one expression, so webViewFragment is set before
        // the title listener is attached. commit() only schedules the change, so the child's
        // WebView exists later, when onResume reads it.
        transaction.replace(R.id.web_views, webViewFragment = WebViewFragment.newInstance());
        transaction.commit();
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String title) {
                // A null page title falls back to the fixed default text.
                tvTitle.setText(title == null ? "贷款咨询" : title);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is fetched again whenever the child fragment holds a new one (view recreated),
        // and kept until onDestroy clears it.
        if (mWebView != webViewFragment.getWebView()) {
            mWebView = webViewFragment.getWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // Loading an empty document and then clearing history leaves no page and no back stack
            // before the reference is dropped.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView = null;
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }
}
