/*
 * Stand-in bridge: `r0.E_2` is androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name
 * (a = getItemCount, b = getItemId, g = onBindViewHolder, h = onCreateViewHolder without the view type,
 * e = notifyDataSetChanged).
 * Subclasses implement either the obfuscated or the real-named members; each pair delegates to the other.
 */
package r0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class E_2 extends RecyclerView.Adapter<d0_2> {

    public int a() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    public void g(d0_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(d0_2 holder, int position) {
        g(holder, position);
    }

    public d0_2 h(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    public d0_2 onCreateViewHolder(ViewGroup parent) {
        return h(parent);
    }

    @Override
    public d0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent);
    }

    public void e() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setEditable(boolean stableIds) {
        setHasStableIds(stableIds);
    }
}
