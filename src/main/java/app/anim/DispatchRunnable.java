/*
 * Packs many small deferred actions into one Runnable. taskKind picks a branch in run, and target
 * is cast to the type that branch expects, so a mismatched pair fails with ClassCastException. The
 * branches cover dialog dismissal, pending-value delivery, panel menu rebuilding, slide and
 * drag-scroll animation, table invalidation refresh, image copying, activity launches, banner ad
 * setup and video export commands. The drag auto-scroll branch reposts this same instance every
 * animation frame until no scroll is needed. The invalidation refresh reads the modification log
 * under the tracker's read lock and notifies observers only after that lock is released.
 */
package app.anim;

import consent.AdConsent;
import app.common.ImageLoader;

import VideoHandle.EpEditor;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.SavedVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SelectOptionActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import app.cache.CheckableView;
import app.cache.MultiModeCallback;

import app.recycler.EdgeEffectScroller;
import app.recycler.LayoutManagerHelper;
import app.recycler.SlideAnimator;

import app.ui.AdVisibilityListener;
import app.ui.ArrangeImagesClickListener;
import app.ui.EndTitleClickListener;
import app.ui.ImagePickCallback;
import app.ui.MediaScanListener;
import app.ui.PhotoEditClickListener;
import app.ui.StartTitleClickListener;
import app.ui.VideoEditorListener;
import app.ui.VideoEffectClickListener;

import app.ads.internal.AdManager;

import app.room.InvalidationTracker;
import app.room.ObserverWrapper;
import app.room.TableObserver;

import app.sqlite.WritableDatabase;

import app.collection.ObserverIterator;
import app.collection.ObserverMap;

import app.lifecycle.LiveDataHolder;

import app.appbar.ActionBarDelegate;

import app.menu.PanelMenu;

import app.drawable.AnimatedDrawable;

import app.client.ClientHandler;
import app.client.ClientTask;
import app.client.ConnectionClient;

import app.clientapi.ConnectionLogger;

import app.clientresult.ClientMessage;

import app.model.ImageData;
import app.model.TripleName;

import app.slideshow.StorageDirs;

import app.ui.callbacks.ActivityFinisher;

import app.banner.AdBannerView;
import app.banner.BannerRequest;
import app.banner.BannerSize;

import app.export.Builder;
import app.export.ExportCallback;

import app.util.PathProvider;

import app.util.RequestAssert;

import app.work.PendingWork;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run; the two extra constructors fix it at 7 and 11.
     */
    public final int taskKind;
    /**
     * Interpreted per branch, so its runtime type must match what the chosen taskKind casts it to.
     */
    public final Object target;

    public DispatchRunnable(Object target, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
    }

    /**
     * Runs for kind 15. It gathers invalidated table ids and, when there are any, passes them to
     * every registered observer wrapper.
     */
    private final void refreshInvalidations() {
        Set set = null;
        // Holding the read lock keeps the tracker from closing the database while the log is read;
        // it is released in finally on every path, including the early returns.
        Lock readLock = ((TableObserver) this.target).tracker.closeLock.readLock();
        try {
            readLock.lock();
            if (!((TableObserver) this.target).isReady()) {
                return;
            }
            // The atomic swap lets only one run consume a given refresh request; concurrent runs
            // see false and leave.
            if (!((TableObserver) this.target).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // While a transaction is open on the writable database, the log is not read.
            if (((SQLiteDatabase) ((TableObserver) this.target).tracker.database.getWritableDatabase().delegate).inTransaction()) {
                return;
            }
            InvalidationTracker invalidationTracker = ((TableObserver) this.target).tracker;
            // With useTransaction set, reading the log and resetting the flags happen inside one
            // committed transaction.
            if (invalidationTracker.useTransaction) {
                WritableDatabase writableDatabase = invalidationTracker.database.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    set = collectInvalidatedIds();
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            } else {
                set = collectInvalidatedIds();
            }
        } catch (IllegalStateException | SQLiteException ignored) {
        } finally {
            readLock.unlock();
        }
        // set is still null after an early return or a swallowed IllegalStateException or
        // SQLiteException, so observers are notified only when the ids were actually read and at
        // least one was found.
        if (set == null || set.isEmpty()) {
            return;
        }
        ObserverMap observerMap = ((TableObserver) this.target).observerMap;
        // Iteration happens while holding the map's monitor, so observers added or removed under
        // the same monitor cannot change it mid-loop; this runs outside the read lock.
        synchronized (observerMap) {
            ObserverIterator observerIterator = (ObserverIterator) ((TableObserver) this.target).observerMap.iterator();
            while (observerIterator.hasNext()) {
                ((ObserverWrapper) ((Map.Entry) observerIterator.next()).getValue()).notifyByTableInvalidStatus(set);
            }
        }
    }

    /**
     * Reads column 0 of every log row whose invalidated flag is 1 into a set of ints. The cursor
     * is closed even if reading throws.
     */
    public HashSet collectInvalidatedIds() {
        HashSet hashSet = new HashSet();
        Cursor cursor = ((TableObserver) this.target).tracker.query(new ImageLoader("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 11));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The reset statement runs only when at least one id was found, so an empty log costs no
        // write.
        if (!hashSet.isEmpty()) {
            ((TableObserver) this.target).resetStatement.execute();
        }
        return hashSet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are read once into locals, and each case casts source to its own type.
        int kind = this.taskKind;
        Object source = this.target;
        switch (kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) source;
                // Calls the stored dismiss listener with the fragment's current dialog, which may
                // be null at this point.
                baseDialogFragment.dismissListener.onDismiss(baseDialogFragment.dialog);
                return;
            case 1:
                ((ScrollableFragment) source).executePending(true);
                return;
            case 2:
                // Delivers a value posted from another thread. The swap to NOT_SET happens under
                // the lock so a concurrent post starts a new pending slot, and setValue runs
                // outside the lock.
                LiveDataHolder liveDataHolder = (LiveDataHolder) source;
                Object value;
                synchronized (liveDataHolder.lock) {
                    value = liveDataHolder.pendingValue;
                    liveDataHolder.pendingValue = LiveDataHolder.NOT_SET;
                }
                liveDataHolder.setValue(value);
                return;
            case 3:
                ActionBarDelegate actionBarDelegate = (ActionBarDelegate) source;
                Window.Callback callback = actionBarDelegate.windowCallback;
                // Rebuilds the panel menu. Updates are suspended so clear and repopulation don't
                // trigger intermediate refreshes. If either callback declines, the menu is left
                // empty. The finally block resumes updates on every path.
                Menu menu = actionBarDelegate.getMenu();
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
            case 4:
                // Steps the drawable's animation forward and requests a redraw.
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) source;
                animatedDrawable.advance(true);
                animatedDrawable.invalidateSelf();
                return;
            case 5:
                CheckableView checkableView = (CheckableView) source;
                // Clears the pending check before refreshing drawable state, so the refresh sees
                // no pending value.
                checkableView.pendingCheck = null;
                checkableView.drawableStateChanged();
                return;
            case 6:
                ((Toolbar) source).showOverflowMenu();
                return;
            case 7:
                ((MultiModeCallback) source).getClass();
                return;
            case 8:
                ((ConnectionClient) source).handleEvent();
                return;
            case 9:
                // source is a MultiModeCallback whose target holds the client; only a log line is
                // written here.
                ConnectionClient signedOutClient = (ConnectionClient) ((MultiModeCallback) source).target;
                ConnectionLogger connectionLogger = signedOutClient.connection;
                connectionLogger.log(connectionLogger.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 10:
                ClientHandler clientHandler = (ClientHandler) source;
                // Reports a ClientMessage built with code 4 to the handler's listener.
                clientHandler.listener.onResult(new ClientMessage(4));
                return;
            case 11:
                throw null;
            case 12:
                SlideAnimator slideAnimator = (SlideAnimator) source;
                // Only states 1 and 2 proceed. From state 1 the running animation is cancelled
                // first. Both then move to state 3 and animate from the current animated value
                // down to 0 over 500 ms; for example, a value of 0.6 animates to 0.
                int state = slideAnimator.state;
                ValueAnimator valueAnimator = slideAnimator.animator;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                slideAnimator.state = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 13:
                // Auto-scrolls the list while an item is dragged near an edge. Nothing happens
                // when no item is selected.
                EdgeEffectScroller edgeEffectScroller = (EdgeEffectScroller) source;
                if (edgeEffectScroller.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = edgeEffectScroller.dragStartTime;
                    // Long.MIN_VALUE marks that no scroll has started, so the first frame reports
                    // 0 ms elapsed.
                    long elapsed = startTime == Long.MIN_VALUE ? 0L : currentTimeMillis - startTime;
                    LayoutManagerHelper layoutManagerHelper = (LayoutManagerHelper) edgeEffectScroller.recyclerView.getLayoutManager();
                    // The Rect is created lazily and reused across frames to hold the selected
                    // item's decoration insets.
                    if (edgeEffectScroller.tmpRect == null) {
                        edgeEffectScroller.tmpRect = new Rect();
                    }
                    View view = edgeEffectScroller.selected.itemView;
                    Rect rect = edgeEffectScroller.tmpRect;
                    RecyclerView recyclerView = layoutManagerHelper.recyclerView;
                    // Without an attached RecyclerView the insets are taken as zero.
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        layoutManagerHelper.calculateItemDecorationsForChild(view, rect);
                    }
                    int scrollX = 0;
                    if (layoutManagerHelper.canScrollHorizontally()) {
                        // A leftward drag keeps a negative overshoot past the left padding. For
                        // example, initialX 10, dx -30, zero inset and padding gives left -20, so
                        // scrollX is -20.
                        int left = (int) (edgeEffectScroller.initialX + edgeEffectScroller.dx);
                        scrollX = left - edgeEffectScroller.tmpRect.left - edgeEffectScroller.recyclerView.getPaddingLeft();
                        float dx = edgeEffectScroller.dx;
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            // A rightward drag measures how far the item's right edge passes the
                            // inner right bound. For example, width 200, left 850, list width
                            // 1000, no padding gives 50; a non-positive result becomes 0.
                            if (dx > 0.0f) {
                                scrollX = edgeEffectScroller.selected.itemView.getWidth() + left + edgeEffectScroller.tmpRect.right
                                        - (edgeEffectScroller.recyclerView.getWidth() - edgeEffectScroller.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                // Zero dx, or a leftward drag that does not reach past the left
                                // edge, needs no horizontal scroll.
                                scrollX = 0;
                            }
                        }
                    }
                    int scrollY = 0;
                    if (layoutManagerHelper.canScrollVertically()) {
                        // Same rule as the horizontal case, using top, bottom, height and vertical
                        // padding.
                        int top = (int) (edgeEffectScroller.initialY + edgeEffectScroller.dy);
                        scrollY = top - edgeEffectScroller.tmpRect.top - edgeEffectScroller.recyclerView.getPaddingTop();
                        float dy = edgeEffectScroller.dy;
                        if (!(dy < 0.0f) || scrollY >= 0) {
                            if (dy > 0.0f) {
                                scrollY = edgeEffectScroller.selected.itemView.getHeight() + top + edgeEffectScroller.tmpRect.bottom
                                        - (edgeEffectScroller.recyclerView.getHeight() - edgeEffectScroller.recyclerView.getPaddingBottom());
                                if (scrollY <= 0) {
                                    scrollY = 0;
                                }
                            } else {
                                scrollY = 0;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        RecyclerView horizontalParent = edgeEffectScroller.recyclerView;
                        int width = edgeEffectScroller.selected.itemView.getWidth();
                        edgeEffectScroller.recyclerView.getWidth();
                        // The callback converts the raw overshoot into this frame's scroll amount,
                        // using the item size and the time since scrolling began.
                        scrollX = edgeEffectScroller.callback.computeScroll(horizontalParent, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        RecyclerView verticalParent = edgeEffectScroller.recyclerView;
                        int height = edgeEffectScroller.selected.itemView.getHeight();
                        edgeEffectScroller.recyclerView.getHeight();
                        scrollY = edgeEffectScroller.callback.computeScroll(verticalParent, height, scrollY, elapsed);
                    }
                    // When neither axis needs scrolling, the start time is reset and the branch
                    // returns without reposting, which ends the loop.
                    if (scrollX == 0 && scrollY == 0) {
                        edgeEffectScroller.dragStartTime = Long.MIN_VALUE;
                        return;
                    }
                    // The start time is set only on the first scrolling frame, so elapsed keeps
                    // growing while scrolling continues.
                    if (edgeEffectScroller.dragStartTime == Long.MIN_VALUE) {
                        edgeEffectScroller.dragStartTime = currentTimeMillis;
                    }
                    edgeEffectScroller.recyclerView.scrollBy(scrollX, scrollY);
                    RecyclerView.ViewHolder scrollTarget = edgeEffectScroller.selected;
                    if (scrollTarget != null) {
                        // After scrolling, the selected holder's target is updated to its new
                        // position.
                        edgeEffectScroller.updateTarget(scrollTarget);
                    }
                    // Any pending scrollRunnable is removed before this instance is reposted for
                    // the next animation frame.
                    edgeEffectScroller.recyclerView.removeCallbacks(edgeEffectScroller.scrollRunnable);
                    RecyclerView scrolledView = edgeEffectScroller.recyclerView;
                    ViewCompat.postOnAnimation(scrolledView, this);
                    return;
                }
                return;
            case 14:
                ((StaggeredGridLayoutManager) source).onScrollStateChanged(0);
                return;
            case 15:
                refreshInvalidations();
                return;
            case 16:
                ArrangeImagesClickListener arrangeImagesClickListener = (ArrangeImagesClickListener) source;
                // Empties the shared selection from the end, decrementing each removed item's
                // imageCount.
                for (int index = arrangeImagesClickListener.activity.app.selectedImages.size() - 1; index >= 0; index--) {
                    MyApplication myApplication = arrangeImagesClickListener.activity.app;
                    if (index <= myApplication.selectedImages.size()) {
                        ((ImageData) myApplication.selectedImages.remove(index)).imageCount--;
                    }
                }
                File appDir = StorageDirs.appDir;
                // The hidden .SelectedImage folder under appDir is created if absent, then any
                // files already in it are deleted.
                File selectedDir = new File(appDir, ".SelectedImage");
                if (!selectedDir.exists()) {
                    selectedDir.mkdirs();
                }
                ArrangeImagesActivity arrangeImagesActivity = arrangeImagesClickListener.activity;
                arrangeImagesActivity.getClass();
                for (File oldFile : selectedDir.listFiles()) {
                    oldFile.delete();
                }
                ArrayList arrayList = new ArrayList();
                int sourceIndex = 0;
                // Each path in selectedImagePaths is copied to a numbered file; index 3 becomes
                // img03.jpg. sourceIndex moves in step with imageIndex.
                for (int imageIndex = 0; imageIndex < MyApplication.selectedImagePaths.size(); imageIndex++) {
                    File sourceFile = new File((String) MyApplication.selectedImagePaths.get(sourceIndex));
                    File copyFile = new File(selectedDir, String.format("img%02d.jpg", Integer.valueOf(imageIndex)));
                    arrayList.add(copyFile.getAbsolutePath());
                    ImageData imageData = new ImageData();
                    imageData.imagePath = copyFile.getAbsolutePath();
                    // The new ImageData is added before its copy is attempted, so a failed copy
                    // still leaves an entry.
                    arrangeImagesActivity.app.selectedImages.add(imageData);
                    imageData.imageCount++;
                    // Both streams are closed on every path.
                    try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
                         FileOutputStream fileOutputStream = new FileOutputStream(copyFile)) {
                        // Copies in 1024-byte chunks until read returns 0 or less.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        // A failed copy is printed and the loop moves on to the next image.
                        e.printStackTrace();
                    }
                    sourceIndex++;
                }
                // The media scanner is told about every destination path, whether or not its copy
                // succeeded.
                MediaScannerConnection.scanFile(arrangeImagesActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), null, new MediaScanListener(0));
                return;
            case 17:
                EndTitleClickListener endTitleClickListener = (EndTitleClickListener) source;
                // Opens the sticker list for a result; request code 444 is shared with kinds 19
                // and 25.
                endTitleClickListener.activity.startActivityForResult(new Intent(endTitleClickListener.activity, StickerListActivity.class), 444);
                return;
            case 18:
                ActivityFinisher multiImageFinisher = (ActivityFinisher) source;
                ((MultiImageActivity) multiImageFinisher.activity).initMediaPlayer();
                ((MultiImageActivity) multiImageFinisher.activity).playbackController.play();
                return;
            case 19:
                PhotoEditClickListener photoEditClickListener = (PhotoEditClickListener) source;
                photoEditClickListener.activity.startActivityForResult(new Intent(photoEditClickListener.activity, StickerListActivity.class), 444);
                return;
            case 20:
                PhotoEditClickListener bitmapClickListener = (PhotoEditClickListener) source;
                // Renders the activity's top bar into a bitmap.
                bitmapClickListener.activity.createBitmapFromView(bitmapClickListener.activity.topBar);
                return;
            case 21:
                // When ads are disabled nothing happens; when consent forbids ad requests, the
                // container is hidden (GONE).
                if (AdManager.isAdsEnabled()) {
                    SavedVideoActivity savedVideoActivity = (SavedVideoActivity) source;
                    if (((AdConsent) MultiModeCallback.getInstance(savedVideoActivity).target).canRequestAds()) {
                        int savedDefaultValue = SavedVideoActivity.DEFAULT_VALUE;
                        // The container is made VISIBLE and a fresh banner replaces whatever the
                        // ad container held.
                        savedVideoActivity.findViewById(R.id.StickerContainer).setVisibility(0);
                        savedVideoActivity.adManager = new AdBannerView(savedVideoActivity);
                        savedVideoActivity.adManager.setAdUnitId(AdManager.bannerId);
                        savedVideoActivity.adContainer.removeAllViews();
                        savedVideoActivity.adContainer.addView(savedVideoActivity.adManager);
                        Display savedDisplay = savedVideoActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        savedDisplay.getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        float containerWidth = savedVideoActivity.adContainer.getWidth();
                        // A container not yet laid out reports width 0, so the screen width is
                        // used instead.
                        if (containerWidth == 0.0f) {
                            containerWidth = displayMetrics.widthPixels;
                        }
                        // The adaptive size takes dp, so pixels are divided by density; for
                        // example, 1080 px at density 2.625 gives 411.
                        BannerSize savedBannerSize = BannerSize.adaptive(savedVideoActivity, (int) (containerWidth / density));
                        savedVideoActivity.adManager.setAdSize(savedBannerSize);
                        BannerRequest savedRequest = new BannerRequest(new Builder(14));
                        savedVideoActivity.adManager.loadAd(savedRequest);
                        savedVideoActivity.adManager.setAdListener(new AdVisibilityListener(savedVideoActivity, 4));
                        return;
                    }
                    savedVideoActivity.findViewById(R.id.StickerContainer).setVisibility(8);
                    return;
                }
                return;
            case 22:
                int optionDefaultValue = SelectOptionActivity.DEFAULT_VALUE;
                SelectOptionActivity selectOptionActivity = (SelectOptionActivity) source;
                selectOptionActivity.getClass();
                // Unlike kinds 21 and 27, this branch checks neither the ads flag nor consent and
                // always uses the standard banner size.
                selectOptionActivity.adManager = new AdBannerView(selectOptionActivity);
                selectOptionActivity.adManager.setAdUnitId(AdManager.bannerId);
                selectOptionActivity.adContainer.removeAllViews();
                selectOptionActivity.adContainer.addView(selectOptionActivity.adManager);
                selectOptionActivity.adManager.setAdSize(BannerSize.STANDARD);
                BannerRequest optionRequest = new BannerRequest(new Builder(14));
                selectOptionActivity.adManager.loadAd(optionRequest);
                selectOptionActivity.adManager.setAdListener(new AdVisibilityListener(selectOptionActivity, 5));
                return;
            case 23:
                SingleImageVideoActivity singleImageVideoActivity = ((ImagePickCallback) source).activity;
                String[] command = singleImageVideoActivity.command;
                String outputVideoPath = singleImageVideoActivity.outputPath;
                singleImageVideoActivity.getClass();
                // Runs the activity's prepared command. The callback receives the activity and its
                // output path.
                EpEditor.execCmd(command, 30000000L, new AdManager(singleImageVideoActivity, outputVideoPath, 26, false));
                return;
            case 24:
                ActivityFinisher singleImageFinisher = (ActivityFinisher) source;
                ((SingleImageVideoActivity) singleImageFinisher.activity).loadMusic();
                ((SingleImageVideoActivity) singleImageFinisher.activity).playbackController.play();
                return;
            case 25:
                StartTitleClickListener startTitleClickListener = (StartTitleClickListener) source;
                startTitleClickListener.activity.startActivityForResult(new Intent(startTitleClickListener.activity, StickerListActivity.class), 444);
                return;
            case 26:
                VideoEffectClickListener videoEffectClickListener = (VideoEffectClickListener) source;
                // Opens HomeActivity for a result with request code 100.
                videoEffectClickListener.activity.startActivityForResult(new Intent(videoEffectClickListener.activity, HomeActivity.class), 100);
                return;
            case 27:
                if (AdManager.isAdsEnabled()) {
                    VideoEffectActivity videoEffectActivity = (VideoEffectActivity) source;
                    if (((AdConsent) MultiModeCallback.getInstance(videoEffectActivity).target).canRequestAds()) {
                        // Same flow as kind 21, but the banner goes into stickerContainer and uses
                        // listener kind 8.
                        MediaPlayer effectPlayer = VideoEffectActivity.mediaPlayer;
                        videoEffectActivity.getClass();
                        videoEffectActivity.adView = new AdBannerView(videoEffectActivity);
                        videoEffectActivity.adView.setAdUnitId(AdManager.bannerId);
                        videoEffectActivity.stickerContainer.removeAllViews();
                        videoEffectActivity.stickerContainer.addView(videoEffectActivity.adView);
                        Display effectDisplay = videoEffectActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics effectMetrics = new DisplayMetrics();
                        effectDisplay.getMetrics(effectMetrics);
                        float effectDensity = effectMetrics.density;
                        float effectContainerWidth = videoEffectActivity.stickerContainer.getWidth();
                        if (effectContainerWidth == 0.0f) {
                            effectContainerWidth = effectMetrics.widthPixels;
                        }
                        BannerSize effectBannerSize = BannerSize.adaptive(videoEffectActivity, (int) (effectContainerWidth / effectDensity));
                        videoEffectActivity.adView.setAdSize(effectBannerSize);
                        BannerRequest effectRequest = new BannerRequest(new Builder(14));
                        videoEffectActivity.adView.loadAd(effectRequest);
                        videoEffectActivity.adView.setAdListener(new AdVisibilityListener(videoEffectActivity, 8));
                        return;
                    }
                    videoEffectActivity.findViewById(R.id.StickerContainer).setVisibility(8);
                    return;
                }
                return;
            case 28:
                VideoEditorListener videoEditorListener = (VideoEditorListener) source;
                VideoEffectActivity previewActivity = videoEditorListener.activity;
                // Captures the preview root into a bitmap and saves it to temporary storage before
                // the export starts.
                previewActivity.previewBitmapFull = previewActivity.captureViewBitmap(previewActivity.captureRoot);
                VideoEffectActivity themeActivity = videoEditorListener.activity;
                VideoEffectActivity.saveBitmapToTemp(themeActivity.previewBitmapFull);
                String themePath = ((TripleName) themeActivity.themeItems.get(themeActivity.currentTheme)).third;
                // The substring keeps the leading slash; for a path ending in "/rose" the name is
                // "/rose".
                String themeName = themePath.substring(themePath.lastIndexOf("/"));
                // The frame pattern points at numbered PNGs d0.png, d1.png and so on inside the
                // theme's extracted folder.
                PathProvider.framePattern = themeActivity.getFilesDir() + "/Theme_Zip/" + themeName + "/d%d.png";
                File storageDir = StorageDirs.appDir;
                File lastVideosDir = new File(storageDir, ".lastvideos");
                if (!lastVideosDir.exists()) {
                    lastVideosDir.mkdirs();
                }
                // The intermediate video goes to the hidden .lastvideos folder under the temp
                // name.
                themeActivity.outputPath = new File(lastVideosDir, themeActivity.tempVideoName).getAbsolutePath();
                String framePattern = PathProvider.framePattern;
                String outputPath = themeActivity.outputPath;
                // Overlays the looping frame sequence at 20 fps on the input video. shortest=1
                // ends output with the shorter stream, and -y overwrites an existing file.
                EpEditor.execCmd(new String[]{"-i", videoEditorListener.outputPath, "-framerate", "20", "-loop", "1", "-i", framePattern, "-filter_complex", "overlay=shortest=1", "-y", "-preset", "ultrafast", outputPath}, themeActivity.videoDurationUs, new ExportCallback(themeActivity, 27, outputPath));
                return;
            default:
                ExportCallback exportCallback = (ExportCallback) source;
                // Runs only while hasPendingAction is set; otherwise this callback does nothing.
                if (((VideoEffectActivity) exportCallback.owner).hasPendingAction) {
                    ((VideoEffectActivity) exportCallback.owner).exportText.setText("Merging....");
                    Object owner = exportCallback.owner;
                    // The timestamp uses a 12-hour clock plus the AM/PM marker so that saved file
                    // names differ.
                    String timestamp = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    StringBuilder stringBuilder = new StringBuilder();
                    File dcimDir = StorageDirs.dcimDir;
                    File outputDir = new File(dcimDir, "AnniversaryPhotoEffectVideoMaker");
                    if (!outputDir.exists()) {
                        // Only the last directory level is created; the parent folder is expected
                        // to exist.
                        outputDir.mkdir();
                    }
                    String outputFile = stringBuilder.append(outputDir.getAbsolutePath() + File.separator).append("AnniversaryPhotoEffect" + timestamp).append(".mp4").toString();
                    File tempDir = StorageDirs.appDir;
                    File watermarkFile = new File(tempDir, "bitmap_temp.png");
                    VideoEffectActivity exportActivity = (VideoEffectActivity) exportCallback.owner;
                    StringBuilder filterBuilder = new StringBuilder("movie=");
                    filterBuilder.append(watermarkFile.getAbsolutePath());
                    // The temp bitmap is scaled to the video's size and overlaid at the bottom.
                    // Its enable expression is finished by appendAndBuild with durationSeconds and
                    // the closing text.
                    filterBuilder.append("[watermark];[watermark][0]scale2ref=iw:ih[wm][v];[wm]setsar=1[logo];[v][logo] overlay=1:main_h-overlay_h-1:enable=not(between'(t,");
                    // Re-encodes with libx264 at CRF 24; the VideoEditorListener receives the
                    // final output file path.
                    EpEditor.execCmd(new String[]{"ffmpeg", "-i", (String) exportCallback.inputPath, "-filter_complex", RequestAssert.appendAndBuild(filterBuilder, ((VideoEffectActivity) exportCallback.owner).durationSeconds, ",210)') "), "-c:v", "libx264", "-crf", "24", "-preset", "ultrafast", outputFile}, exportActivity.videoDurationUs, new VideoEditorListener((VideoEffectActivity) owner, outputFile, 1));
                }
                return;
        }
    }

    public DispatchRunnable(MultiModeCallback multiModeCallback, Exception error) {
        // Fixes kind 7 and targets the callback; the exception argument is not stored.
        this.taskKind = 7;
        this.target = multiModeCallback;
    }

    public DispatchRunnable(ClientTask task, PendingWork work) {
        // Fixes kind 11 and targets the work object; the task argument is not stored.
        this.taskKind = 11;
        this.target = work;
    }
}
