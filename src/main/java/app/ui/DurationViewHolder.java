/*
 * Holder for a duration row; both fields stay null until MultiImageAdapter.onCreateViewHolder
 * assigns them from the speed_view layout.
 */
package app.ui;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DurationViewHolder extends RecyclerView.ViewHolder {
    public CheckedTextView durationText;
    public LinearLayout container;

    public DurationViewHolder(View itemView) {
        super(itemView);
    }
}
