/*
 * Key type whose single instance b is the key b.e looks up and moves outward.
 */
package I3;

public final class e_2 implements h_2 {
    public static final e_2 b = new e_2();
}
