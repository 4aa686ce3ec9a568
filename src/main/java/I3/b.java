/*
 * Two-argument fold step whose e depends on mode f: mode 0 appends an element's text to a
 * comma-separated string, and any other mode joins an element onto an i_2 accumulator. The shared
 * instances g and h carry modes 0 and 1 and can be handed to k as the operation.
 */
package I3;

import P3.p_2;
import Q3.d_2;

public final class b extends Q3.e_2 implements p_2 {
    public static final b g = new b(2, 0);
    public static final b h = new b(2, 1);
    public final int f;

    public b(int arity, int mode) {
        super(arity);
        this.f = mode;
    }

    @Override
    public final Object e(Object acc, Object element) {
        // Mode 0 example: an empty accumulator with element X yields X's text, then "X" with
        // element Y yields "X, Y".
        switch (f) {
            case 0:
                String acc_name = (String) acc;
                g element_name = (g) element;
                d_2.e(acc_name, "acc");
                d_2.e(element_name, "element");
                return acc_name.length() == 0 ? element_name.toString() : acc_name + ", " + element_name;
            default:
                i_2 acc_fast = (i_2) acc;
                g element_fast = (g) element;
                d_2.e(acc_fast, "acc");
                d_2.e(element_fast, "element");
                // acc is reduced with p by the element's key; when that yields the j.b singleton,
                // compared by identity, the element itself is returned with no c_2 wrapper.
                i_2 minusKey = acc_fast.p(element_fast.getKey());
                j empty = j.b;
                if (minusKey == empty) {
                    return element_fast;
                }

                // The element stored under e_2.b is moved to the outside of the combined context
                e_2 continuationInterceptor = e_2.b;
                f_2 interceptor = (f_2) minusKey.f(continuationInterceptor);
                if (interceptor == null) {
                    return new c_2(element_fast, minusKey);
                } else {
                    i_2 left = minusKey.p(continuationInterceptor);
                    if (left == empty) {
                        return new c_2(interceptor, (i_2) element_fast);
                    } else {
                        return new c_2(interceptor, new c_2(element_fast, left));
                    }
                }
        }
    }
}
