/*
 * Reports a click in a ThumbnailAdapter row to the adapter's activity, which must implement
 * OnImageSelectedListener. Mode 0 marks the row selected and passes its Bitmap from items. Any
 * other mode clears the selection to -1 and passes null. notifyDataSetChanged then rebinds every
 * row so the highlight follows selectedPosition.
 */
package app.callback;

import android.graphics.Bitmap;
import android.view.View;

public final class ItemClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final app.ui.ThumbnailAdapter host;
  public final int position;

  public ItemClickListener(app.ui.ThumbnailAdapter adapter, int position, int mode){
     super();
      this.mode =mode;
      this.host = adapter;
      this.position = position;
  }

  @Override
  public void onClick(View v)
  {
    if(mode==0){
        app.ui.ThumbnailAdapter adapter =host;
        adapter.selectedPosition = position;
        ((app.callback.OnImageSelectedListener)adapter.activity).onImageSelected(position,(Bitmap)((java.util.ArrayList)adapter.items).get(position));
        adapter.notifyDataSetChanged();
    }else {
        app.ui.ThumbnailAdapter adapter =host;
        adapter.selectedPosition = -1;
        ((app.callback.OnImageSelectedListener)adapter.activity).onImageSelected(position,null);
        adapter.notifyDataSetChanged();
    }
  }
}
