/*
 * Builds and applies a WebView configuration. SetUp collects the listener, geolocation database
 * path, cache mode and start URL, and build() copies them into a WebViewSetup. The constructor
 * wraps the single listener in client, chrome-client and download adapters; setupWebView then
 * attaches all three, applies the settings and loads initUrl.
 */
package evderel.webview;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSetup {

    private WebViewClientImpl webViewClient;
    private WebChromeClientImpl webChromeClient;
    private WebViewDownloadImpl webViewDownload;
    private String locationDbPath;
    private int cacheMode;
    private String initUrl;

    private WebViewSetup(SetUp setUp) {
        // All three adapters receive the same listener, so navigation, page chrome events and
        // downloads all reach one object.
        this.webViewClient = new WebViewClientImpl(setUp.webViewListener);
        this.webChromeClient = new WebChromeClientImpl(setUp.webViewListener);
        this.webViewDownload = new WebViewDownloadImpl(setUp.webViewListener);
        this.locationDbPath = setUp.locationDbPath;
        this.cacheMode = setUp.cacheMode;
        this.initUrl = setUp.initUrl;
    }

    public static SetUp builder() {
        return new SetUp();
    }

    /**
     * 安装WebView默认配置
     */
    public void setupWebView(WebView webView) {
        //设置WebViewClient处理url请求
        webView.setWebViewClient(webViewClient);
        //设置WebChromeClient处理页面加载过程
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(webViewDownload);
        this.settingWebView(webView);
        // Settings are applied before this load, so the first page already runs with JavaScript,
        // DOM storage and the chosen cache mode.
        webView.loadUrl(initUrl);
    }

    private void settingWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //开启Html5的地理位置服务
        webSettings.setGeolocationEnabled(true);
        // The geolocation database is kept at this path; the fragment passes an app-private
        // directory.
        webSettings.setGeolocationDatabasePath(locationDbPath);
        // 开启DOM storage
        webSettings.setDomStorageEnabled(true);
        //WebView可以加载JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 强制使用所设置的缓存模式
        webSettings.setCacheMode(this.cacheMode);
        // 支持初始焦点
        webSettings.setNeedInitialFocus(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // SINGLE_COLUMN lays content out in one column as wide as the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //正常的字体大小应该用100这个值
        webSettings.setTextZoom(100);
        //支持viewport布局
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //允许访问Content Provider
        webSettings.setAllowContentAccess(true);
        // 允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 禁止file协议下的js访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁止file协议下的js访问任意来源的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.requestFocusFromTouch();
        // api >= 21，允许https页面加载http图片、媒体等被动混合内容，阻止http脚本等主动混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Fluent builder in which each setter returns this. Fields left unset stay null or 0 and are
     * passed on as they are.
     */
    public static class SetUp {
        private String initUrl;
        private String locationDbPath;
        private WebViewListener webViewListener;
        private int cacheMode;

        private SetUp() {
        }

        public SetUp setWebViewListener(WebViewListener webViewListener) {
            this.webViewListener = webViewListener;
            return this;
        }

        public SetUp setLocationDbPath(String path) {
            this.locationDbPath = path;
            return this;
        }

        public SetUp setCacheMode(int mode) {
            this.cacheMode = mode;
            return this;
        }

        public SetUp setInitUrl(String url) {
            this.initUrl = url;
            return this;
        }

        /**
         * Values are copied into the new WebViewSetup, so later builder changes do not affect one
         * already built; each build also creates a fresh set of adapters.
         */
        public WebViewSetup build() {
            return new WebViewSetup(this);
        }
    }

}
