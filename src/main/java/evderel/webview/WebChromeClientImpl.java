/*
 * Forwards WebView progress, page titles and file-picker requests to one WebViewListener. For file
 * picks, the flag tells the listener which callback is filled: the Uri array one from Lollipop,
 * the single-Uri one before.
 */
package evderel.webview;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度、标题、文件选择分发到 {@link WebViewListener}
 */
public class WebChromeClientImpl extends WebChromeClient {
    private WebViewListener listener;

    public WebChromeClientImpl(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        listener.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        listener.setTitleView(title);
    }

    // android 5.0以上
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        listener.onOpenFile(true, filePathCallback, null);
        // Returning true tells the WebView the chooser is handled, so the callback has to be
        // answered later, with null to cancel.
        return true;
    }

    // android 5.0以下（隐藏接口）
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        listener.onOpenFile(false, null, uploadMsg);
    }
}
