package app.viewcompat;

import androidx.core.view.ViewCompat;

/** Stands in for androidx.core's ViewCompat under the name the code uses (postOnAnimation). */
public class ViewCompatApi extends ViewCompat {
}
