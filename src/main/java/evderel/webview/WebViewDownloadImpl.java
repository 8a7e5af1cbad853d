/*
 * Passes each download the WebView starts to the listener by URL alone; the user agent, content
 * disposition, MIME type and length are dropped.
 */
package evderel.webview;

import android.webkit.DownloadListener;

/**
 * 下载链接交给 {@link WebViewListener#onDownload} 处理
 */
public class WebViewDownloadImpl implements DownloadListener {
    private WebViewListener listener;

    public WebViewDownloadImpl(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        listener.onDownload(url);
    }
}
