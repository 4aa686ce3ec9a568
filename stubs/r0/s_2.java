/*
 * Stand-in bridge: `r0.s_2` is androidx.recyclerview.widget.ItemTouchHelper under its obfuscated name (g = attachToRecyclerView).
 */
package r0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class s_2 extends ItemTouchHelper {

    public s_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void g(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
