/*
 * No default get, fold or minusKey here, unlike Kotlin's Element.
 */
package I3;

/** Stands in for Kotlin's CoroutineContext.Element (obfuscated name): a context of one keyed element. */
public interface g extends i_2 {
    h_2 getKey();
}
