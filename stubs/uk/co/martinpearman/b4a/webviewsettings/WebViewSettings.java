// Stand-in for the B4A WebViewSettings library, over android.webkit.WebSettings: the settings
// that the app sets on its WebView.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {

    public static void setDatabaseEnabled(WebView webView, boolean enabled) {
        webView.getSettings().setDatabaseEnabled(enabled);
    }

    public static void setDatabasePath(WebView webView, String path) {
        webView.getSettings().setDatabasePath(path);
    }

    public static void setJavaScriptCanOpenWindowsAutomatically(WebView webView, boolean enabled) {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(enabled);
    }
}
