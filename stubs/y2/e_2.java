package y2;

import I3.b;
import I3.g;
import I3.h_2;
import I3.i_2;
import I3.j;

/** Stands in for the default methods of Kotlin's CoroutineContext.Element (obfuscated name). */
public final class e_2 {
    private e_2() {
    }

    /** Element.get: the element itself when its key is asked for. */
    public static g g(g element, h_2 key) {
        return element.getKey().equals(key) ? element : null;
    }

    /** Element.minusKey: the empty context when the element's key is removed. */
    public static i_2 t(g element, h_2 key) {
        return element.getKey().equals(key) ? j.b : element;
    }

    /** CoroutineContext.plus: folds the other context into this element. */
    public static i_2 x(g element, i_2 context) {
        return context == j.b ? element : (i_2) context.k(element, b.h);
    }
}
