/*
 * Stand-in for the ads SDK's URL-signing failure.
 */
package ads;

public class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }
}
