/*
 * Handles taps in the text sticker lists by mode. Mode 0 sets editText's background from
 * strokeColors, mode 1 sets its text and hint color from fillColors, and any other value loads the
 * entry of fontFiles from the assets as its typeface. The tapped position indexes the array
 * directly, so each list must be no longer than its array.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;

public final class TextStickerItemClickListener implements AdapterView.OnItemClickListener {
   public final int mode;
   public final TextStickerActivity activity;

   public TextStickerItemClickListener(TextStickerActivity activity, int i) {
      this.mode = i;
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      switch (mode) {
         case 0:
            activity.editText.setBackgroundColor(TextStickerActivity.strokeColors[position]);
            break;
         case 1:
            activity.editText.setTextColor(TextStickerActivity.fillColors[position]);
            activity.editText.setHintTextColor(TextStickerActivity.fillColors[position]);
            break;
         default:
            activity.editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]));
            break;
      }
   }
}
