/*
 * String-joining helpers; buildPath and appendAndBuild are aliases of concat.
 */
package app.util;

/** Joins strings: the path patterns and command arguments the editors build. */
public final class RequestAssert {

    public static String join(String a, String b) {
        return a + b;
    }

    /** Appends a and b to the builder and returns its whole text. */
    public static String concat(StringBuilder sb, Object a, String b) {
        // The caller's builder is changed: with sb holding "a/", concat(sb, 3, ".png") returns
        // "a/3.png", and sb keeps that text.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String buildPath(StringBuilder sb, Object a, String b) {
        return concat(sb, a, b);
    }

    public static String appendAndBuild(StringBuilder sb, Object a, String b) {
        return concat(sb, a, b);
    }
}
