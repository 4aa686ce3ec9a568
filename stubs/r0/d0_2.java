/*
 * Stand-in bridge: `r0.d0_2` is androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name (field `a` = itemView).
 */
package r0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class d0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public d0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
