package app.container;

import android.view.View;

/** Stands in for androidx.fragment's FragmentContainer: finds a view by id in what it holds. */
public abstract class ViewContainer {
    public abstract View findChildView(int id);

    public abstract boolean hasDialogContent();
}
