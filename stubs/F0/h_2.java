/*
 * Stand-in for androidx.lifecycle.MethodCallsLogger under its obfuscated name: the calls that a
 * generated lifecycle adapter has already made, by method name.
 */
package F0;

import java.util.HashMap;

public class h_2 {
    public final HashMap a = new HashMap();
}
