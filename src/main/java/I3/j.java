/*
 * Empty i_2 singleton b: f finds nothing, p returns itself, u returns the given context and k
 * returns the initial value untouched, so folding over it or combining with it changes nothing,
 * and b.e detects it by identity.
 */
package I3;

import P3.p_2;
import Q3.d_2;

import java.io.Serializable;

public final class j implements i_2, Serializable {
    public static final j b = new j();

    @Override
    public final g f(h_2 key) {
        d_2.e(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object k(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final i_2 p(h_2 key) {
        d_2.e(key, "key");
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final i_2 u(i_2 context) {
        d_2.e(context, "context");
        return context;
    }
}
