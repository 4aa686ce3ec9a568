/*
 * Stand-in for the ads SDK's helper that opens a link in the browser.
 */
package debugmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdUtil {
    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
