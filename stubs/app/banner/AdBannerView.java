/*
 * Stand-in for the ads SDK's banner view (AdView): no network; a plain view with the word "Ad" on
 * it that reports itself loaded to its listener.
 */
package app.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import O1.a;

public class AdBannerView extends FrameLayout {
    private a listener;

    public AdBannerView(Context context) {
        super(context);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setGravity(Gravity.CENTER);
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here; the SDK's AdView keeps the id and refuses loadAd until both id and size are
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(Object adSize) {
    }

    public void setAdListener(a listener) {
        this.listener = listener;
    }

    /** Loads at once; the listener set by then hears of it on the main thread. */
    public void loadAd(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.h();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
