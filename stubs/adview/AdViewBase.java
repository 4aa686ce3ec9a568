/*
 * Stand-in for the ads SDK's base ad view with its loader client: no network; a load does nothing.
 */
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    public final Client client = new Client();

    public AdViewBase(Context context) {
        super(context);
    }

    public static class Client {
        public void loadAd(Object request) {
        }
    }
}
