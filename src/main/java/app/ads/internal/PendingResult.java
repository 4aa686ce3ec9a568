/*
 * Holds a key, a value, an extra part and an Integer code, all fixed at construction, as a
 * ResultBase.
 */
package app.ads.internal;

public final class PendingResult extends ResultBase {
    public final Integer code;
    public final ResultKey key;
    public final ResultValue value;
    public final ResultExtra third;

    public PendingResult(ResultKey key, ResultValue value, ResultExtra third, Integer code) {
        this.key = key;
        this.value = value;
        this.third = third;
        this.code = code;
    }

}
