/*
 * Immutable pair of ints, set once by the constructor.
 */
package app.model;

public final class IntPair {
    public final int left;
    public final int right;

    public IntPair(int i, int i2) {
        this.left = i;
        this.right = i2;
    }
}
