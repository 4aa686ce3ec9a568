package media;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Stands in for the platform's scan-completion proxy: hands the result to its session's client. */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanSession owner;

    public ScanCompletedListener(ScanSession owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (owner.callback != null) {
            owner.callback.onScanCompleted(path, uri);
        }
    }
}
