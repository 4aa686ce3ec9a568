/*
 * Routes clicks from several list adapters to their host screens. The mode given at construction
 * selects one branch of onClick, and owner and data are cast to the adapter and item types that
 * branch expects. The branches remove an arranged image, pick a gallery image or send it to UCrop
 * for a square crop, set a crop ratio, switch the video aspect ratio and rebuild theme frames,
 * apply a photo filter, re-encode a video through an ffmpeg-style command, or open a
 * premium-effect popup. Much of the state is held in static fields of MyApplication and public
 * fields of the host activities, and these branches read and overwrite those fields directly.
 */
package app.ui;

import VideoHandle.EpEditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.ImageCropActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import com.quatanix.anniversaryvideo.MyApplication;
import com.isseiaoki.simplecropview.CropImageView;
import com.quatanix.anniversaryvideo.R;
import com.yalantis.ucrop.UCrop;
import crop.CropModeType;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.internal.AdManager;
import app.callback.ConfirmButtonListener;
import app.callback.PackListAdapter;
import image.ImageLoader;
import imagefilter.FilterProcessor;
import app.model.AspectRatioOption;
import app.model.ImageData;
import app.model.IntPair;
import app.model.ItemList;
import app.model.TextTriple2;
import app.slideshow.RecycledBitmapHolder;
import app.slideshow.StorageDirs;
import task.RatioApplyTask;
import dialogs.AppDialog;
import app.util.FileComparator;

/**
 * Each instance serves one view. If mode does not match the runtime types of owner and data, the
 * click fails with a ClassCastException. The pairs by mode are: 0 ArrangeImagesAdapter with an
 * AppDialog, 1 GalleryGridAdapter with a GalleryItemHolder, 2 MultiListAdapter with an IntPair, 3
 * MultiImageAdapter with an IconTextHolder, 4 ThumbnailAdapter with a ThumbnailItem, 5
 * SingleImageAdapter with a TextItemViewHolder, 6 EditorAdapter with an IconTextViewHolder, and
 * any other value PackListAdapter with a TextTriple2.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
	public final int mode;
	public final Object owner;
    /**
     * Adapter position of the clicked item. Most branches use it as an index into a host list, so
     * it must be in range for that list; in mode 2 it selects the crop option instead.
     */
    public final int position;
	public final Object data;

    public ClickDispatcher(Object owner, int position, Object data, int mode) {
    	this.mode = mode;
    	this.owner = owner;
    	this.position = position;
    	this.data = data;
    }

    /**
     * Builds the mode 0 dispatcher for the dialog that removes the arranged image at position.
     */
    public ClickDispatcher(ArrangeImagesAdapter adapter, AppDialog dialog,  int position) {
    	mode = 0;
    	owner = adapter;
        data = dialog;
        this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (this.mode) {
		case 0: {
			AppDialog dialog = (AppDialog) this.data;
			// The dialog is dismissed first, so it closes even when no entry is removed.
			dialog.dismiss();
			// A position at or past the end of selectedImagePaths only dismisses the dialog.
			if (this.position < MyApplication.selectedImagePaths.size()) {
				// Before removing anything, the loop reads every entry with get. If any get
				// throws, the exception is printed and the method returns with the list unchanged.
				int ll = 0;
				while (true) {
					if (ll >= MyApplication.selectedImagePaths.size()) {
						// remove(int) drops by index.
						MyApplication.selectedImagePaths.remove(this.position);
						((ArrangeImagesAdapter)this.owner).notifyDataSetChanged();
						return;
					}

					try {
						String totalbd = (String)MyApplication.selectedImagePaths.get(ll);
						++ll;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
			}
			return;
		}
		case 1: {
			GalleryItemHolder holder = (GalleryItemHolder)this.data;
			// selectedOption chooses between cropping the tapped image on its own and appending it
			// to the multi-image selection.
			if (MyApplication.selectedOption) {
				GalleryActivity host = ((GalleryGridAdapter)owner).activity;
				// The tapped image's path comes from the item at position in the folder currently
				// selected in the gallery.
				List files = Collections.singletonList(new File(((ImageData)((ItemList)host.folders.get(host.selectedIndex)).items.get(this.position)).imagePath));
				// The crop output goes to CropImage.jpg in the app cache directory, the same file
				// for every crop.
				File cachePath = new File(host.getCacheDir(), "CropImage.jpg");
				UCrop request = UCrop.of(Uri.fromFile((File)files.get(0)), Uri.fromFile(cachePath));
				Bundle options = new Bundle();
				// Fixes the crop to a 1:1 aspect and caps the output at 1440 by 1440 pixels.
				options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
				options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
				options.putInt("com.yalantis.ucrop.MaxSizeX", 1440);
				options.putInt("com.yalantis.ucrop.MaxSizeY", 1440);
				// The colour and compression extras are gathered in a separate Bundle and merged
				// into options, so a single Bundle carries every setting onto the intent.
				Bundle res = new Bundle();
				res.putInt("com.yalantis.ucrop.ToolbarColor", Color.parseColor("#212841"));
				res.putInt("com.yalantis.ucrop.StatusBarColor", Color.parseColor("#212841"));
				res.putInt("com.yalantis.ucrop.UcropColorWidgetActive", Color.parseColor("#212841"));
				res.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
				options.putAll(res);
				// The intent from UCrop already holds the source and destination URIs. Its target
				// class is then set explicitly, and the extra settings are added on top.
				Intent intent = request.getIntent(host);
				intent.setClass(host, UCropActivity.class);
				intent.putExtras(options);
				// The crop result comes back to the gallery activity's onActivityResult under
				// request code 69.
				host.startActivityForResult(intent, 69);
			} else {
				try {
					GalleryActivity activity = ((GalleryGridAdapter)owner).activity;
					// There is no duplicate check, so tapping the same image twice raises its
					// imageIndex to 2, adds its path a second time, and shows 2 on its badge.
					++((ImageData)((ItemList)activity.folders.get(activity.selectedIndex)).items.get(this.position)).imageIndex;
					MyApplication.selectedImagePaths.add(((ImageData)((ItemList)activity.folders.get(activity.selectedIndex)).items.get(this.position)).imagePath);
					activity.countText.setText("(" + MyApplication.selectedImagePaths.size() + ")");
					// Visibility 0 is View.VISIBLE, which shows the badge frame.
					holder.frame.setVisibility(0);
					holder.label.setText("" + ((ImageData)((ItemList)activity.folders.get(activity.selectedIndex)).items.get(this.position)).imageIndex);
					activity.recyclerAdapter.notifyDataSetChanged();
					RecyclerView selectedRecycler = activity.selectedRecycler;
					// The scroll target equals the new list size, for example 3 after the third
					// pick.
					int count = MyApplication.selectedImagePaths.size();
					// Scroll the selection strip to the newly added image
					if (selectedRecycler.isLayoutSuppressed()) {
						// A suppressed layout or a missing layout manager skips only the scroll,
						// because the selection above is already recorded.
						return;
					}
					RecyclerView.LayoutManager layoutManager = selectedRecycler.getLayoutManager();
					if (layoutManager == null) {
						return;
					}
					selectedRecycler.smoothScrollToPosition(count);
				} catch (Exception e) {
					// Any failure, such as a position outside the folder's items, is printed, and
					// whatever was updated before the failure stays updated.
					e.printStackTrace();
				}
			}
			return;
		}
		case 2:
			// Position 0 fits the crop to the image, position 1 allows a free crop, and every
			// later position uses the ratio carried in data.
			switch (this.position) {
			case 0:
				((ImageCropActivity)((MultiListAdapter)owner).host).cropView.setCropMode(CropModeType.FIT_IMAGE);
				break;
			case 1:
				((ImageCropActivity)((MultiListAdapter)owner).host).cropView.setCropMode(CropModeType.FREE);
				break;
			default:
				CropImageView cropView = ((ImageCropActivity)((MultiListAdapter)owner).host).cropView;
				// For example, an IntPair of 16 and 9 sets a custom 16:9 frame. A zero on either
				// side skips that setup, and the branch only reloads the bitmap.
				IntPair aspect = (IntPair)this.data;
				int xx = aspect.left;
				int yy = aspect.right;
				int theMode = cropView.n0;
				if (xx != 0 && yy != 0) {
					cropView.Q = CropModeType.CUSTOM;
					cropView.d0 = new PointF((float)xx, (float)yy);
					cropView.m(theMode);
				}
				// The source bitmap is set again for every ratio option from position 2 on, even
				// when the custom frame was skipped.
				ImageCropActivity cropHost = (ImageCropActivity)((MultiListAdapter)owner).host;
				cropHost.cropView.setImageBitmap(cropHost.sourceBitmap);
				break;
			}
			return;
		// Picking an aspect ratio stops music and playback, marks only the chosen option, stores
		// its size in MyApplication, and rebuilds the theme frame sequence.
		case 3: {
			((MultiImageAdapter)owner).activity.pauseMusic();
			((MultiImageAdapter)owner).activity.playbackController.stop();

			// Every option is cleared before the chosen one is set, so exactly one remains
			// selected.
			for(int i = 0; i < ((MultiImageAdapter)owner).activity.ratioOptions.size(); ++i) {
				((AspectRatioOption)((MultiImageAdapter)owner).activity.ratioOptions.get(i)).selected = false;
			}

			((AspectRatioOption)((MultiImageAdapter)owner).activity.ratioOptions.get(this.position)).selected = true;
			((MultiImageAdapter)owner).notifyDataSetChanged();
			((IconTextHolder)this.data).icon.setBackground(((MultiImageAdapter)owner).activity.getResources().getDrawable(R.drawable.cardview_selected));
			MyApplication.selectedRatio = this.position;
			MyApplication.videoWidth = ((AspectRatioOption)((MultiImageAdapter)owner).activity.ratioOptions.get(this.position)).width;
			MyApplication.videoHeight = ((AspectRatioOption)((MultiImageAdapter)owner).activity.ratioOptions.get(this.position)).height;
			// RatioApplyTask receives local copies of the size. It runs 500 ms later on the
			// activity's handler with the values from this tap, even if the statics change before
			// then.
			int width = MyApplication.videoWidth;
			int height = MyApplication.videoHeight;
			((MultiImageAdapter)owner).activity.handler.postDelayed(new RatioApplyTask(((MultiImageAdapter)owner).activity, width, height, 1), 500L);
			((MultiImageAdapter)owner).activity.resetPreview();
			// Pending work of the previous frame holder is cleared before a new holder replaces it
			// below.
			if (((MultiImageAdapter)owner).activity.thread != null) {
				((MultiImageAdapter)owner).activity.thread.clearPending();
			}

			((MultiImageAdapter)owner).activity.itemlist_theme_path = new ArrayList();
			// Frames are read from the folder named by MyApplication.themeName under Theme_Zip in
			// the app files directory.
			File themeDir = new File(((MultiImageAdapter)owner).activity.getFilesDir() + "/Theme_Zip/" + MyApplication.themeName);
			File[] themeFiles = themeDir.listFiles();
			// A theme folder that is absent or cannot be listed leaves the theme animation stopped.
			if (themeFiles == null) {
				return;
			}

			for(int fileIndex = 0; fileIndex < themeFiles.length; ++fileIndex) {
				File file = themeFiles[fileIndex];
				// Any entry whose absolute path contains thumb is left out. The test covers the
				// whole path, not only the file name.
				if (!file.getAbsolutePath().contains("thumb")) {
					((MultiImageAdapter)owner).activity.itemlist_theme_path.add(file.getAbsolutePath());
				}
			}

			Collections.sort(((MultiImageAdapter)owner).activity.itemlist_theme_path, new FileComparator(8));
			ArrayList framePaths = new ArrayList();

			// This loop uses only the size of the sorted list. It names d1.png up to one less than
			// the number of kept files, so five kept files give d1.png to d4.png, whatever their
			// real names are.
			for(int frameIndex = 1; frameIndex < ((MultiImageAdapter)owner).activity.itemlist_theme_path.size(); ++frameIndex) {
				framePaths.add(themeDir.getAbsolutePath() + "/d" + frameIndex + ".png");
			}

			ImageLoader loader = ImageLoader.get(((MultiImageAdapter)owner).activity);
			ImageView preview = ((MultiImageAdapter)owner).activity.theme_img_view;
			((MultiImageAdapter)owner).activity.thread = new RecycledBitmapHolder(loader, preview, framePaths);
			return;
		}
		case 4: {
			ThumbnailAdapter adapter = (ThumbnailAdapter)owner;
			PhotoEditActivity editor = (PhotoEditActivity)adapter.activity;
			// Tapping the filter that is already shown does nothing, which avoids decoding and
			// filtering again.
			if (editor.thumbPos == this.position) {
				return;
			}

			adapter.selectedPosition = this.position;
			editor.thumbPos = this.position;
			adapter.notifyDataSetChanged();
			ThumbnailItem item = (ThumbnailItem)this.data;
			// State 1 reloads the photo from imagePath and passes the fresh bitmap through the
			// item's own function. Other states run the named filter over the current
			// previewBitmap.
			if (item.state == 1) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inMutable makes the decoded bitmap editable, which the item's function may rely
				// on.
				options.inMutable = true;
				editor.previewBitmap = BitmapFactory.decodeFile((new File(editor.imagePath)).getAbsolutePath(), options);
				editor.previewImage.setImageBitmap(item.data.apply(editor.previewBitmap));
			} else {
				// The filtered result is stored in originalBitmap. previewBitmap, the input, keeps
				// whatever was last decoded.
				FilterProcessor renderer = new FilterProcessor(editor);
				renderer.setImage(editor.previewBitmap);
				MyApplication.applyFilter(item.label, renderer);
				editor.originalBitmap = renderer.render(renderer.image);
				editor.previewImage.setImageBitmap(editor.originalBitmap);
			}
			return;
		}
		// Same ratio switch as mode 3, but for the single-image screen. It adds a Glide memory
		// purge and two update tasks, and asks the new frame holder to redraw.
		case 5: {
			((SingleImageAdapter)owner).activity.pauseMusic();
			((SingleImageAdapter)owner).activity.playbackController.stop();
			for(int i = 0; i < ((SingleImageAdapter)owner).activity.ratios.size(); ++i) {
				((AspectRatioOption)((SingleImageAdapter)owner).activity.ratios.get(i)).selected = false;
			}

			((AspectRatioOption)((SingleImageAdapter)owner).activity.ratios.get(this.position)).selected = true;
			((SingleImageAdapter)owner).notifyDataSetChanged();
			((TextItemViewHolder)this.data).icon.setBackground(((SingleImageAdapter)owner).activity.getResources().getDrawable(R.drawable.cardview_selected));
			MyApplication.selectedRatio = this.position;
			MyApplication.videoWidth = ((AspectRatioOption)((SingleImageAdapter)owner).activity.ratios.get(this.position)).width;
			MyApplication.videoHeight = ((AspectRatioOption)((SingleImageAdapter)owner).activity.ratios.get(this.position)).height;
			// Clearing Glide's memory cache means later loads in this activity cannot reuse
			// bitmaps held in memory from before the ratio change.
			com.bumptech.glide.Glide.get(((SingleImageAdapter)owner).activity).clearMemory();
			(new Thread(new ActivityUpdateTask(((SingleImageAdapter)owner).activity, 0))).start();
			com.bumptech.glide.Glide.with(((SingleImageAdapter)owner).activity);
			(new Handler()).postDelayed(new ActivityUpdateTask(((SingleImageAdapter)owner).activity, 1), 200L);
			if (((SingleImageAdapter)owner).activity.bitmapTask != null) {
				((SingleImageAdapter)owner).activity.bitmapTask.clearPending();
			}

			((SingleImageAdapter)owner).activity.framePaths = new ArrayList();
			File themeDir = new File(((SingleImageAdapter)owner).activity.getFilesDir() + "/Theme_Zip/" + MyApplication.themeName);
			File[] themeFiles = themeDir.listFiles();
			if (themeFiles == null) {
				return;
			}

			for(int fileIndex = 0; fileIndex < themeFiles.length; ++fileIndex) {
				File themeFile = themeFiles[fileIndex];
				if (!themeFile.getAbsolutePath().contains("thumb")) {
					((SingleImageAdapter)owner).activity.framePaths.add(themeFile.getAbsolutePath());
				}
			}

			Collections.sort(((SingleImageAdapter)owner).activity.framePaths, new FileComparator(11));
			ArrayList frameList = new ArrayList();

			// Frame names follow the same rule as mode 3: N kept files give d1.png to d(N-1).png.
			for(int count = 1; count < ((SingleImageAdapter)owner).activity.framePaths.size(); ++count) {
				frameList.add(themeDir.getAbsolutePath() + "/d" + count + ".png");
			}

			ImageLoader loader = ImageLoader.get(((SingleImageAdapter)owner).activity);
			ImageView preview = ((SingleImageAdapter)owner).activity.themePreview;
			((SingleImageAdapter)owner).activity.bitmapTask = new RecycledBitmapHolder(loader, preview, frameList);
			((SingleImageAdapter)owner).activity.bitmapTask.requestRedraw();
			return;
		}
		// On the editor screen, switching the ratio pauses preview playback, records the choice,
		// and re-encodes the source video at the new size into a new temporary file.
		case 6: {
			// The null and isPlaying checks skip pausing when no player exists or it is not
			// playing.
			if (((EditorAdapter)owner).activity.previewPlayer != null && ((EditorAdapter)owner).activity.previewPlayer.isPlaying()) {
				((EditorAdapter)owner).activity.previewPlayer.pause();
			}

			((EditorAdapter)owner).activity.playbackRunnable.stop();

			for(int i = 0; i < ((EditorAdapter)owner).activity.ratioItems.size(); ++i) {
				((AspectRatioOption)((EditorAdapter)owner).activity.ratioItems.get(i)).selected = false;
			}

			((AspectRatioOption)((EditorAdapter)owner).activity.ratioItems.get(this.position)).selected = true;
			((EditorAdapter)owner).notifyDataSetChanged();
			((IconTextViewHolder)this.data).icon.setBackground(((EditorAdapter)owner).activity.getResources().getDrawable(R.drawable.cardview_selected));
			MyApplication.selectedRatio = this.position;
			MyApplication.videoWidth = ((AspectRatioOption)((EditorAdapter)owner).activity.ratioItems.get(this.position)).width;
			MyApplication.videoHeight = ((AspectRatioOption)((EditorAdapter)owner).activity.ratioItems.get(this.position)).height;
			((EditorAdapter)owner).activity.sourcePath = ((EditorAdapter)owner).activity.getIntent().getStringExtra("path");
			File filename = new File(StorageDirs.appDir, ".Tempvideos");
			if (!filename.exists()) {
				filename.mkdirs();
			}

			((EditorAdapter)owner).activity.tempVideoName = "Temp_Video_" + System.currentTimeMillis() + ".mp4";
			((EditorAdapter)owner).activity.tempVideoPath = (new File(filename, ((EditorAdapter)owner).activity.tempVideoName)).getAbsolutePath();
			String filter;
			// Ratio 2 crops the blurred background to 16:9 from the scaled frame. Other ratios
			// scale the frame to cover videoWidth by videoHeight and crop it to exactly that. Both
			// center the scaled video on the background and then lay input 1 at 0,0.
			if (MyApplication.selectedRatio == 2) {
				// In this graph, a landscape source is scaled to height videoWidth and any other
				// source to width videoHeight. For example, with 1920 and 1080, a 1920 by 1080
				// source becomes about 3413 by 1920. Its 16:9 crop keeps all of it, and the 1920
				// by 1080 foreground is centred on that blurred frame.
				filter = "[0:v]scale='if(gt(iw,ih),-1," + MyApplication.videoHeight + ")':'if(gt(iw,ih)," + MyApplication.videoWidth + ",-1)',split[vo][vs]; [vo]crop='if(gte(dar,16/9),ih*16/9,iw)':'if(gte(dar,16/9),ih,iw*9/16)',boxblur=30[bg];[vs]scale=w='if(gte(iw,ih)," + MyApplication.videoWidth + ",-1)':h='if(gte(iw,ih),-1," + MyApplication.videoHeight + ")'[vd];[bg][vd]overlay=(main_w/2)-(overlay_w/2):(main_h/2)-(overlay_h/2)[v]; [v][1:v] overlay=0:0[v]";
			} else {
				// Take 1080 by 1920 with a landscape source. iw/ih exceeds 1080/1920, so the
				// background is scaled to height 1920 with a proportional width and cropped to
				// 1080 by 1920. The foreground is scaled to width 1080 because iw is at least ih.
				filter = "[0:v]scale='if(gt(iw/ih," + MyApplication.videoWidth + "/" + MyApplication.videoHeight + "),-1," + MyApplication.videoWidth + ")':'if(gt(iw/ih," + MyApplication.videoWidth + "/" + MyApplication.videoHeight + ")," + MyApplication.videoHeight + ",-1)',split[vo][vs]; [vo]crop=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",boxblur=30[bg];[vs]scale=w='if(gte(iw,ih)," + MyApplication.videoWidth + ",-1)':h='if(gte(iw,ih),-1," + MyApplication.videoHeight + ")'[vd];[bg][vd]overlay=(main_w/2)-(overlay_w/2):(main_h/2)-(overlay_h/2)[v]; [v][1:v] overlay=0:0[v]";
			}

			// Without a path extra nothing is encoded, but the ratio, output folder and temp file
			// name are already set.
			if (((EditorAdapter)owner).activity.sourcePath != null) {
				((EditorAdapter)owner).activity.showProgressDialog();
				MediaPlayer mp = MediaPlayer.create(((EditorAdapter)owner).activity, Uri.parse(((EditorAdapter)owner).activity.sourcePath));
				// A video the media player cannot open keeps the length read when the screen opened.
				if (mp != null) {
					((EditorAdapter)owner).activity.durationSeconds = (int)TimeUnit.MILLISECONDS.toSeconds((long)mp.getDuration());
					mp.release();
				}
				// Input 0 is the source video and input 1 the overlay. The question mark in 0:a?
				// makes the audio map optional, so a source without audio still encodes.
				String[] cmd = new String[]{"-hwaccel", "auto", "-i", ((EditorAdapter)owner).activity.sourcePath, "-vsync", "2", "-i", ((EditorAdapter)owner).activity.overlayPath, "-ss", "0", "-to", String.valueOf(((EditorAdapter)owner).activity.durationSeconds), "-vcodec", "libx264", "-crf", "18", "-b:v", "3500k", "-preset", "ultrafast", "-c:a", "aac", "-b:a", "128k", "-filter_complex", filter, "-map", "[v]", "-map", "0:a?", "-preset", "ultrafast", "-threads", "4", "-copyts", ((EditorAdapter)owner).activity.tempVideoPath};
				((EditorAdapter)owner).activity.progressDialog.show();

				// EpEditor runs the command with videoDurationUs, and progress is reported back
				// through VideoEditCallback in its mode 1.
				EpEditor.execCmd(cmd, ((EditorAdapter)owner).activity.videoDurationUs, new VideoEditCallback(((EditorAdapter)owner).activity, 1));
			}
			return;
		}
		// Any other mode opens the premium-effect popup for a pack item. It first records which
		// item was tapped so the popup's buttons can act on it.
		default: {
			int per = this.position;
			((PackListAdapter)owner).selectedIndex = per;
			((PackListAdapter)owner).selectedItem = (TextTriple2)this.data;
			((PackListAdapter)owner).progressDialog = new AppDialog(((PackListAdapter)owner).activity);
			((PackListAdapter)owner).progressDialog.requestWindowFeature(1);
			((PackListAdapter)owner).progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			((PackListAdapter)owner).progressDialog.setContentView(R.layout.popup_background_effect);
			((PackListAdapter)owner).progressDialog.setCancelable(false);
			((TextView)((PackListAdapter)owner).progressDialog.findViewById(R.id.popup_title)).setText("Premium Effects");
			((TextView)((PackListAdapter)owner).progressDialog.findViewById(R.id.popup_textview)).setText("Please Watch full video ad to use this Effects");
			((TextView)((PackListAdapter)owner).progressDialog.findViewById(R.id.popup_cancel)).setOnClickListener(new ConfirmButtonListener(this, 0));
			((TextView)((PackListAdapter)owner).progressDialog.findViewById(R.id.popup_unlock)).setOnClickListener(new ConfirmButtonListener(this, 1));
			((PackListAdapter)owner).progressDialog.show();
			return;
		}
		}
	}

}
