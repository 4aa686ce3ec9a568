/*
 * Stand-in for the consent SDK's per-process component that hands out the consent information.
 */
package app.consent;

import android.content.Context;

public class ConsentComponent {
    private static ConsentComponent instance;
    public final ControllerFactory controllerFactory = new ControllerFactory();

    public static synchronized ConsentComponent from(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
