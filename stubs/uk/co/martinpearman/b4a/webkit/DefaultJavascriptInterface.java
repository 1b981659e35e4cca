// Stand-in for the B4A WebView extras library's DefaultJavascriptInterface: the object that
// WebViewExtras.AddJavascriptInterface hands to the WebView for the page's scripts, bound to the
// activity's BA. The app's injected scripts call none of its methods.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }
}
