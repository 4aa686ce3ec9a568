package Q3;

/** Stands in for kotlin.jvm.internal.Lambda (obfuscated name): a function object of a given arity. */
public abstract class e_2 {
    /**
     * The arity is dropped here, while Kotlin's Lambda keeps it.
     */
    public e_2(int arity) {
    }
}
