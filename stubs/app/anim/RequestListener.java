package app.anim;

import android.view.View;

import app.container.ViewContainer;

/** Stands in for the container of a fragment's own view (androidx.fragment Fragment.createFragmentContainer). */
public class RequestListener extends ViewContainer {
    public View view;

    @Override
    public View findChildView(int id) {
        if (view == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return view.findViewById(id);
    }

    @Override
    public boolean hasDialogContent() {
        return view != null;
    }
}
