// Stand-in for the B4A WebView extras library's DefaultWebViewClient, over android.webkit's
// WebViewClient (Android hands the request form of shouldOverrideUrlLoading on to the url form
// overridden here): it raises <event>_OverrideUrl(url) (a true answer keeps the WebView
// from loading the url), <event>_LoadResource(url) and <event>_PageFinished(url) in the given BA.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {

    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        setObject(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Object result = ba.raiseEvent(view, event + "_overrideurl", url);
                return Boolean.TRUE.equals(result);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                ba.raiseEvent(view, event + "_loadresource", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, event + "_pagefinished", url);
            }
        });
    }
}
