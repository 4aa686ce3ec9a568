/*
 * Accepts MediaScannerConnection scan-completion callbacks and discards them: onScanCompleted
 * reads index but does not pass on the path or Uri, and the two private helpers take no action.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int index;
    public MediaScanListener(int index) {
        this.index = index;
    }

    private final void reportScanPath(Uri uri, String path) {


    }

    private final void reportScanUri(Uri uri, String path) {


    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int index = this.index;
    }
}
