package com.google.android.material.bottomsheet;

import dragging.DragHelper;

/**
 * Stands in for material's BottomSheetBehavior (not in the build): the drag helper, state and
 * internal state setter that its settle step uses.
 */
public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state = 4;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
