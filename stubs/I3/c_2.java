/*
 * No equals or hashCode here, so contexts compare by identity, unlike Kotlin's CombinedContext,
 * which compares element sets.
 */
package I3;

import P3.p_2;

/**
 * Stands in for Kotlin's CombinedContext (obfuscated name), with its arguments in the order the
 * code passes them: the outer element first, then the context to its left.
 */
public final class c_2 implements i_2 {
    public final g element;
    public final i_2 left;

    public c_2(g element, i_2 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object k(Object initial, p_2 operation) {
        return operation.e(left.k(initial, operation), element);
    }

    @Override
    public g f(h_2 key) {
        g found = element.f(key);
        return found != null ? found : left.f(key);
    }

    @Override
    public i_2 u(i_2 context) {
        return context == j.b ? this : (i_2) context.k(this, b.h);
    }

    @Override
    public i_2 p(h_2 key) {
        if (element.f(key) != null) {
            return left;
        }
        i_2 newLeft = left.p(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == j.b ? element : new c_2(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + k("", b.g) + "]";
    }
}
