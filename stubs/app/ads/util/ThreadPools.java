/*
 * Stand-in for the ads SDK's background executor.
 */
package app.ads.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
