package app.appbar;

import android.view.Menu;
import android.view.Window;

/** Stands in for appcompat's ToolbarActionBar: the window callback and the menu it rebuilds. */
public class ActionBarDelegate {
    public final Window.Callback windowCallback;
    public final Menu menu;

    public ActionBarDelegate(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
