/*
 * Stand-in for the consent SDK's consent-information updater: runs the update task at once.
 */
package consent;

import java.util.concurrent.Executor;

public class ConsentRequester {
    public final Executor executor = Runnable::run;
}
