package scroll;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

/** Stands in for androidx.core's ListViewCompat under the name the code uses. */
public final class ListScrolling {
    private ListScrolling() {
    }

    public static void scrollBy(ListView list, int y) {
        ListViewCompat.scrollListBy(list, y);
    }
}
