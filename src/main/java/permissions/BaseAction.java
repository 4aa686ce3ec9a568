/*
 * Subclasses supply the two outcomes, and PermissionHelper calls one of them for each answered
 * request.
 */
package permissions;

import android.content.Context;

/** What to do once the permissions asked through PermissionHelper are granted or denied. */
public abstract class BaseAction {
    public BaseAction(int code) {
    }

    public abstract void onGranted();

    public abstract void onDenied(Context context);
}
