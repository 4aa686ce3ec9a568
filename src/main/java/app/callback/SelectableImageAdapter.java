/*
 * Lists motion presets as thumbnail rows with a highlight and a check box. Each bind loads the
 * preset's image resource with Glide under a signature built from the app version and night mode,
 * so cached images are dropped when either changes. The highlight follows selectedIndex, while the
 * check box follows identity with the application's currentPreset. Row clicks go to a
 * ClickDispatcher with code 12. The class has no constructor, so app and paths are assigned from
 * outside before the first bind.
 */
package app.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatanix.anniversaryvideo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.model.MotionPreset;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClickDispatcher;

public final class SelectableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public MyApplication app;
  public LayoutInflater inflater;
  public ArrayList paths;
  public MultiImageActivity activity;
  public int selectedIndex;
  /**
   * Maps a package name to a version key, so the package lookup runs once per package per process
   * instead of on every bind.
   */
  private static final ConcurrentHashMap VERSION_KEYS = new ConcurrentHashMap();

  @Override
  public int getItemCount()
  {
    return this.paths.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int paramInt)
  {
    CheckableItemHolder holder = (CheckableItemHolder)viewHolder;
    MotionPreset item = (MotionPreset)this.paths.get(paramInt);
    MyApplication application = this.app;
    RequestManager requestManager = Glide.with(application);
    Integer resource = item.getImageRes();
    RequestBuilder<Drawable> drawableBuilder = requestManager.asDrawable();
    RequestBuilder<Drawable> builder = drawableBuilder.load(resource);
    // signature keyed on the app version and the current night mode
    Context context = application;
    String packageName = context.getPackageName();
    ConcurrentHashMap versionKeys = VERSION_KEYS;
    Key versionKey = (Key) versionKeys.get(packageName);
    if (versionKey == null) {
      PackageInfo packageInfo;
      try {
        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        packageInfo = null;
      }
      // When the package lookup fails, a random UUID is used instead of the version, so the
      // signature differs on every process start and those images are not reused from the disk
      // cache across starts.
      String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
      ObjectKey newKey = new ObjectKey(version);
      // putIfAbsent keeps the first key stored when two threads race; the loser adopts it, so both
      // use one signature.
      versionKey = (Key) versionKeys.putIfAbsent(packageName, newKey);
      if (versionKey == null) {
        versionKey = newKey;
      }
    }
    // 0x30 is Configuration.UI_MODE_NIGHT_MASK, leaving only the night bits: 0x10 for day, 0x20
    // for night.
    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
    // Combining both in one list makes a day image and a night image of the same resource separate
    // cache entries.
    Key signature = new ObjectKey(Arrays.asList(nightMode, versionKey));
    builder.apply(new RequestOptions()
      .signature(signature)).into(holder.thumbnail);
    boolean selected = false;
    int drawable = this.selectedIndex == paramInt ? R.drawable.item_bg_selected : R.color.item_bg_unselected;
    holder.selectionOverlay.setBackgroundResource(drawable);
    holder.nameText.setText(item.toString());
    // This is a reference comparison: an equal but distinct preset object leaves the box
    // unchecked.
    if (item == application.currentPreset)
      selected = true;

    holder.checkBox.setChecked(selected);
    ClickDispatcher dispatcher = new ClickDispatcher(this, paramInt, 12);
    holder.clickArea.setOnClickListener(dispatcher);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType)
  {
    // inflater must be set before the first row is created.
    View view = inflater.inflate(R.layout.item_motion_preset, paramViewGroup, false);
    CheckableItemHolder holder = new CheckableItemHolder(view);
    holder.checkBox = ((CheckBox)view.findViewById(R.id.check_preset));
    holder.thumbnail = ((ImageView)view.findViewById(R.id.item_image));
    holder.nameText = ((TextView)view.findViewById(R.id.item_title));
    holder.selectionOverlay = view.findViewById(R.id.selection_border);
    holder.clickArea = view.findViewById(R.id.click_area);
    holder.itemView = view;
    return holder;
  }
}
