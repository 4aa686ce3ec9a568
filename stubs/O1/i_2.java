/*
 * Stand-in for the ads SDK's load error (LoadAdError).
 */
package O1;

/**
 * Holds no code or message, unlike the SDK's LoadAdError.
 */
public class i_2 {
}
