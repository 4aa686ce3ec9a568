/*
 * Mutable holder of four strings with no checks or behavior.
 */
package app.model;

public final class Details {
    public String extra;
    public String label;
    public String token;
    public String url;
}
