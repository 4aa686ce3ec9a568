/*
 * Routes clicks from many list adapters through one listener class. Each adapter builds it with
 * itself, the row position and a kind number, and onClick casts the stored adapter to the type
 * that kind expects, then reaches into that adapter's host activity or shared MyApplication state.
 * Most branches either select a row or open a dialog. A row selection clears the enabled flag on
 * every FlaggedString, sets it on the clicked one, loads that category and refreshes adapters. The
 * kind must match the adapter's real class, since each branch casts without checking, and any kind
 * outside 0 to 12 falls to the pack-list branch.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;
import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.MainActivity;
import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.ImageCreatorService;

import app.model.Details;
import app.model.FlaggedString;
import app.model.TextTriple;
import app.callback.DialogButtonListener;
import app.callback.ImageAdapter;
import app.callback.PackListAdapter;
import app.callback.SelectableImageAdapter;
import app.ui.DialogDismissListener;
import app.ui.EditorAdapter;
import app.ui.EditorTask;
import app.ui.EndTitleAdapter;
import app.ui.MultiImageAdapter;
import app.ui.MultiListAdapter;
import app.ui.OpenLinkListener;
import app.ui.SingleImageAdapter;
import app.ui.StartTitleAdapter;
import app.ui.StartTitleClickListener;
import app.ui.ThumbnailAdapter;

import dialogs.AppDialog;
import app.model.MotionPreset;
import app.util.PathProvider;
import project.ProjectSaver;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; SongListAdapter passes 0 for song rows, and any value other
     * than 0 to 12 runs the pack-list branch.
     */
    public final int kind;
    /**
     * Adapter that created this listener; each branch casts it to the class its kind implies, so a
     * mismatched kind throws ClassCastException on click.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Row position captured when the listener was built during binding; each branch uses it as an
     * index into the list it reads.
     */
    public final int position;

    public ClickDispatcher(RecyclerView.Adapter adapter, int pos, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = pos;
    }

    // Handles the click according to the kind of adapter this listener was created for.
    @Override
    public final void onClick(View v) {
        int pos = this.position;
        RecyclerView.Adapter adapter = this.owner;
        switch (kind) {
            case 0: {
                int position = pos;
                // Song selection records the row in MyApplication.selectedSongIndex, stores the
                // absolute path on the activity, reveals the confirm and back controls and the
                // player panel, then plays the song by that path.
                MyApplication.selectedSongIndex = position;
                SongListAdapter songListAdapter = (SongListAdapter) adapter;
                SelectSongActivity activity10 = (SelectSongActivity) songListAdapter.context;
                activity10.currentSongPath = new File(((SongItem) songListAdapter.items.get(position)).path).getAbsolutePath();
                MyApplication.selectedSongIndex = position;
                ((SelectSongActivity) songListAdapter.context).confirmView.setVisibility(View.VISIBLE);
                ((SelectSongActivity) songListAdapter.context).backView.setVisibility(View.VISIBLE);
                if (((SelectSongActivity) songListAdapter.context).playerPanel.getVisibility() == View.GONE) {
                    ((SelectSongActivity) songListAdapter.context).playerPanel.setVisibility(View.VISIBLE);
                }
                SelectSongActivity activity11 = (SelectSongActivity) songListAdapter.context;
                activity11.selectedIndex = 0;
                SelectSongActivity.playSongByPath(activity11, new File(((SongItem) songListAdapter.items.get(position)).path).getAbsolutePath());
                // Rebinding every row redraws the list after the selection, and binding also gives
                // each row a new listener with its current position.
                songListAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                EndTitleAdapter endTitleAdapter = (EndTitleAdapter) adapter;
                // Clicks are ignored while the activity's progress bar is visible.
                if (endTitleAdapter.activity.progressBar.getVisibility() != View.VISIBLE) {
                    EndTitleActivity activity = endTitleAdapter.activity;
                    int position = pos;
                    activity.selectedPosition = position;
                    // The name is cut from the last slash onward and keeps that slash: for
                    // a/b/c.png it is /c.png, and the file checked is the root path plus titles/
                    // plus that piece.
                    String substring = ((String) MyApplication.startTitleList.get(position)).substring(((String) MyApplication.startTitleList.get(position)).lastIndexOf("/"));
                    File parent = new File(PathProvider.getRootPath(activity) + "titles/" + substring);
                    int i = position;
                    // Row 0 takes its size from the bundled background_5 drawable and loads the
                    // list entry itself with Glide; every other row needs the cached title file on
                    // disk.
                    if (i > 0) {
                        if (parent.exists()) {
                            // The cached file is decoded as ARGB_8888, and its pixel size is
                            // stored on the activity along with the preview image.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap tempBitmap = BitmapFactory.decodeFile(parent.getAbsolutePath(), options);
                            activity.drawableWidth = tempBitmap.getWidth();
                            activity.drawableHeight = tempBitmap.getHeight();
                            activity.previewImage.setImageBitmap(tempBitmap);
                        } else {
                            // When the file is missing, only selectedPosition has changed: the
                            // preview stays as it was and thumbAdapter is not refreshed.
                            activity.getClass();
                            return;
                        }
                    } else {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.background_5);
                        activity.drawableHeight = bitmapDrawable.getBitmap().getHeight();
                        activity.drawableWidth = bitmapDrawable.getBitmap().getWidth();
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load((String) MyApplication.startTitleList.get(position)).into(activity.previewImage);
                    }
                    endTitleAdapter.activity.thumbAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 2: {
                EndTitleAdapter endTitleAdapter2 = (EndTitleAdapter) adapter;
                // End-title category selection: after the loop and the single assignment, the
                // clicked entry is the only enabled FlaggedString in thumbItems.
                FlaggedString flaggedString = (FlaggedString) endTitleAdapter2.activity.thumbItems.get(pos);
                String[] split = flaggedString.key.split("/");
                String[] strArr = {new File(flaggedString.key).getParentFile().getName()};
                for (int i2 = 0; i2 < endTitleAdapter2.activity.thumbItems.size(); i2++) {
                    ((FlaggedString) endTitleAdapter2.activity.thumbItems.get(i2)).enabled = false;
                }
                ((FlaggedString) endTitleAdapter2.activity.thumbItems.get(pos)).enabled = true;
                // The category is the eighth slash-separated piece of the key; for
                // /a/b/c/d/e/f/cat/x.png the split starts with an empty piece, so index 7 is cat,
                // and a key with fewer pieces throws ArrayIndexOutOfBoundsException.
                endTitleAdapter2.activity.loadImages(split[7]);
                endTitleAdapter2.activity.folderAdapter.notifyDataSetChanged();
                endTitleAdapter2.activity.pathAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                try {
                    GalleryActivity activity2 = (GalleryActivity) ((MultiListAdapter) adapter).host;
                    activity2.countText.setText("(" + MyApplication.selectedImagePaths.size() + ")");
                    int position2 = pos;
                    // Only a position still inside selectedImagePaths removes an entry; a position
                    // past the end just refreshes this adapter.
                    if (position2 < MyApplication.selectedImagePaths.size()) {
                        // Reads every entry; a failing entry is only logged.
                        for (int i3 = 0; i3 < MyApplication.selectedImagePaths.size(); i3++) {
                            try {
                                String item = (String) MyApplication.selectedImagePaths.get(i3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Removal shifts later entries down by one: removing index 1 of [a, b, c]
                        // leaves [a, c], and the count label is then rewritten with the new size.
                        MyApplication.selectedImagePaths.remove(position2);
                        ((GalleryActivity) ((MultiListAdapter) adapter).host).countText.setText("(" + MyApplication.selectedImagePaths.size() + ")");
                        ((GalleryActivity) ((MultiListAdapter) adapter).host).folderAdapter.notifyDataSetChanged();
                    }
                    ((MultiListAdapter) adapter).notifyDataSetChanged();
                    return;
                } catch (Exception e2) {
                    // Any exception in this branch, including a failed cast of the host to
                    // GalleryActivity, is printed and the click ends.
                    e2.printStackTrace();
                    return;
                }
            }
            case 4: {
                MultiImageAdapter multiImageAdapter = (MultiImageAdapter) adapter;
                // Same single-selection pattern, but the category is the parent folder name of the
                // key rather than a fixed path piece: for /x/stickers/hearts/1.png it is hearts.
                FlaggedString flaggedString2 = (FlaggedString) multiImageAdapter.activity.itemlist_thumb.get(pos);
                String[] split2 = flaggedString2.key.split("/");
                String[] strArr2 = {new File(flaggedString2.key).getParentFile().getName()};
                for (int i4 = 0; i4 < multiImageAdapter.activity.itemlist_thumb.size(); i4++) {
                    ((FlaggedString) multiImageAdapter.activity.itemlist_thumb.get(i4)).enabled = false;
                }
                ((FlaggedString) multiImageAdapter.activity.itemlist_thumb.get(pos)).enabled = true;
                multiImageAdapter.activity.loadStickers(strArr2[0]);
                multiImageAdapter.activity.stickerViewAdapter.notifyDataSetChanged();
                multiImageAdapter.activity.colorAdapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                MultiListAdapter multiListAdapter = (MultiListAdapter) adapter;
                // Photo-edit category selection: the host is cast to PhotoEditActivity, and the
                // folder loaded is the key's parent folder name.
                FlaggedString flaggedString3 = (FlaggedString) ((PhotoEditActivity) multiListAdapter.host).thumbItems.get(pos);
                String[] split3 = flaggedString3.key.split("/");
                String[] strArr3 = {new File(flaggedString3.key).getParentFile().getName()};
                for (int i5 = 0; i5 < ((PhotoEditActivity) multiListAdapter.host).thumbItems.size(); i5++) {
                    ((FlaggedString) ((PhotoEditActivity) multiListAdapter.host).thumbItems.get(i5)).enabled = false;
                }
                ((FlaggedString) ((PhotoEditActivity) multiListAdapter.host).thumbItems.get(pos)).enabled = true;
                ((PhotoEditActivity) multiListAdapter.host).loadFolder(strArr3[0]);
                ((PhotoEditActivity) multiListAdapter.host).storeAdapter.notifyDataSetChanged();
                ((PhotoEditActivity) multiListAdapter.host).pathAdapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) adapter;
                // The chosen position is mirrored into the activity's thumbPos, the list is
                // rebound, and the preview is reset to the activity's previewBitmap.
                thumbnailAdapter.selectedPosition = pos;
                ((PhotoEditActivity) thumbnailAdapter.activity).thumbPos = pos;
                thumbnailAdapter.notifyDataSetChanged();
                ((PhotoEditActivity) thumbnailAdapter.activity).previewImage.setImageBitmap(((PhotoEditActivity) thumbnailAdapter.activity).previewBitmap);
                return;
            }
            case 7: {
                SingleImageAdapter singleImageAdapter = (SingleImageAdapter) adapter;
                // Sticker category selection: as in the end-title branch, index 7 of the split key
                // names the category, so keys need at least eight pieces.
                FlaggedString flaggedString4 = (FlaggedString) singleImageAdapter.activity.sitems.get(pos);
                String[] split4 = flaggedString4.key.split("/");
                String[] strArr4 = {new File(flaggedString4.key).getParentFile().getName()};
                for (int i6 = 0; i6 < singleImageAdapter.activity.sitems.size(); i6++) {
                    ((FlaggedString) singleImageAdapter.activity.sitems.get(i6)).enabled = false;
                }
                ((FlaggedString) singleImageAdapter.activity.sitems.get(pos)).enabled = true;
                singleImageAdapter.activity.loadStickerCategory(split4[7]);
                singleImageAdapter.notifyDataSetChanged();
                singleImageAdapter.activity.pathAdapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                StartTitleAdapter startTitleAdapter = (StartTitleAdapter) adapter;
                // Start-title selection mirrors the end-title branch and reads the same
                // MyApplication.startTitleList, but it writes bmpWidth, bmpHeight and fontViewer;
                // unlike that branch, a missing title file opens an unlock dialog.
                if (startTitleAdapter.activity.progressBar.getVisibility() != View.VISIBLE) {
                    StartTitleActivity activity3 = startTitleAdapter.activity;
                    int position3 = pos;
                    activity3.selectedIndex = position3;
                    String substring2 = ((String) MyApplication.startTitleList.get(position3)).substring(((String) MyApplication.startTitleList.get(position3)).lastIndexOf("/"));
                    File parent2 = new File(PathProvider.getRootPath(activity3) + "titles/" + substring2);
                    int i7 = position3;
                    if (i7 > 0) {
                        if (parent2.exists()) {
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap tempBitmap1 = BitmapFactory.decodeFile(parent2.getAbsolutePath(), options2);
                            activity3.bmpWidth = tempBitmap1.getWidth();
                            activity3.bmpHeight = tempBitmap1.getHeight();
                            activity3.fontViewer.setImageBitmap(tempBitmap1);
                        } else {
                            // The missing-title case keeps the chosen index and stores a dialog
                            // that back presses and outside taps cannot dismiss in pendingDialog;
                            // its cancel and unlock buttons get StartTitleClickListener kinds 0
                            // and 1.
                            activity3.selectedIndex = position3;
                            activity3.pendingDialog = new AppDialog(activity3);
                            activity3.pendingDialog.requestWindowFeature(1);
                            activity3.pendingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            activity3.pendingDialog.requestWindowFeature(1);
                            activity3.pendingDialog.setCancelable(false);
                            activity3.pendingDialog.setContentView(R.layout.popup_background);
                            ((TextView) activity3.pendingDialog.findViewById(R.id.popup_title)).setText("Premium Titles");
                            ((TextView) activity3.pendingDialog.findViewById(R.id.popup_textview)).setText("Please Watch full video ad to use this Title");
                            ((TextView) activity3.pendingDialog.findViewById(R.id.popup_cancel)).setOnClickListener(new StartTitleClickListener(activity3, 0));
                            ((TextView) activity3.pendingDialog.findViewById(R.id.popup_unlock)).setOnClickListener(new StartTitleClickListener(activity3, 1));
                            activity3.pendingDialog.show();
                            // Returning here skips the adapter refresh, so the list is not redrawn
                            // while the dialog is shown.
                            return;
                        }
                    } else {
                        BitmapDrawable bitmapDrawable2 = (BitmapDrawable) activity3.getResources().getDrawable(R.drawable.background_5);
                        activity3.bmpHeight = bitmapDrawable2.getBitmap().getHeight();
                        activity3.bmpWidth = bitmapDrawable2.getBitmap().getWidth();
                        com.bumptech.glide.Glide.with(activity3.getApplicationContext()).load((String) MyApplication.startTitleList.get(position3)).into(activity3.fontViewer);
                    }
                    startTitleAdapter.activity.startTitleAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 9: {
                StartTitleAdapter startTitleAdapter2 = (StartTitleAdapter) adapter;
                // Start-title category selection: the same single-selection pattern, with
                // selectFolder given index 7 of the split key.
                FlaggedString flaggedString5 = (FlaggedString) startTitleAdapter2.activity.thumbnails.get(pos);
                String[] split5 = flaggedString5.key.split("/");
                String[] strArr5 = {new File(flaggedString5.key).getParentFile().getName()};
                for (int i8 = 0; i8 < startTitleAdapter2.activity.thumbnails.size(); i8++) {
                    ((FlaggedString) startTitleAdapter2.activity.thumbnails.get(i8)).enabled = false;
                }
                ((FlaggedString) startTitleAdapter2.activity.thumbnails.get(pos)).enabled = true;
                startTitleAdapter2.activity.selectFolder(split5[7]);
                startTitleAdapter2.activity.adapter.notifyDataSetChanged();
                startTitleAdapter2.activity.adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                EditorAdapter editorAdapter = (EditorAdapter) adapter;
                // Frame category selection: the same pattern on thumbnailItems, passing index 7 of
                // the split key to loadFrameFiles before both frame adapters refresh.
                FlaggedString flaggedString6 = (FlaggedString) editorAdapter.activity.thumbnailItems.get(pos);
                String[] split6 = flaggedString6.key.split("/");
                String[] strArr6 = {new File(flaggedString6.key).getParentFile().getName()};
                for (int i9 = 0; i9 < editorAdapter.activity.thumbnailItems.size(); i9++) {
                    ((FlaggedString) editorAdapter.activity.thumbnailItems.get(i9)).enabled = false;
                }
                ((FlaggedString) editorAdapter.activity.thumbnailItems.get(pos)).enabled = true;
                editorAdapter.activity.loadFrameFiles(split6[7]);
                editorAdapter.activity.frameController.notifyDataSetChanged();
                editorAdapter.activity.frameAdapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                ImageAdapter imageAdapter = (ImageAdapter) adapter;
                imageAdapter.loader.getClass();
                // The info dialog shows the MainActivity.selectedMedia entry at this position: its
                // url loaded center-cropped with no disk caching, and its label and extra as text,
                // where the + "" turns a null into the text null.
                ArrayList<Details> arrayList = MainActivity.selectedMedia;
                MainActivity loader = imageAdapter.loader.activity;
                loader.getClass();
                AppDialog dialogMore = new AppDialog(loader);
                dialogMore.requestWindowFeature(1);
                dialogMore.setCancelable(true);
                dialogMore.setContentView(R.layout.dialog_more_from);
                dialogMore.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ImageView mImage = (ImageView) dialogMore.findViewById(R.id.more_image);
                TextView mLabel = (TextView) dialogMore.findViewById(R.id.more_label);
                TextView mExtra = (TextView) dialogMore.findViewById(R.id.extra);
                com.bumptech.glide.request.RequestOptions requestOption = new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                com.bumptech.glide.Glide.with(loader).load(((Details) MainActivity.selectedMedia.get(pos)).url).apply(requestOption).into(mImage);
                mLabel.setText(((Details) MainActivity.selectedMedia.get(pos)).label + "");
                mExtra.setText(((Details) MainActivity.selectedMedia.get(pos)).extra + "");
                ((TextView) dialogMore.findViewById(R.id.okButton)).setOnClickListener(new OpenLinkListener(loader, dialogMore, pos));
                ((TextView) dialogMore.findViewById(R.id.cancelButton)).setOnClickListener(new DialogDismissListener(dialogMore, 1));
                // Before showing, the OK button was given OpenLinkListener with the activity,
                // dialog and position, and cancel was given DialogDismissListener kind 1; this
                // dialog is cancelable.
                dialogMore.show();
                return;
            }
            case 12: {
                SelectableImageAdapter selectableImageAdapter = (SelectableImageAdapter) adapter;
                // The comparison is by reference, so clicking the entry that already is
                // currentPreset does nothing.
                if (selectableImageAdapter.paths.get(pos) != selectableImageAdapter.app.currentPreset) {
                    selectableImageAdapter.selectedIndex = pos;
                    MyApplication.bProjectSaving = true;
                    selectableImageAdapter.activity.stopService(new Intent(selectableImageAdapter.activity.getApplicationContext(), ImageCreatorService.class));
                    // The saver thread gets the old preset's string, read before currentPreset is
                    // replaced below; swapping these steps would hand it the new preset instead.
                    String path = selectableImageAdapter.app.currentPreset.toString();
                    new ProjectSaver(path, 2).start();
                    // The old preset's results are cleared, then the clicked preset becomes
                    // current and is loaded from its string form.
                    selectableImageAdapter.app.resultPaths.clear();
                    selectableImageAdapter.app.currentPreset = (MotionPreset) selectableImageAdapter.paths.get(pos);
                    MyApplication myApplication = selectableImageAdapter.app;
                    String path2 = selectableImageAdapter.app.currentPreset.toString();
                    myApplication.loadPreset(path2);
                    MultiImageActivity.container_play.setVisibility(View.VISIBLE);
                    // Handler() binds to the looper of the clicking thread, the UI thread, so
                    // EditorTask kind 3 runs there with this dispatcher about 1000 ms later.
                    new Handler().postDelayed(new EditorTask(this, 3), 1000L);
                    selectableImageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                PackListAdapter packListAdapter = (PackListAdapter) adapter;
                // Pack selection stores the row index and its TextTriple on the adapter, then
                // keeps the new premium dialog in progressDialog; the dialog's cancel and unlock
                // buttons get DialogButtonListener with this dispatcher, kinds 0 and 1.
                packListAdapter.selectedIndex = pos;
                packListAdapter.selectedItem = (TextTriple) packListAdapter.items.get(pos);
                packListAdapter.progressDialog = new AppDialog(packListAdapter.activity);
                packListAdapter.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(packListAdapter.activity.getResources().getColor(R.color.trans_full)));
                packListAdapter.progressDialog.requestWindowFeature(1);
                // This second background call replaces the trans_full color set above with a fully
                // transparent ColorDrawable(0), and setCancelable(false) stops back presses and
                // outside taps from closing the dialog.
                packListAdapter.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                packListAdapter.progressDialog.setCancelable(false);
                packListAdapter.progressDialog.setContentView(R.layout.popup_background_sticker);
                ((TextView) packListAdapter.progressDialog.findViewById(R.id.popup_title)).setText("Premium Stickers");
                ((TextView) packListAdapter.progressDialog.findViewById(R.id.popup_textview)).setText("Please Watch full video ad to use this Sticker");
                ((TextView) packListAdapter.progressDialog.findViewById(R.id.popup_cancel)).setOnClickListener(new DialogButtonListener(this, 0));
                ((TextView) packListAdapter.progressDialog.findViewById(R.id.popup_unlock)).setOnClickListener(new DialogButtonListener(this, 1));
                packListAdapter.progressDialog.show();
                return;
            }
        }
    }
}
