/*
 * Stand-in for the app-open ad manager that the generated lifecycle adapter is built for; no
 * app-open ad is shown.
 */
package ads;

public class EffectOpenADManager {

    /** Called when the app comes to the foreground; the stand-in shows no ad. */
    public void onStart() {
    }
}
