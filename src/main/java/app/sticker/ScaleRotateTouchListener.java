/*
 * Handle view that scales and rotates a target view about the target's center. A press records the
 * handle's position in parent coordinates, the target's size, margins, rotation and center, and
 * the handle's own size. Each move sets the target's size and rotation against that press state
 * rather than the previous move, then places the dragged handle on the rotated bottom-right corner
 * and the top-right button at the target's top-right. target must be set before any touch.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.geometry.TouchPoint;

public final class ScaleRotateTouchListener implements View.OnTouchListener {
    /**
     * Last computed sweep in degrees; it is read only to choose 0 or 180 when acos returns NaN.
     */
    public double angle;
    public int baseRotation;
    public TouchPoint center;

    public int initialHeight;
    public int initialLeft;
    public int initialTop;
    public int initialWidth;
    /**
     * Raw position of the last processed move; a move under 5 px on both axes from it is ignored.
     */
    public float lastRawX;
    public float lastRawY;
    public FrameLayout.LayoutParams handleParams;
    public View target;
    public FrameLayout.LayoutParams targetParams;
    public TouchPoint startPoint;
    public FrameLayout.LayoutParams viewParams;
    public int viewHeight;
    public int viewWidth;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getAction() & 255;
        View target = this.target;
        if (actionMasked == 0) {
            this.targetParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            this.viewParams = (FrameLayout.LayoutParams) target.getLayoutParams();
            this.handleParams = (FrameLayout.LayoutParams) ((SingleFingerView) view.getParent().getParent()).topRightButton.getLayoutParams();
            FrameLayout.LayoutParams layoutparams = this.targetParams;
            // Adding the view's margins turns its local touch point into parent coordinates, the
            // same space as the target's center.
            float f = (float) ((int) motionEvent.getX() + layoutparams.leftMargin);
            float f1 = (float) ((int) motionEvent.getY() + layoutparams.topMargin);
            this.startPoint = new TouchPoint(f, f1, 1);
            layoutparams = this.viewParams;
            initialWidth = layoutparams.width;
            initialHeight = layoutparams.height;
            initialLeft = layoutparams.leftMargin;
            initialTop = layoutparams.topMargin;
            baseRotation = (int) target.getRotation();
            int targetLeft = this.targetParams.leftMargin;
            int handleLeft = this.handleParams.leftMargin;
            layoutparams = this.targetParams;
            viewWidth = layoutparams.width;
            viewHeight = layoutparams.height;
            lastRawX = motionEvent.getRawX();
            lastRawY = motionEvent.getRawY();
            // This center stays fixed for the whole gesture.
            f = (float) (target.getLeft() + target.getWidth() / 2);
            f1 = (float) (target.getTop() + target.getHeight() / 2);
            this.center = new TouchPoint(f, f1, 1);
        } else if (actionMasked == 2) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            if (lastRawX != -1.0f && Math.abs(rawX - lastRawX) < 5.0f && Math.abs(rawY - lastRawY) < 5.0f) {
                return false;
            }
            lastRawX = rawX;
            lastRawY = rawY;
            TouchPoint touchpoint = center;
            TouchPoint start = this.startPoint;
            FrameLayout.LayoutParams layoutparams = this.targetParams;
            float touchX = (float) ((int) motionEvent.getX() + layoutparams.leftMargin);
            float touchY = (float) ((int) motionEvent.getY() + layoutparams.topMargin);
            float startDx = touchpoint.x - start.x;
            float startDy = touchpoint.y - start.y;
            // Each distance is truncated to two decimals by scaling by 100, casting to int and
            // dividing back.
            float initialDistance = (float) (int) (Math.sqrt(startDy * startDy + startDx * startDx) * 100.0D) / 100.0F;
            float touchDx = touchpoint.x - touchX;
            float touchDy = touchpoint.y - touchY;
            float currentDistance = (float) (int) (Math.sqrt(touchDy * touchDy + touchDx * touchDx) * 100.0D) / 100.0F;
            // Scale the target by how far the pointer moved from the center compared to the start
            float scale = currentDistance / initialDistance;
            // Example: a distance of 100 at press and 150 now gives scale 1.5, so a 200 px wide
            // target becomes 300 px and its left margin drops by 50 to keep the center in place.
            int newWidth = (int) ((float) initialWidth * scale);
            int newHeight = (int) ((float) initialHeight * scale);
            viewParams.leftMargin = this.initialLeft - (newWidth - this.initialWidth) / 2;
            viewParams.topMargin = this.initialTop - (newHeight - this.initialHeight) / 2;
            viewParams.width = newWidth;
            viewParams.height = newHeight;
            target.setLayoutParams(viewParams);
            float startX = start.x - touchpoint.x;
            float pointerX = touchX - touchpoint.x;
            float startY = start.y - touchpoint.y;
            float pointerY = touchY - touchpoint.y;
            // Angle swept around the center between the start point and the current pointer
            double degrees = Math.acos((pointerY * startY + pointerX * startX) / (initialDistance * currentDistance)) * 180.0D / 3.14159265359;
            // acos gives NaN when rounding pushes the cosine past 1 or -1 or a distance is zero;
            // the angle then snaps to 180 if the previous angle was within 90 to 270, else to 0.
            if (Double.isNaN(degrees)) {
                double previous = angle;
                degrees = !(previous < 90.0D) && !(previous > 270.0D) ? 180 : 0;
            } else if (startX * pointerY < pointerX * startY) {
                degrees = 360.0D - degrees;
            }

            this.angle = degrees;
            // Example: base 30 and sweep 350 give 380 % 360 = 20 degrees.
            float rotation = (float) (baseRotation + degrees) % 360.0F;
            target.setRotation(rotation);
            float cornerX = (float) (target.getLeft() + target.getWidth());
            float cornerY = (float) (target.getTop() + target.getHeight());
            float cornerDx = touchpoint.x - cornerX;
            float cornerDy = touchpoint.y - cornerY;
            float cornerDistance = (float) (int) (Math.sqrt(cornerDy * cornerDy + cornerDx * cornerDx) * 100.0D) / 100.0F;
            double radians = rotation * 3.14159265359 / 180.0D;
            // acos of the x component gives the corner's unrotated angle, which is correct because
            // the corner lies below the center; adding the rotation turns that angle. Example:
            // center (200, 200), corner (300, 300) and rotation 45 give 45 + 45 = 90 degrees, so
            // the handle lands at (200, 341).
            double cornerCos = (cornerX - touchpoint.x) / cornerDistance;
            // Rotated position of the bottom-right corner, where the handle is kept
            float handleX = (float) (int) (Math.cos(Math.acos(cornerCos) + radians) * cornerDistance + touchpoint.x);
            float handleY = (float) (int) (Math.sin(Math.acos(cornerCos) + radians) * cornerDistance + touchpoint.y);
            // The margins center the handle on that point, using the handle size recorded at
            // press.
            targetParams.leftMargin = (int) (handleX - viewWidth / 2);
            targetParams.topMargin = (int) (handleY - viewHeight / 2);
            handleParams.leftMargin = target.getRight();
            handleParams.topMargin = target.getTop();
            view.setLayoutParams(targetParams);
            ((SingleFingerView) view.getParent().getParent()).topRightButton.setLayoutParams(handleParams);
        }

        return false;
    }
}
