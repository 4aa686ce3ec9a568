/*
 * Swaps the export dialog's ad placeholder for a native-ad template once an ad arrives. The
 * constructor keeps only the dialog, and onNativeAdLoaded looks up both views in it and hands the
 * ad over.
 */
package app.ads.callback;

import android.app.Dialog;
import android.view.View;

import com.quatanix.anniversaryvideo.NativeTemplate.TemplateView;
import com.quatanix.anniversaryvideo.R;

import app.ads.NativeAdListener;
import app.ads.internal.NativeAd;
import app.template.TemplateStyle;

/** Shows a loaded native ad in the template of the export dialog, in place of its placeholder. */
public final class NativeAdCallback implements NativeAdListener {
    /**
     * The dialog whose content holds both ad_frame and my_template; set once by the constructor.
     */
    public final Dialog dialog;

    public NativeAdCallback(Object owner, int mode, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateStyle style = new TemplateStyle();
        TemplateView template = dialog.findViewById(R.id.my_template);
        // GONE rather than INVISIBLE removes the placeholder from layout, so the template can take
        // its space.
        dialog.findViewById(R.id.ad_frame).setVisibility(View.GONE);
        template.setVisibility(View.VISIBLE);
        template.setStyles(style);
        template.setNativeAd(nativeAd);
    }
}
