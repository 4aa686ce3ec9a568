package app.cache;

import java.io.Serializable;

/** Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback result hook. */
public interface ResultCallback {
    void deliverResult(int resultCode, Serializable resultData);
}
