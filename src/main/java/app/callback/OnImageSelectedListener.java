/*
 * Receives a clicked position with its bitmap, or with null when ItemClickListener clears the
 * selection.
 */
package app.callback;

import android.graphics.Bitmap;

public abstract interface OnImageSelectedListener
{
  public abstract void onImageSelected(int paramInt, Bitmap paramBitmap);
}
