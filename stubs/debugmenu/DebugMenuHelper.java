/*
 * Stand-in for the ads SDK's debug-menu helper.
 */
package debugmenu;

import android.content.Context;

public class DebugMenuHelper {
    public Context context;
}
