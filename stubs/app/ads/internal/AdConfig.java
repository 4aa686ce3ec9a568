/*
 * Stand-in for the ads SDK's feature flag: a key with its value; no flag is ever switched on.
 */
package app.ads.internal;

public class AdConfig {
    public final Object value;

    public AdConfig(String key, Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public Object getValue() {
        return value;
    }
}
