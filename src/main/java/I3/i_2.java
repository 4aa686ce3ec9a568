/*
 * Context contract: k folds from an initial value, while f, p and u take a key or a context.
 */
package I3;

import P3.p_2;

public interface i_2 {
    Object k(Object initial, p_2 operation);

    g f(h_2 key);

    i_2 u(i_2 context);

    i_2 p(h_2 key);
}
