/*
 * Stand-in for androidx.lifecycle.MethodCallsLogger: the calls that a generated lifecycle adapter
 * has already made, by method name. The real class keeps its map private, and the adapter reads it.
 */
package lifecycle;

import java.util.HashMap;

public class MethodCallsLogger {
    public final HashMap calledMethods = new HashMap();
}
