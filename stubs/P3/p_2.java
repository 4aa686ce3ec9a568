package P3;

/** Stands in for Kotlin's Function2 (obfuscated name): invoke is e. */
public interface p_2 {
    Object e(Object first, Object second);
}
