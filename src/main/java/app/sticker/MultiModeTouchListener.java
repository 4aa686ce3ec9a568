/*
 * One listener class serves four unrelated touch behaviors chosen by mode, and owner is cast to a
 * different type in each: 0 a SingleFingerView, 1 a BaseDialogFragment, 2 a GestureDetector,
 * anything else an F0_2. Only mode 0 always consumes the event; mode 2 returns the detector's
 * result and the others return false.
 */
package app.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.media.BaseDialogFragment;
import app.slideshow.Registry;
import app.cache.F0_2;
import app.ads.internal.b5;

public final class MultiModeTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object owner;

    public MultiModeTouchListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // On press the view becomes invisible (4 is View.INVISIBLE), and registry entries
                // whose index equals its tag id are removed.
                if (motionEvent.getAction() == 0) {
                    SingleFingerView fingerView = (SingleFingerView) owner;
                    fingerView.setVisibility(4);
                    TagId tag = (TagId) fingerView.getTag();
                    int index2 = 0;
                    while (index2 < Registry.registry.size()) {
                        try {
                            if (((ViewEntry) Registry.registry.get(index2)).index == tag.tagId) {
                                Registry.registry.remove(index2);
                            }
                            index2++;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                return true;
            case 1:
                // Events reach the fragment's delete detector only when one is set, and nothing is
                // consumed.
                b5 mDeleteDetector = ((BaseDialogFragment) owner).deleteDetector;
                if (mDeleteDetector != null) {
                    mDeleteDetector.b.a(motionEvent);
                }
                break;
            case 2:
                Checkable checkable = (Checkable) view;
                // The gesture detector sees events only while the touched Checkable view is
                // checked.
                if (checkable.isChecked()) {
                    return ((GestureDetector) owner).onTouchEvent(motionEvent);
                }
                return false;
            default:
                final F0_2 popupOwner;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                popupOwner = (F0_2) owner;
                // x and y are relative to the touched view. A press inside the showing popup's
                // width and height posts v on z with a 250 ms delay, and a release removes it, so
                // v runs only for presses held past 250 ms.
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow mPopup = popupOwner.D;
                    if (mPopup != null && mPopup.isShowing() &&
                            x >= 0 && x < popupOwner.D.getWidth() &&
                            y >= 0 && y < popupOwner.D.getHeight()) {
                        popupOwner.z.postDelayed(popupOwner.v, 250);
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    popupOwner.z.removeCallbacks(popupOwner.v);
                }
                break;
        }
        return false;
    }
}
