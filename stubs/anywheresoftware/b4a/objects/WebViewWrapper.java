// Stand-in for B4A's WebView (B4A core runtime): an android.webkit.WebView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected View createView(Context context) {
        // JavaScript stays off here, unlike B4A's WebView, which turns it on by default.
        return new WebView(context);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }
}
