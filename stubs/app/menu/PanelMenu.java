package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stands in for appcompat's MenuBuilder under the name the code uses; its update pause maps onto it. */
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
