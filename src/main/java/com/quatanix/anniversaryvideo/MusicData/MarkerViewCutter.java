/*
 * A focusable view that draws one of two small marker images and moves the trim start and end
 * positions kept on a TrimAudioActivity, which is reached by casting the listener. D-pad left and
 * right keys step a marker by an amount that grows while the key repeats, and a touch drag shifts
 * it by the pointer's horizontal distance from where the touch began. Moving the start marker
 * carries the end marker with it, while moving the end marker moves only the end. All position
 * state (markerLeft, markerRight, drag snapshots, move flags) lives on the activity and is redrawn
 * through updateDisplay. The listener must be set before any touch reaches the view, because the
 * touch path uses it without a null check.
 */
package com.quatanix.anniversaryvideo.MusicData;

import app.ui.callbacks.TrimListener;
import app.ui.callbacks.ThumbnailEntry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quatanix.anniversaryvideo.R;

import java.util.Vector;

import app.cache.MarkerBaseView;

public class MarkerViewCutter extends MarkerBaseView {

    public TrimListener listener;
    /**
     * Entry 0 is the start marker image and entry 1 the end marker image; each entry's index field
     * holds half the 90-pixel scaled width (45), which onDraw halves again for the x position.
     */
    public final Vector<ThumbnailEntry> mMarkerImages;

    /**
     * Counts key-down events since the last key-up; onKeyUp resets it, and onKeyDown derives the
     * step size from it.
     */
    public int mnKeyRepeatCount;
    /**
     * Returned by getId, so onDraw picks the start image only when this is 0 and the end image for
     * any other value, including the unset -1.
     */
    public int markerId = -1;

    public MarkerViewCutter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFocusable(true);

        Resources res = getResources();
        mMarkerImages = new Vector<>();

        // one marker image for the start marker and one for the end marker
        for (int i = 0; i < 2; i++) {
            Bitmap resource = BitmapFactory.decodeResource(res, i == 0 ? R.drawable.marker_left : R.drawable.marker_right);
            // The image is first forced to 90x90 and then halved to 45x45, so both markers end up
            // the same size whatever the resource's own size.
            resource = Bitmap.createScaledBitmap(resource, 90, 90, false);
            Bitmap destBitmap = Bitmap.createScaledBitmap(resource, resource.getWidth() / 2, resource.getHeight() / 2, false);

            ThumbnailEntry e = new ThumbnailEntry();
            e.bitmap = destBitmap;
            e.index = resource.getWidth() / 2;

            mMarkerImages.add(e);
        }

        mnKeyRepeatCount = 0;
        listener = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!mMarkerImages.isEmpty()) {
            if (getId() == 0) {
                // The start image is drawn at x = 45 / 2 = 22 (integer division) and a quarter of
                // the canvas height, while the end image below sits at half the height, so the two
                // markers do not overlap vertically.
                canvas.drawBitmap(mMarkerImages.get(0).bitmap, 0 + (mMarkerImages.get(0).index / 2), canvas.getHeight() / 2 / 2, null);
            } else {
                canvas.drawBitmap(mMarkerImages.get(1).bitmap, 0 + (mMarkerImages.get(1).index / 2), canvas.getHeight() / 2, null);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent msg) {
        // the step grows while the key is held down
        int dist = (int) Math.sqrt(++mnKeyRepeatCount / 2 + 1);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Any TrimListener other than TrimAudioActivity would fail this cast with a
                // ClassCastException.
                TrimAudioActivity activity = (TrimAudioActivity) listener;
                activity.m_bEnableMove = true;
                if (this == activity.markerStart) {
                    int oldx = activity.markerLeft;
                    activity.markerLeft = activity.clampPosition(activity.markerLeft - dist);
                    // The end marker moves by the distance the start actually moved after
                    // clamping, so when the start is stopped by the clamp the selection width
                    // stays the same.
                    activity.markerRight = activity.clampPosition(activity.markerRight - (oldx - activity.markerLeft));
                    // Scrolls so the moved marker sits in the middle of the visible track width.
                    activity.setScrollOffset(activity.markerLeft - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                }
                if (this == activity.markerEnd) {
                    // When the end would pass the start, the start marker is pushed left with the
                    // end so the end never passes it.
                    if (activity.markerRight - dist < activity.markerLeft) {
                        activity.markerLeft = activity.clampPosition(activity.markerLeft - dist);
                    }
                    activity.markerRight = activity.clampPosition(activity.markerRight - dist);
                    activity.setScrollOffset(activity.markerRight - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                }
                activity.updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                TrimAudioActivity activity = (TrimAudioActivity) listener;
                activity.m_bEnableMove = true;
                if (this == activity.markerStart) {
                    int oldx = activity.markerLeft;
                    // This direction caps at ntotalFrames directly instead of calling
                    // clampPosition.
                    activity.markerLeft += dist;
                    if (activity.markerLeft > activity.ntotalFrames)
                        activity.markerLeft = activity.ntotalFrames;
                    // The end is shifted by the start's real movement and then capped on its own,
                    // so near the track end the selection can shrink: with left 90, right 98,
                    // total 100 and dist 4, left becomes 94 and right is capped from 102 to 100,
                    // leaving a width of 6 instead of 8.
                    activity.markerRight += (activity.markerLeft - oldx);
                    if (activity.markerRight > activity.ntotalFrames)
                        activity.markerRight = activity.ntotalFrames;
                    activity.setScrollOffset(activity.markerLeft - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                }
                if (this == activity.markerEnd) {
                    // Moving the end marker right cannot cross the start marker, so no check
                    // against markerLeft is needed here.
                    activity.markerRight += dist;
                    if (activity.markerRight > activity.ntotalFrames)
                        activity.markerRight = activity.ntotalFrames;
                    activity.setScrollOffset(activity.markerRight - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                }
                activity.updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The center key is consumed without any action so that it does not reach the
                // parent view.
                return true;
            }
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent msg) {
        // Resetting the count makes the next key press start again at a step of 1.
        mnKeyRepeatCount = 0;
        if (listener != null) {
            TrimAudioActivity activity = (TrimAudioActivity) listener;
            // Clears the move flag set on key-down, and the redraw then shows the view without it.
            activity.m_bEnableMove = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, msg);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float offsetVal;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // getRawX gives screen coordinates, so the drag offset does not depend on where
                // this view is placed within its parent.
                float x = event.getRawX();
                this.requestFocus();
                TrimAudioActivity activity = (TrimAudioActivity) listener;
                activity.m_bMarkerCaptured = true;
                // Snapshots the pointer and both marker positions; each move event is computed
                // from these values rather than step by step, so truncation to int does not pile
                // up over a drag.
                activity.x_first = x;
                activity.mpStartPosFirst = activity.markerLeft;
                activity.mpEndPosFirst = activity.markerRight;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getRawX();
                TrimAudioActivity activity = (TrimAudioActivity) listener;
                // One pixel of horizontal drag moves a marker by one position unit.
                offsetVal = x - activity.x_first;
                if (this == activity.markerStart) {
                    // Both ends are offset from their snapshots and clamped separately, so a drag
                    // past the clamp limit can change the selection width.
                    activity.markerLeft = activity.clampPosition((int) (activity.mpStartPosFirst + offsetVal));
                    activity.markerRight = activity.clampPosition((int) (activity.mpEndPosFirst + offsetVal));
                } else {
                    activity.markerRight = activity.clampPosition((int) (activity.mpEndPosFirst + offsetVal));
                    // The end marker is held at the start marker so the selection never becomes
                    // negative.
                    if (activity.markerRight < activity.markerLeft)
                        activity.markerRight = activity.markerLeft;
                }
                activity.updateDisplay();
            }
            break;
            case MotionEvent.ACTION_UP: {
                TrimAudioActivity activity = (TrimAudioActivity) listener;
                activity.m_bMarkerCaptured = false;
                if (this == activity.markerStart) {
                    // On release, the track scrolls to center the marker that was dragged.
                    activity.setScrollOffset(activity.markerLeft - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                } else {
                    activity.setScrollOffset(activity.markerRight - activity.mnTrackWidthTotal / 2);
                    activity.updateDisplay();
                }
            }
            break;
        }
        // Every action is reported as handled so that this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setListener(TrimListener listener) {
        this.listener = listener;
    }

    @Override
    public int getId() {
        return markerId;
    }

    public void setMarkerId(int id) {
        markerId = id;
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Focus gained through requestFocus on touch-down, or through key navigation, tells the
        // activity which marker is active.
        if (gainFocus && listener != null) {
            TrimAudioActivity activity = (TrimAudioActivity) listener;
            activity.onMarkerFocused(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
