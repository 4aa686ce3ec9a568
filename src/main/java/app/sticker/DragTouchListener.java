/*
 * Drags a view together with its handle and a sibling view. A press hides controls on every
 * registered entry, shows the two companions and records the raw touch point and all three
 * starting margins. Each move adds the raw offset since the press to those margins. siblingView
 * and handleView must be set before any touch.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.geometry.TouchPoint;
import app.slideshow.Registry;

public final class DragTouchListener implements View.OnTouchListener {
    public View siblingView;
    public int startButtonLeft;
    public int startButtonTop;
    public View handleView;
    public int startHandleLeft;
    public int startHandleTop;
    public int startViewLeft;
    public int startViewTop;
    public TouchPoint downPoint;
    public FrameLayout.LayoutParams siblingParams;
    public FrameLayout.LayoutParams handleParams;
    public FrameLayout.LayoutParams viewParams;


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The low byte of the action is used: 0 is ACTION_DOWN and 2 is ACTION_MOVE, and all other
        // actions change nothing.
        int actionMasked = motionEvent.getAction() & 255;
        View siblingView = this.siblingView;
        View handleView = this.handleView;
        if (actionMasked == 0) {
            for (int index = 0; index < Registry.registry.size(); ++index) {
                ((ViewEntry) Registry.registry.get(index)).view.hideControls();
            }

            ((TagId) ((SingleFingerView) view.getParent().getParent()).getTag()).getClass();
            handleView.setVisibility(View.VISIBLE);
            siblingView.setVisibility(View.VISIBLE);
            // Params are fetched once and then edited in place, so later presses reuse the same
            // objects; the handle's and sibling's params are cached as a pair.
            if (this.viewParams == null) {
                this.viewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            }

            if (this.handleParams == null) {
                this.handleParams = (FrameLayout.LayoutParams) handleView.getLayoutParams();
                this.siblingParams = (FrameLayout.LayoutParams) siblingView.getLayoutParams();
            }

            // Raw coordinates are screen-based, so the offset stays correct while the view itself
            // moves under the finger.
            this.downPoint = new TouchPoint((int) motionEvent.getRawX(), (int) motionEvent.getRawY(), 1);
            FrameLayout.LayoutParams layoutParams = this.viewParams;
            this.startViewLeft = layoutParams.leftMargin;
            this.startViewTop = layoutParams.topMargin;
            layoutParams = this.handleParams;
            this.startHandleLeft = layoutParams.leftMargin;
            this.startHandleTop = layoutParams.topMargin;
            layoutParams = this.siblingParams;
            this.startButtonLeft = layoutParams.leftMargin;
            this.startButtonTop = layoutParams.topMargin;
        } else if (actionMasked == 2) {
            float rawX = (int) motionEvent.getRawX();
            float rawY = (int) motionEvent.getRawY();
            // Example: a press at raw (100, 200) with view margins (40, 60) followed by a move to
            // (130, 180) gives offset (30, -20) and new margins (70, 40); the handle and sibling
            // shift by the same amount.
            float offsetX = rawX - downPoint.x;
            float offsetY = rawY - downPoint.y;
            FrameLayout.LayoutParams params = viewParams;
            params.leftMargin = (int) (startViewLeft + offsetX);
            params.topMargin = (int) (startViewTop + offsetY);
            view.setLayoutParams(params);
            params = handleParams;
            params.leftMargin = (int) (startHandleLeft + offsetX);
            params.topMargin = (int) (startHandleTop + offsetY);
            handleView.setLayoutParams(params);
            params = siblingParams;
            params.leftMargin = (int) (startButtonLeft + offsetX);
            params.topMargin = (int) (startButtonTop + offsetY);
            siblingView.setLayoutParams(params);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }
}
