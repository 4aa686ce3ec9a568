/*
 * A constructor-only object that holds no state and has no methods.
 */
package app.export;

/**
 * The ad request builder the banners are requested with. kind is the constructor's tag and is not
 * read.
 */
public final class Builder {
    public Builder(int kind) {
    }
}
