package app.cache;

import android.content.Context;
import android.widget.ListView;

/** Stands in for appcompat's DropDownListView: a pending hover check and a public state refresh. */
public class CheckableView extends ListView {
    public Runnable pendingCheck;

    public CheckableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
