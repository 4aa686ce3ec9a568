package com.google.android.material.behavior;

import dragging.DragHelper;

/** Stands in for material's SwipeDismissBehavior (not in the build): a is its view drag helper. */
public class SwipeDismissBehavior {
    public DragHelper a;
}
