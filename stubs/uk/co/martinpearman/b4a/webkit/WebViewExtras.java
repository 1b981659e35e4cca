// Stand-in for the B4A WebView extras library, over android.webkit.WebView: the clients, the
// JavaScript interfaces, the settings, loading a page, running a script and going back.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Initialize must come first, since every other method works on the stored WebView; each Settings
 * object wraps that WebView's own WebSettings, and ExecuteJavascript discards the script's result.
 */
public class WebViewExtras {
    private WebView webView;

    public void Initialize(WebView webView) {
        this.webView = webView;
    }

    public void AddJavascriptInterface(Object javascriptInterface, String name) {
        webView.addJavascriptInterface(javascriptInterface, name);
    }

    public void SetWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void SetWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public Settings GetSettings() {
        return new Settings(webView.getSettings());
    }

    public void LoadUrl(String url) {
        webView.loadUrl(url);
    }

    public void ExecuteJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public boolean CanGoback() {
        return webView.canGoBack();
    }

    public void Back() {
        webView.goBack();
    }

    public static class Settings {
        private final WebSettings settings;

        Settings(WebSettings settings) {
            this.settings = settings;
        }

        public void SetBlockNetworkImage(boolean block) {
            settings.setBlockNetworkImage(block);
        }

        public void SetDOMStorageEnabled(boolean enabled) {
            settings.setDomStorageEnabled(enabled);
        }

        public void SetUserAgentString(String userAgent) {
            settings.setUserAgentString(userAgent);
        }

        public void SetJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
            settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
        }
    }
}
