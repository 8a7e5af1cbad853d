/*
 * Takes over every link the WebView would follow and passes it to the listener with its scheme and
 * whether it is http or https, leaving the listener to load it or hand it elsewhere.
 */
package evderel.webview;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * url请求交给 {@link WebViewListener#loadUrl} 处理：http/https为内部链接
 */
public class WebViewClientImpl extends WebViewClient {
    private WebViewListener listener;

    public WebViewClientImpl(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        boolean isInnerUrl = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        listener.loadUrl(view, isInnerUrl, scheme, url);
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
