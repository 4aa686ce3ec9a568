package compat;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/** Stands in for androidx.core's ViewCompat under the name the code uses, with its per-view maps. */
public class ViewCompatStore extends ViewCompat {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
