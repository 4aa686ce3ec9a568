/*
 * Abstract View base that is built from a Context only; defaultState is always 0.
 */
package app.slideshow;

import android.content.Context;
import android.view.View;

public abstract class CustomView extends View {
    public static final int defaultState;

    static {
        defaultState = 0;
    }

    public CustomView(Context context) {
        super(context);
    }
}
