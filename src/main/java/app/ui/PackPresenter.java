/*
 * It has one method, so a lambda or method reference can serve as the presenter.
 */
package app.ui;

/** The pack download a store list shows; cancel stops it. */
public interface PackPresenter {
    void cancel();
}
