/*
 * Adds nothing to FileProvider; all of its behavior is inherited.
 */
package evderel.webview;

import androidx.core.content.FileProvider;

public class WebViewProvider extends FileProvider {
}
