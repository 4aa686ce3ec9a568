package app.media;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

import ads.UrlSigner;
import app.ads.internal.b5;
import search.SearchParams;

/**
 * Stands in for the ads SDK's search-ad overlay: the web view it loads, the request parameters and
 * URL prefix of its page, the pending URL signer and the touch tracker it forwards touches to.
 */
public class BaseDialogFragment {
    public final Context context;
    public final WebView webView;
    public final SearchParams params;
    public final String prefix;
    public Future<?> signerFuture;
    public UrlSigner signer;
    public b5 deleteDetector;

    public BaseDialogFragment(Context context, WebView webView, SearchParams params, String prefix) {
        this.context = context;
        this.webView = webView;
        this.params = params;
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
