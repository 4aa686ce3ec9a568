package fontcompat;

import android.graphics.Typeface;

/** Stands in for androidx.core's ResourcesCompat.FontCallback. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
