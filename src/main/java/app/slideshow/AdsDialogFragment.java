/*
 * Builds the loading dialog shown around ads. It is a window with no title and a transparent
 * background, showing the ads loading layout at full width and content height, with optional text
 * from the "adsText" argument.
 */
package app.slideshow;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Objects;

import com.quatanix.anniversaryvideo.R;

public final class AdsDialogFragment extends DialogFragment {
    public Dialog dialog;

    public AdsDialogFragment() {
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = super.onCreateDialog(savedInstanceState);
        // Throws NullPointerException when the dialog has no window, before any window setting is
        // made.
        Objects.requireNonNull(this.dialog.getWindow());
        // Window.FEATURE_NO_TITLE
        this.dialog.getWindow().requestFeature(1);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_ads_loading);
        // MATCH_PARENT width, WRAP_CONTENT height
        this.dialog.getWindow().setLayout(-1, -2);
        try {
            // Null or empty adsText keeps the layout's own text. With no arguments bundle, the
            // exception is printed and the dialog is still returned.
            if (getArguments().getString("adsText") != null && !getArguments().getString("adsText").equalsIgnoreCase("")) {
                try {
                    ((TextView) this.dialog.findViewById(R.id.ads_text)).setText(getArguments().getString("adsText"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return this.dialog;
    }

    /**
     * The int is ignored; this builds the same fragment as the constructor with no arguments.
     */
    public AdsDialogFragment(int i) {
    }
}
