/*
 * Immutable holder of three strings, assigned in order by the constructor; none are checked for
 * null.
 */
package app.model;

public final class TripleName {
    public final String first;
    public final String second;
    public final String third;

    public TripleName(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
