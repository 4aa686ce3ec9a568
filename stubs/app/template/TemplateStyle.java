/*
 * Stand-in for the native-ad template's style (NativeTemplateStyle): the background drawable.
 */
package app.template;

import android.graphics.drawable.Drawable;

public class TemplateStyle {
    public Drawable background;
}
