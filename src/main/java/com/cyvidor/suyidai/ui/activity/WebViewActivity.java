/*
 * Shows a web page inside a WebViewFragment with a title bar, a loading bar and a popup menu.
 * initData reads the URL and flags from the launching intent, hosts the fragment, and records a
 * first browsing-history entry. onResume then loads the URL once. Progress callbacks hide the
 * loading bar at 100 and record a second history entry once per loaded page. Back handling goes
 * back through the web history before closing the screen, and launches started from an
 * advertisement go to MainActivity instead. Two page addresses caught by interceptUrl leave the
 * web flow, either by opening MainActivity or by returning RESULT_OK to the caller.
 */
package com.cyvidor.suyidai.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketPopupBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.adapter.PopupAdapter;
import com.cyvidor.suyidai.ui.contract.WebContract;
import com.cyvidor.suyidai.ui.presenter.WebPresenter;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import evderel.webview.WebViewFragment;
import evderel.webview.WebViewListener;

public class WebViewActivity extends BaseActivity implements WebViewListener.InterceptListener, WebViewListener.ProgressListener, WebContract.View {

    @BindView(R.id.iv_title_return)
    ImageView title_backs;
    @BindView(R.id.tv_title_text)
    TextView title_mid_tv;
    @BindView(R.id.im_title_finish)
    ImageView imFinish;
    @BindView(R.id.iv_title_right)
    ImageView imMenu;
    private WebView webView;
    private Intent intent;
    private Bundle bundle;
    /**
     * Read from the bundle; 2 makes the title listener show a fixed product-introduction title
     * instead of the page title.
     */
    private int url_on = 0;
    private WebViewFragment webViewFragment;
    private String webUrl;
    private String from; //用来判断是从外面活动启动详情页

    private PopupWindow popupWindow;

    PopupAdapter popupAdapter;
    private ListView popuLv;

    private List<MarketPopupBean> popData = new ArrayList<>();
    /**
     * When true, the right-hand menu button closes the screen instead of opening the popup.
     */
    private boolean isZmfAuth = false;

    @Inject
    WebPresenter presenter;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;
    private boolean isOther;
    /**
     * Makes sure the URL is loaded only on the first onResume, so coming back from another screen
     * does not reload the page.
     */
    private boolean isOpen;
    private  boolean isCheck = false;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The presenter is used by the history calls below and in recordBrowsingHistory, so it is
        // attached before them.
        presenter.attachView(this);
        title_backs.setVisibility(View.VISIBLE);
        intent = getIntent();
        isZmfAuth = intent.getBooleanExtra("isZmAuth",false);
        bundle = intent.getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("url");
            // A URL ending in zqxquserid gets the stored user id appended as its value; with
            // user_id 42, a URL ending "?zqxquserid" becomes "?zqxquserid=42", and with no stored
            // id it ends in "=".
            if (webUrl !=null && webUrl.endsWith("zqxquserid")){
                webUrl = webUrl +"="+ SharedUtil.getString(this,"user_id","");
            }
            url_on = bundle.getInt("url_on");
            from = getIntent().getStringExtra("from");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        // Each page title updates the title bar; with url_on 2 the fixed text always wins, and
        // otherwise a null title falls back to "速易贷".
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String title) {
                if (url_on == 2) {
                    title_mid_tv.setText("产品介绍");
                } else {
                    title_mid_tv.setText(title == null ? "速易贷" : title);
                }
            }
        });

        webViewFragment.setInterceptListener(this);
        webViewFragment.setProgressListener(this);
        fragmentTransaction.replace(R.id.web_view, webViewFragment);
        fragmentTransaction.commit();

        imFinish.setVisibility(View.VISIBLE);
        imMenu.setVisibility(View.VISIBLE);
        imMenu.setImageResource(R.mipmap.btn_more);

        // The history call with flag 0 is made only when the intent carries a positive product_id
        // and a user id is stored; the call with flag 1 comes later, from recordBrowsingHistory.
        if (getProductId() > 0 && !TextUtils.isEmpty(getStoredUserId())) {
            presenter.insertBrowsingHistory(getStoredUserId(), getProductId(), 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on webViewFragment having been created in initData; the WebView reference is
        // taken again on every resume.
        webView = webViewFragment.getWebView();
        if (!TextUtils.isEmpty(webUrl) && !isOpen) {
            webView.loadUrl(webUrl);
            isOpen = true;
        }
    }

    @Override
    protected void initView() {
        initPop();
        initMenuData();
    }

    /**
     * 右上角菜单数据
     */
    private void initMenuData(){
        MarketPopupBean popupBean = new MarketPopupBean();
        popupBean.setId(0L);
        popupBean.setScreen_name("刷新");
        MarketPopupBean popupBean1 = new MarketPopupBean();
        popupBean1.setId(1L);
        popupBean1.setScreen_name("用浏览器打开");
        popData.add(popupBean);
        popData.add(popupBean1);
        popupAdapter.notifyDataSetChanged();
    }

    /**
     * 监听器
     */
    @Override
    protected void initListener() {
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_webview;
    }

    @OnClick({R.id.iv_title_return, R.id.im_title_finish, R.id.iv_title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return://左上角返回按钮
                //判断是否从外面活动启动详情页
                if (from!=null && from.equals("advertising")){
                    toNextActivity();
                    break;
                }
                // If the web view has history it goes back one page, and only when there is none
                // does the screen close.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.im_title_finish: //左上角纯键关闭按钮
                if (from!=null && from.equals("advertising")){
                    toNextActivity();
                }else {
                    finish();
                }
                break;
            case R.id.iv_title_right: //右上角纯键 更多按钮
                // For the flag read from the isZmAuth extra, this button closes the screen and the
                // popup is never shown.
                if (isZmfAuth){
                    finish();
                    return;
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The window is dimmed to half alpha while the popup is shown, and the dismiss
                    // listener in initPop brings it back to full.
                    AppUtils.backgroundAlpha(this, 0.5f);
                    popupWindow.showAsDropDown(imMenu, 0, -15);
                }
                break;

        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    /**
     * 拦截url
     *
     * @param url
     */
    @Override
    public void interceptUrl(String url) {
        // Each loaded URL is tested with contains, so any address that embeds the catch path
        // matches, and the first match wins; an address that matches neither path does nothing
        // here.
        if (url.contains("http://mg.lender.example/app/catchurl/tobankcard.html")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
        } else if (url.contains("http://mg.lender.example/app/catchurl/toproductdetails.html")){
            // Closes the screen with RESULT_OK, which a caller that started it for a result can
            // use to know the flow reached the product details address.
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否从外面活动启动详情页
        if (keyCode == KeyEvent.KEYCODE_BACK && from!=null && from.equals("advertising")){
            toNextActivity();
            return true;
        }
        // Back first walks the web history, and the super call finishes the screen only when there
        // is nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 从外面活动启动详情页时,跳转到主页并关闭当前页
     */
    private void toNextActivity() {
        doIntent(MainActivity.class);
        finish();
    }

    /**
     * 初始化popmenu
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_listview, null);
        popupAdapter = new PopupAdapter(this, popData);
        popuLv = view.findViewById(R.id.popuLv);
        popuLv.setAdapter(popupAdapter);
        // The size is given in dp and converted to pixels; focusable plus outside-touchable lets a
        // tap outside the popup dismiss it.
        popupWindow = new PopupWindow(view, AppUtils.dip2px(150), AppUtils.dip2px(180), true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no URL from the intent, every menu item only shows a retry toast and the
                // popup stays open.
                if (TextUtils.isEmpty(webUrl)){
                    showToastMsg("请稍后再试");
                    return;
                }
                // An item with id 0 reloads the original webUrl, not whatever page the user has
                // moved to since.
                if (popData.get(position).getId() == 0) {
                    webView.loadUrl(webUrl);
                } else {
                    if (!webUrl.startsWith("file:///")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(webUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from the menu button, whether the popup was closed by an item
                // click or by a tap outside it.
                AppUtils.backgroundAlpha(WebViewActivity.this, 1.0f);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clients are removed and blank content is loaded before destroy so that no callbacks
        // reach this activity during teardown.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        isWriteRecord = true;
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 percent a history record is attempted while isWriteRecord is still true; below
        // 100 the bar is shown and set to that value.
        if (isWriteRecord && newProgress == 100) {
            recordBrowsingHistory();
        }
        if (newProgress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public String getStoredUserId() {
        return SharedUtil.getString(this, "user_id", "");
    }

    @Override
    public long getProductId() {
        return getIntent().getLongExtra("product_id", 0);
    }


    /**
     * Starts true, is cleared after the first successful flag-1 history write, and is set true
     * again in onDestroy.
     */
    private  boolean isWriteRecord = true;
    /**
     * 记录浏览记录
     */
    private void recordBrowsingHistory() {
        // Checks the same product and user conditions as initData, then writes the flag-1 record
        // and sends the "inLoan" analytics events once before clearing the flag.
        if (isWriteRecord && getProductId() > 0 && !TextUtils.isEmpty(getStoredUserId())) {
            presenter.insertBrowsingHistory(getStoredUserId(), getProductId(), 1);
            isWriteRecord = false;
            MobclickAgent.onEvent(this,"inLoan");
            StatService.onEvent(this,"inLoan", "申请");
        }
    }
}
