package Q3;

/** Stands in for kotlin.jvm.internal.Intrinsics (obfuscated name). */
public final class d_2 {
    private d_2() {
    }

    /** checkNotNullParameter: a null argument is an error naming the parameter. */
    public static void e(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the method; this one gives only the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
