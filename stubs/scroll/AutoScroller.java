package scroll;

import android.view.View;
import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

/** Stands in for androidx.core's ListViewAutoScrollHelper: the state its scroll step reads. */
public class AutoScroller {
    public final ListView scrollTarget;
    public final View targetView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView target) {
        this.scrollTarget = target;
        this.targetView = target;
    }

    /** True while the ramp has a direction in which the list can still scroll. */
    public boolean shouldAnimate() {
        int direction = ramp.velocity > 0 ? 1 : ramp.velocity < 0 ? -1 : 0;
        return direction != 0 && ListViewCompat.canScrollList(scrollTarget, direction);
    }
}
