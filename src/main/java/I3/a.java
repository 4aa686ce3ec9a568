/*
 * Keyed element base: the constructor's key is kept in b_2 for getKey, k folds by calling
 * operation.e(initialState, this), and f, p and u delegate to static helpers in y2.e_2.
 */
package I3;

import P3.p_2;
import y2.e_2;

public abstract class a implements g {
    public final h_2 b_2;

    public a(h_2 key) {
        super();
        this.b_2 = key;
    }

    @Override
    public g f(h_2 key) {
        return e_2.g(this, key);
    }

    @Override
    public final Object k(Object initialState, p_2 operation) {
        return operation.e(initialState, this);
    }

    @Override
    public i_2 p(h_2 key) {
        return e_2.t(this, key);
    }

    @Override
    public final i_2 u(i_2 context) {
        return e_2.x(this, context);
    }

    @Override
    public final h_2 getKey() {
        return b_2;
    }
}
