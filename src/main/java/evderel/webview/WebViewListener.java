package evderel.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * WebView事件：由 {@link WebViewDownloadImpl}、 {@link WebChromeClientImpl} 和 {@link WebViewClientImpl} 分发到该接口
 */
public interface WebViewListener {

    /**
     * 通知页面标题
     */
    void setTitleView(String title);

    /**
     * 通知页面加载进度
     */
    void onProgressChanged(WebView view, int newProgress);

    /**
     * 加载 url
     */
    void loadUrl(WebView view, boolean isInnerUrl, String scheme, String url);

    /**
     * 处理下载链接
     */
    void onDownload(String url);

    /**
     * 处理文件上传
     * apiVersion < 21 时 使用 uriValueCallback
     * apiVersion >= 21 时 需要使用 uriCallback
     */
    void onOpenFile(boolean aboveLollipop, ValueCallback<Uri[]> uriCallback, ValueCallback<Uri> uriValueCallback);

    interface ProgressListener {
        void onProgressChanged(WebView view, int newProgress);
    }

    interface TitleListener {
        void onLoadTitle(String title);
    }

    interface InterceptListener {
        void interceptUrl(String url);
    }
}
