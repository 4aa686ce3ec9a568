package app.security;

/**
 * Stand-in for the app's string decryption (hidden request header and parameter parts). It decodes
 * nothing: every call gives an empty string; the backend stand-in accepts requests without them.
 */
public final class CipherUtil {
    public static String decrypt(String key, String data) throws java.security.GeneralSecurityException {
        return "";
    }
}
