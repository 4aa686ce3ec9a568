/*
 * Stand-in for the ads SDK's releasable native ad handle (NativeAd.destroy).
 */
package nativead;

public interface TaskHandle {
    void release();
}
