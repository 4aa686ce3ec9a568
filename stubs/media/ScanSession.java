package media;

import android.media.MediaScannerConnection;

/** Stands in for a media-scan request of the platform: the client told when a file is scanned. */
public class ScanSession {
    public final MediaScannerConnection.OnScanCompletedListener callback;

    public ScanSession(MediaScannerConnection.OnScanCompletedListener callback) {
        this.callback = callback;
    }
}
