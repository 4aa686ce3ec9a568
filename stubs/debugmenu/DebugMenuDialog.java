/*
 * Stand-in for the ads SDK's debug-menu dialog.
 */
package debugmenu;

public class DebugMenuDialog {
    public void onDismissed() {
    }
}
