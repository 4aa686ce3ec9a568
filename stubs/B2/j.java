/*
 * Stand-in for the ads SDK's ad-request builder (AdRequest.Builder) under its obfuscated name.
 */
package B2;

public class j {
    public j(int kind) {
    }
}
