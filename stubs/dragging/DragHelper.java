package dragging;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

/** Stands in for androidx.customview's ViewDragHelper: settles a captured view with a scroller. */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public final OverScroller scroller;
    public View capturedView;
    public int dragState;

    public DragHelper(Context context) {
        this.scroller = new OverScroller(context);
    }

    /** Moves the captured view one step; answers whether settling goes on. */
    public boolean continueSettling() {
        if (dragState == STATE_SETTLING) {
            boolean more = scroller.computeScrollOffset();
            if (capturedView != null) {
                capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
                capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            }
            if (!more) {
                setDragState(STATE_IDLE);
            }
        }
        return dragState == STATE_SETTLING;
    }

    public void setDragState(int state) {
        this.dragState = state;
    }
}
