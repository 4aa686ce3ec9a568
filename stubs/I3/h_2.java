package I3;

/** Stands in for Kotlin's CoroutineContext.Key (obfuscated name): a marker for element keys. */
public interface h_2 {
}
