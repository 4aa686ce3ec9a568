/*
 * Stand-in for the ads SDK's ad listener (AdListener): h() is onAdLoaded, b() onAdFailedToLoad.
 */
package O1;

/**
 * Only two callbacks; the SDK's AdListener also has onAdClosed, onAdOpened and more.
 */
public abstract class a {
    public void h() {
    }

    public void b(i_2 error) {
    }
}
