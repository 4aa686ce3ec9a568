/*
 * Callback with d, which receives a result, and getContext, which supplies an i_2.
 */
package I3;

public interface d_2 {
    void d(Object result);

    i_2 getContext();
}
