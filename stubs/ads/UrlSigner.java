/*
 * Stand-in for the ads SDK's search-ads URL signer: this build holds no signing key, so signing
 * fails and the caller keeps the unsigned URI.
 */
package ads;

import android.content.Context;
import android.net.Uri;

public class UrlSigner {
    public final Keys keys = new Keys();

    public static Uri sign(Uri uri, Object key) throws SigningException {
        if (key == null) {
            throw new SigningException("No signing key");
        }
        return uri;
    }

    public static class Keys {
        public Object getKey(Context context) {
            return null;
        }
    }
}
