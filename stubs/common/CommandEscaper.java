package common;

/** Stands in for the ads SDK's string joiner. */
public final class CommandEscaper {
    private CommandEscaper() {
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
