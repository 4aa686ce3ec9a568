package webbridge;

import android.content.Context;
import android.webkit.WebView;

/** Stands in for the ads SDK's WebView that runs bridge JavaScript. */
public class JsWebView extends WebView {
    public JsWebView(Context context) {
        super(context);
    }
}
