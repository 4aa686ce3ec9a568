package I3;

/** Stands in for Kotlin's ContinuationInterceptor (obfuscated name): the element kept under e_2.b. */
public interface f_2 extends g {
}
