/*
 * Routes many unrelated callback interfaces through one class: the integer mode picks which branch
 * runs, and each branch casts target to the concrete type that mode expects. Picked image paths
 * become sticker views added to the shared static Registry, and loaded native ads are shown in a
 * template view. Completed tasks open the next screen, and downloaded JSON listings become
 * three-column pack grids. A request is sent over a binder, and a finished crop is saved as a PNG.
 * The mode passed to the constructor must match the object given as target, since every branch
 * relies on its cast.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.GridLayoutManager;

import com.isseiaoki.simplecropview.callback.CropCallback;

import app.ads.NativeAdListener;
import app.ads.internal.NativeAd;
import app.callback.OnPathSelectedListener;
import app.callback.PackListAdapter;
import app.client.RequestPayload;
import consent.AdConsent;
import app.consent.ConsentComponent;
import app.consent.ControllerFactory;
import app.fragment.PrimaryFragment;
import app.fragment.SecondaryFragment;
import app.fragment.SelectionListener;
import app.media.MediaTask;
import app.model.TextTriple;
import app.model.TextTriple2;
import app.network.ResponseParser;
import app.remote.BinderProvider;
import app.remote.RemoteBinder;
import app.slideshow.AdsDialogFragment;
import app.slideshow.Registry;
import app.slideshow.SlideshowCallback;
import app.slideshow.StorageDirs;
import app.state.StateListener;
import app.sticker.TagId;
import app.sticker.ViewEntry;
import app.util.PathProvider;
import app.tasks.ResultHolder;
import app.template.TemplateStyle;
import app.ui.CropClickListener;
import app.ui.EditorTask;
import app.ui.GalleryTask;
import app.ui.SelectOptionClickListener;
import app.ui.StartTitleClickListener;
import app.ui.VideoCleanupTask;
import app.ui.VideoEditorListener;
import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;
import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Activity.ProgressActivity;
import com.quatanix.anniversaryvideo.Activity.ShareVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.NativeTemplate.TemplateView;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiModeCallback implements ResultCallback, SelectionListener, NativeAdListener, SlideshowCallback, OnPathSelectedListener, ResponseParser, StateListener, CropCallback {

    /**
     * Both fields are fixed at construction, so one instance always serves the same target in the
     * same mode; a target of the wrong type for the mode fails with ClassCastException at the
     * first cast.
     */
    public final Object target; public final int mode;
    public MultiModeCallback(Object obj, int mode) { this.mode = mode; this.target = obj; }

    // Shared instance bound to the app's consent controller
    public MultiModeCallback(Context context) {
        // Mode 7 matches no case label in any switch of this class, so every switch here takes its
        // default branch for this instance.
        this.mode = 7;
        // The target is whatever the consent component's controller factory creates, cast to
        // AdConsent.
        this.target = (AdConsent) ((ControllerFactory) ConsentComponent.from(context).controllerFactory).create();
    }

    public static MultiModeCallback instance;

    /**
     * Lazily creates the shared instance on first call; that call's context decides the target,
     * and later calls ignore their argument and return the same object.
     */
    public static MultiModeCallback getInstance(Context context) {
        if (instance == null) {
            instance = new MultiModeCallback(context);
        }
        return instance;
    }

    @Override
    public void deliverResult(int resultCode, Serializable resultData) {
        // For result codes 6, 7 and 8 the payload is cast to Throwable, so for those codes it must
        // be a Throwable or null; every code is then forwarded to the target's setResultCode.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable error = (Throwable) resultData; }
        ((ProfileInstallReceiver)target).setResultCode(resultCode);
    }

    @Override
    public void onPathSelected(String path) {
        // Each branch turns the picked file into a new sticker on a different screen: decode the
        // bitmap, inflate sticker_item into that screen's container, register the sticker, set its
        // drawable and hide the controls of every sticker.
        switch (this.mode) {
            case 9:
                EndTitleActivity a=((EndTitleActivity) target);
                File f1 = new File(path);
                String myPath = f1.getAbsolutePath();
                Bitmap mBitmap = BitmapFactory.decodeFile(myPath);

                // Inflating with a parent attaches the layout and returns the parent container, so
                // the sticker just added is its last child.
                FrameLayout view2 = (FrameLayout) a.layoutInflater.inflate(R.layout.sticker_item, a.stickerContainer);
                a.leftSticker = (SingleFingerView) view2.getChildAt(view2.getChildCount() - 1);
                // The tag id and the registry position both come from the registry size before the
                // add; with two stickers already registered, the new one gets id 2 and is stored
                // at index 2.
                a.leftSticker.setTag(new TagId(Registry.registry.size()));
                Registry.registry.add(new ViewEntry(a.leftSticker, Registry.registry.size()));
                Registry.registry.size();
                a.leftSticker.setDrawable(new BitmapDrawable(a.getResources(), mBitmap));
                a.leftSticker.refresh();

                // The loop runs after the add, so the new sticker also has its controls hidden,
                // like every earlier one.
                for(int i=0;i<Registry.registry.size();i++){Registry.registry.get(i).view.hideControls();}
            break;
            case 14:
                MultiImageActivity c=((MultiImageActivity) target);
                File f2 = new File(path);
                String myPath2 = f2.getAbsolutePath();
                Bitmap mBitmap2 = BitmapFactory.decodeFile(myPath2);

                // Playback is paused before the sticker is inserted on the multi-image screen.
                c.playbackController.pause();
                FrameLayout view22 = (FrameLayout) c.inflater.inflate(R.layout.sticker_item, c.stickerContainer);
                c.stickerView = (SingleFingerView) view22.getChildAt(view22.getChildCount() - 1);
                c.stickerView.setTag(new TagId(Registry.registry.size()));
                Registry.registry.add(new ViewEntry(c.stickerView, Registry.registry.size()));
                Registry.registry.size();
                c.stickerView.setDrawable(new BitmapDrawable(c.getResources(), mBitmap2));
                c.stickerView.refresh();

                for(int i=0;i<Registry.registry.size();i++){Registry.registry.get(i).view.hideControls();}
            break;
            default:
                AdsDialogFragment dialogFragment = new AdsDialogFragment(0);
                dialogFragment.setCancelable(false);

                // The default branch covers every mode other than 9 and 14 and expects the photo
                // editor as target.
                PhotoEditActivity eA=((PhotoEditActivity) target);
                final LayoutInflater inflater = LayoutInflater.from(eA);
                File f = new File(path);
                String myPath1 = f.getAbsolutePath();
                Bitmap mBitmap1 = BitmapFactory.decodeFile(myPath1);

                FrameLayout view = (FrameLayout) inflater.inflate(R.layout.sticker_item, eA.editContainer);
                eA.stickerView = (SingleFingerView) view.getChildAt(view.getChildCount() - 1);
                eA.stickerView.setTag(new TagId(Registry.registry.size()));
                Registry.registry.add(new ViewEntry(eA.stickerView, Registry.registry.size()));
                Registry.registry.size();
                eA.stickerView.setDrawable(new BitmapDrawable(eA.getResources(), mBitmap1));
                eA.stickerView.refresh();

                for(int i=0;i<Registry.registry.size();i++){Registry.registry.get(i).view.hideControls();}

            break;
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Mode 16 shows the ad on the progress screen; every other mode expects the share screen,
        // which also hides its loading view. Both keep the ad on the activity, hide the ad_frame
        // view and show the template with a null background style.
        switch (this.mode) {
            case 16:
                ProgressActivity a=((ProgressActivity) target);
                a.nativeAd = nativeAd;
                TemplateStyle style = new TemplateStyle();
                style.background = null;
                TemplateView template = a.findViewById(R.id.my_template);
                a.findViewById(R.id.ad_frame).setVisibility(View.GONE);
                template.setVisibility(View.VISIBLE);
                template.setStyles(style);
                template.setNativeAd(nativeAd);
            break;
            default:
                ShareVideoActivity sa=((ShareVideoActivity) target);
                sa.nativeAd = nativeAd;
                TemplateStyle styles = new TemplateStyle();
                styles.background = null;
                TemplateView templates = sa.findViewById(R.id.my_template);
                sa.findViewById(R.id.ad_frame).setVisibility(View.GONE);
                sa.findViewById(R.id.adLoading).setVisibility(View.GONE);
                templates.setVisibility(View.VISIBLE);
                templates.setStyles(styles);
                templates.setNativeAd(nativeAd);
            break;
        }

    }

    @Override
    public void onSelectionChanged(int selected) {

    }

    @Override
    public void openNextScreen() {
        // Each mode starts the next activity from the screen or task held in target; only some
        // branches finish screens, and two branches dismiss a dialog after starting the next
        // activity.
        switch (this.mode) {
            case 8:
                ArrangeImagesActivity b=((ArrangeImagesActivity) target);
                b.startActivity(new Intent(b, StartTitleActivity.class));
            break;
            case 10:
                MediaTask mediaTask=((MediaTask) target);
                // In mode 10 the task's own target is the end-title screen; it opens the
                // multi-image screen and then finishes both the static start-title instance and
                // itself, which removes both title screens from the back stack.
                EndTitleActivity d=(EndTitleActivity)mediaTask.target;
                d.startActivity(new Intent(d, MultiImageActivity.class));
                StartTitleActivity.instance.finish();
                ((EndTitleActivity)mediaTask.target).finish();
            break;
            case 11:
                GalleryTask gTask=((GalleryTask) target);
                Context k=gTask.activity.getApplicationContext();
                // The intent is built with the application context but started from the gallery
                // task's activity, which is then finished.
                gTask.activity.startActivity(new Intent(k, ArrangeImagesActivity.class));
                gTask.activity.finish();
            break;
            case 19:
                // Modes 19 and 18 differ only in the selectedOption flag, TRUE or FALSE; both
                // leave edit mode and clear the shared selection before opening the gallery.
                MyApplication.selectedOption = Boolean.TRUE;
                MyApplication.editMode = false;
                MyApplication.selection.setValue(null);
                SelectOptionClickListener task=((SelectOptionClickListener) target);
                task.activity.startActivity(new Intent(task.activity, GalleryActivity.class));
            break;
            case 18:
                MyApplication.selectedOption = Boolean.FALSE;
                MyApplication.editMode = false;
                MyApplication.selection.setValue(null);
                SelectOptionClickListener opt=((SelectOptionClickListener) target);
                opt.activity.startActivity(new Intent(opt.activity, GalleryActivity.class));
            break;
            case 22:
                StartTitleClickListener st=((StartTitleClickListener) target);
                Intent intent = new Intent(st.activity, EndTitleActivity.class);
                // The chosen index travels under the "Selected" key to the end-title screen.
                intent.putExtra("Selected",st.activity.selectedIndex);
                st.activity.startActivity(intent);
            break;
            case 21:
                VideoCleanupTask vdTask=((VideoCleanupTask) target);
                // In mode 21 the output path is passed as "filepath" to the share screen, and the
                // progress dialog is dismissed after the start call.
                Intent it=new Intent(((SingleImageVideoActivity) vdTask.wrapper.activity), ShareVideoActivity.class);
                it.putExtra("filepath", (String) vdTask.wrapper.path);
                ((SingleImageVideoActivity) vdTask.wrapper.activity).startActivity(it);
                ((SingleImageVideoActivity) vdTask.wrapper.activity).dialog.dismiss();
            break;
            default:
                // The default branch expects an editor task whose target is the video editor
                // listener; it supplies both the activity and the output path.
                EditorTask task1=((EditorTask) target);
                Intent intent2 = new Intent(((VideoEditorListener) task1.target).activity, ShareVideoActivity.class);
                intent2.putExtra("filepath", ((VideoEditorListener) task1.target).outputPath);
                ((VideoEditorListener) task1.target).activity.startActivity(intent2);
                ((VideoEditorListener) task1.target).activity.exportDialog.dismiss();
            break;
        }
    }

    @Override
    public void onJsonLoaded(String template) {
        // Mode 12 fills the home screen's template list; every other mode fills the sticker list
        // screen. Both parse the same shape: an object whose "data" array holds entries with name,
        // thumb and zip.
        switch (this.mode) {
            case 12:
                HomeActivity h=((HomeActivity) target);
                System.out.getClass();

                try {
                    // If the text isn't a JSON object, the exception is caught below, which
                    // closes the progress dialog as a failed request does.
                    JSONObject jsonObj = new JSONObject(template);

                    String jsonObject = jsonObj.toString();

                    // The dialog is closed once the text parses as an object, before the entries
                    // are read, so a later failure leaves it closed.
                    if (h.progressDialog.isShowing()) {
                        h.progressDialog.dismiss();
                    }

                    try {
                        h.projectList = new ArrayList<>();

                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        // Only entries with no directory of that name under the template folder
                        // are listed. With three entries, one already unpacked, two items reach
                        // the grid.
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONObject jsonObjectt = jsonArray.getJSONObject(i);
                            String name = jsonObjectt.getString("name");
                            String thumb = jsonObjectt.getString("thumb");
                            String zip = jsonObjectt.getString("zip");

                            TextTriple2 textTripleItem = new TextTriple2();
                            // The mapping is value = name, name = thumb and type = zip; the
                            // adapter reads these fields under those names.
                            textTripleItem.value = name;
                            textTripleItem.name = thumb;
                            textTripleItem.type = zip;

                            final String filePath = PathProvider.getTemplateDir(h)+ "/" + jsonObjectt.getString("name");
                            File directory = new File(filePath);

                            boolean doesDirExist = true;
                            if (!directory.isDirectory()) {
                                doesDirExist = false;
                            }

                            if (!doesDirExist) {
                                h.projectList.add(textTripleItem);
                            }
                        }

                        // A non-empty list replaces the toolbar with a three-column grid; an empty
                        // one shows the toolbar and hides the grid.
                        if (!h.projectList.isEmpty()) {
                            h.toolBar.setVisibility(View.GONE);
                            h.projectRecycler.setVisibility(View.VISIBLE);

                            h.templateAdapter = new PackListAdapter(h, h.projectList, 1);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(h, 3);
                            h.projectRecycler.setLayoutManager(gridLayoutManager);
                            h.projectRecycler.setAdapter(h.templateAdapter);
                        } else {
                            h.toolBar.setVisibility(View.VISIBLE);
                            h.projectRecycler.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (h.progressDialog.isShowing()) {
                        h.progressDialog.dismiss();
                    }
                }
            break;
            default:
                StickerListActivity s=((StickerListActivity) target);
                System.out.getClass();

                try {
                    JSONObject jsonObj = new JSONObject(template);

                    String jsonObject = jsonObj.toString();

                    if (s.progressDialog.isShowing()) {
                        s.progressDialog.dismiss();
                    }

                    try {
                        s.items = new ArrayList<>();

                        // Entries are checked against the sticker folder, and the adapter below
                        // gets 0 where the template list gets 1.
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONObject jsonObjectt = jsonArray.getJSONObject(i);
                            String name = jsonObjectt.getString("name");
                            String thumb = jsonObjectt.getString("thumb");
                            String zip = jsonObjectt.getString("zip");

                            TextTriple textTripleItem = new TextTriple();
                            textTripleItem.value = name;
                            textTripleItem.name = thumb;
                            textTripleItem.type = zip;

                            final String filePath = PathProvider.getStickerDir(s)+ "/" + jsonObjectt.getString("name");
                            File directory = new File(filePath);

                            boolean doesDirExist = true;
                            if (!directory.isDirectory()) {
                                doesDirExist = false;
                            }

                            if (!doesDirExist) {
                                s.items.add(textTripleItem);
                            }
                        }

                        // Same outcome as the template list, with the container view in the
                        // toolbar's place.
                        if (s.items.size() != 0) {
                            s.container.setVisibility(View.GONE);
                            s.recyclerView.setVisibility(View.VISIBLE);

                            s.adapter = new PackListAdapter(s, s.items, 0);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(s, 3);
                            s.recyclerView.setLayoutManager(gridLayoutManager);
                            s.recyclerView.setAdapter(s.adapter);
                        } else {
                            s.container.setVisibility(View.VISIBLE);
                            s.recyclerView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (s.progressDialog.isShowing()) {
                        s.progressDialog.dismiss();
                    }
                }
            break;
        }
    }

    @Override
    public void sendParcel(Object jsonIn, Object jsonOut) throws RemoteException {
        BinderProvider source=((BinderProvider) jsonIn);
        ResultHolder sink=((ResultHolder) jsonOut);
        RemoteBinder proxy = (RemoteBinder) source.getRemoteService();

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(proxy.descriptor);
        RequestPayload that = (RequestPayload) target;
        if (that == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            that.writeToParcel(data, 0);
        }
        try {
            // One-way transaction, no reply expected
            proxy.remote.transact(1, data, null, 1);
        } finally {
            // The parcel is recycled in finally, whether the transaction succeeds or throws.
            data.recycle();
        }

        // The sink is completed with null only after transact returns; a RemoteException skips
        // this and propagates to the caller.
        sink.completion.setResult(null);
    }

    @Override
    public String toString() {
        // Modes 1 and 2 append the held fragment to the default string; other modes return only
        // the default.
        switch (this.mode) {
            case 1:
                return super.toString() + "{fragment=" + ((PrimaryFragment) target) + "}";

            case 2:
                return super.toString() + "{fragment=" + ((SecondaryFragment) target) + "}";

            default:
                return super.toString();
        }
    }

    /**
     * Mode 13: the crop of ImageCropActivity is saved as a new PNG that replaces the picked image
     * at its position, and the photo editor opens it, as after a uCrop crop.
     */
    @Override
    public void onSuccess(Bitmap cropped) {
        CropClickListener listener = (CropClickListener) target;
        // The millisecond timestamp in the name keeps successive crops from overwriting one
        // another in the .crop temp folder.
        File file = new File(StorageDirs.tempSubdir(".crop"), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is reported through onError and returns before any state changes or
            // navigation.
            onError(e);
            return;
        }
        // The cropped bitmap is also kept in the shared application field, along with its file
        // path in the intent.
        MyApplication.currentBitmap = cropped;
        Intent intent = new Intent(listener.activity, PhotoEditActivity.class);
        intent.putExtra("imgpath", file.getAbsolutePath());
        intent.putExtra("selectedPos", listener.selectedPos);
        intent.putExtra("isFromSingle", listener.isFromSingle);
        listener.activity.startActivity(intent);
        // Replaces the entry at the selected position with the new file's path; set requires that
        // position to exist in the list.
        MyApplication.selectedImagePaths.set(listener.selectedPos, file.getAbsolutePath());
        // The crop screen is finished after the editor starts.
        listener.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; no screen state changes.
        e.printStackTrace();
    }
}
