/*
 * Stand-in: `recycler.ItemTouchDirections` is androidx.recyclerview.widget.ItemTouchHelper.Callback#convertToAbsoluteDirection
 * (an instance method there) under an invented name: START/END flags become LEFT/RIGHT for the layout direction.
 */
package recycler;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemTouchDirections {
    private static final int RELATIVE_DIR_FLAGS = ItemTouchHelper.START | ItemTouchHelper.END
            | (ItemTouchHelper.START | ItemTouchHelper.END) << 8
            | (ItemTouchHelper.START | ItemTouchHelper.END) << 16;

    private ItemTouchDirections() {
    }

    public static int toAbsoluteDirection(int flags, int layoutDirection) {
        int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR) {
            return flags | masked >> 2;
        }
        flags |= (masked >> 1) & ~RELATIVE_DIR_FLAGS;
        return flags | ((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2;
    }
}
