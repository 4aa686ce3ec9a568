/*
 * Stand-in for the native-ad template view (TemplateView of the ads SDK's native templates): a
 * plain view that shows a native ad's texts.
 */
package com.quatanix.anniversaryvideo.NativeTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.internal.NativeAd;
import app.template.TemplateStyle;

public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new TextView(context);
        addView(headline);
        addView(body);
        addView(callToAction);
    }

    public void setStyles(TemplateStyle style) {
        if (style.background != null) {
            setBackground(style.background);
        }
    }

    /**
     * Only the three texts are filled here; the template view also fills icon, media and rating
     * views.
     */
    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.headline);
        body.setText(nativeAd.body);
        callToAction.setText(nativeAd.callToAction);
    }
}
