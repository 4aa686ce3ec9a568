/*
 * Serves three buttons of the text sticker screen by mode: 0 goes back, 1 gives editText a small
 * drop shadow offset left and down, and any other value removes it.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;
import com.quatanix.anniversaryvideo.R;

public final class TextStickerClickListener implements View.OnClickListener {
   public final int mode;
   public final TextStickerActivity activity;

   public TextStickerClickListener(TextStickerActivity activity, int i) {
      this.mode = i;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      switch (mode) {
         case 0:
            activity.onBackPressed();
            break;
         case 1:
            activity.editText.setShadowLayer(3.0F, -1.0F, 1.0F, activity.getResources().getColor(R.color.color_text_opaque));
            break;
         default:
            // A zero radius removes the shadow layer, so the white color has no effect.
            activity.editText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
            break;
      }
   }
}
