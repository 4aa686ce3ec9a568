/*
 * Checks the slideshow path step by step, each test building its own state instead of relying on
 * the test before it. Before each test, five small JPEGs are written under DCIM in two albums and
 * inserted into MediaRows, which is registered as the media store. BackendServer is started once
 * for the class so that step 4 can download a locked title. Started services are run by hand:
 * editor() runs ImageCreatorService for the preview frames, and step 6 runs CreateVideoService to
 * write the mp4.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.idle;
import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static com.quatanix.anniversaryvideo.Activity.Host.nextStarted;
import static com.quatanix.anniversaryvideo.Activity.Host.start;
import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.CreateVideoService;
import com.quatanix.anniversaryvideo.Service.ImageCreatorService;

import app.model.ImageData;
import app.model.TimedValue;
import app.slideshow.StorageDirs;
import app.util.PathProvider;
import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The slideshow path a new user takes, one test per step, on pictures placed in the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowPathTest {

    /** The media store's images and audio table: the rows the test inserts, newest last. */
    public static class MediaRows extends ContentProvider {
        /**
         * Each row holds id, path, date added and duration. Id and date added are both the 1-based
         * insert count, so a later row is always newer.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Image inserts carry no "duration", so that column is null for them. The returned URI
            // ends in the new row's id, for example /3 for the third insert.
            rows.add(new Object[]{rows.size() + 1, values.getAsString("_data"), rows.size() + 1, values.getAsString("duration")});
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored: every query gets all four columns
            // for all rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "date_added", "duration"});
            // Rows are read back to front, newest first: after the five inserts of placePictures,
            // the ids come out 5, 4, 3, 2, 1.
            for (int i = rows.size() - 1; i >= 0; i--) {
                cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg, whatever table it names.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Absolute paths in insert order, so pictures.get(i) is pic{i}.jpg.
     */
    private final List<String> pictures = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class; step 4's unlocked title is downloaded while it runs.
        BackendServer.start(BackendServer.FILES);
    }

    @Before
    public void placePictures() throws Exception {
        // A fresh provider is registered for each test, so rows inserted by an earlier test are
        // gone.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // pic0 and pic1 go to Camera and pic2 to pic4 go to Trip, which is why the gallery lists 2
        // albums.
        String[] albums = {"Camera", "Camera", "Trip", "Trip", "Trip"};
        for (int i = 0; i < albums.length; i++) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albums[i]);
            dir.mkdirs();
            File file = new File(dir, "pic" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // Each picture gets its own colour, for example rgb(0, 200, 90) for index 0 and
            // rgb(160, 80, 90) for index 4, so the byte comparisons in steps 3 and 4 can tell the
            // files apart.
            new Canvas(bitmap).drawColor(Color.rgb(40 * i, 200 - 30 * i, 90));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            pictures.add(file.getAbsolutePath());
        }
        // selectedImagePaths is static and outlives a test, so it is emptied here.
        MyApplication.selectedImagePaths.clear();
    }

    @Test
    public void step1SplashMainSelectOptionGallery() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idle(6000) gives the splash screen time to start MainActivity before nextStarted is
        // read.
        idle(6000);
        MainActivity main = start(MainActivity.class, nextStarted());
        shadowOf(main.getApplication()).grantPermissions(main.permissions);
        // This click opens the option screen, where the slideshow option then leads to the
        // gallery.
        main.findViewById(R.id.single_option_container).performClick();
        SelectOptionActivity option = start(SelectOptionActivity.class, nextStarted());
        option.findViewById(R.id.option_slideshow).performClick();
        idle(0);
        GalleryActivity gallery = start(GalleryActivity.class, nextStarted());
        until(() -> gallery.imageAdapter != null);
    }

    @Test
    public void step2GalleryPicksAndGoesToArrange() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        until(() -> gallery.imageAdapter != null);
        GridView albums = gallery.imageGrid;
        // imageGrid lists the albums: two, one for Camera and one for Trip.
        assertEquals(2, albums.getAdapter().getCount());
        albums.getAdapter().getView(1, null, albums).performClick();
        GridView album = gallery.folderGrid;
        assertEquals(View.VISIBLE, album.getVisibility());
        View first = album.getAdapter().getView(0, null, album);
        // The same picture clicked twice counts twice, so the counter reads (2) and the picture's
        // badge reads 2.
        first.performClick();
        first.performClick();
        assertEquals("(2)", ((TextView) gallery.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.txt_check_template)).getText().toString());
        RecyclerView strip = gallery.selectedRecycler;
        layout(gallery);
        assertEquals(2, strip.getChildCount());
        // The second entry of the selected strip is removed with its button, which leaves one.
        strip.getChildAt(1).findViewById(R.id.select_button).performClick();
        assertEquals("(1)", ((TextView) gallery.findViewById(R.id.tv_count)).getText().toString());

        // emptyText acts as the next button here; with one picture it only shows a toast and keeps
        // the gallery open.
        gallery.emptyText.performClick();
        idle(100);
        assertEquals("Please Add atleast 2 Images", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());

        // A second picture brings the count to 2, so the same click now starts
        // ArrangeImagesActivity and finishes the gallery.
        album.getAdapter().getView(1, null, album).performClick();
        gallery.emptyText.performClick();
        idle(100);
        Intent next = nextStarted();
        assertEquals(ArrangeImagesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gallery.isFinishing());
        assertEquals(2, MyApplication.selectedImagePaths.size());
    }

    @Test
    public void step2GalleryOfAnEmptyMediaStoreShowsNoAlbums() throws Exception {
        // Registering a new provider over the one that placePictures filled leaves the media store
        // empty.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        until(() -> gallery.imageAdapter != null);
        assertEquals(0, gallery.imageGrid.getAdapter().getCount());
    }

    @Test
    public void step3ArrangeRenumbersAPendingReorderWithoutTheTitles() throws Exception {
        // .SelectedImage is rebuilt from scratch so that it holds only the five files written
        // below.
        File folder = new File(StorageDirs.appDir, ".SelectedImage");
        StorageDirs.deleteRecursively(folder);
        folder.mkdirs();
        MyApplication app = MyApplication.instance;
        app.selectedImages.clear();
        // img02 has a .png name, so the renumbering is also checked for renaming it with .jpg.
        String[] names = {"img00.jpg", "img01.jpg", "img02.png", "img03.jpg", "img04.jpg"};
        for (int i = 0; i < names.length; i++) {
            ImageData image = new ImageData();
            image.imagePath = new File(folder, names[i]).getPath();
            java.nio.file.Files.copy(new File(pictures.get(i)).toPath(), new File(image.imagePath).toPath());
            app.selectedImages.add(image);
        }
        ActivityController<ArrangeImagesActivity> arrange = Robolectric.buildActivity(ArrangeImagesActivity.class).setup();
        // With busy false and a reorder pending, the pause and resume make ArrangeImagesActivity
        // renumber the folder.
        app.busy = false;
        app.reorderPending = true;
        arrange.pause().resume();
        // The first and last of the five entries are dropped and the rest renumbered from 00 as
        // .jpg. img01 becomes img00, img02.png becomes img01.jpg and img03 becomes img02, which
        // the byte checks match against pictures 1 to 3.
        assertEquals(List.of("img00.jpg", "img01.jpg", "img02.jpg"), sorted(folder.list()));
        assertEquals(3, app.selectedImages.size());
        for (int i = 0; i < 3; i++) {
            String path = new File(folder, "img0" + i + ".jpg").getPath();
            assertArrayEquals(bytes(pictures.get(i + 1)), bytes(path));
            assertEquals(path, app.selectedImages.get(i).imagePath);
        }
    }

    @Test
    public void step3ArrangeReordersRemovesAndCopies() throws Exception {
        MyApplication.selectedImagePaths.addAll(pictures.subList(0, 3));
        ArrangeImagesActivity arrange = Robolectric.buildActivity(ArrangeImagesActivity.class).setup().get();
        layout(arrange);
        RecyclerView grid = arrange.imageRecycler;
        assertEquals(3, grid.getChildCount());
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(1);
        View handle = from.findViewById(R.id.drag_handle);
        // The touch starts on the first row's drag handle, placed in the grid's coordinates by
        // adding the row's offset to the handle's.
        float x = from.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = from.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        // Fifteen moves of a tenth of the row gap each end 1.5 gaps over, past the second row, and
        // a layout after each move lets the grid settle the swap.
        for (int i = 1; i <= 15; i++) {
            touch(grid, MotionEvent.ACTION_MOVE, x + (to.getLeft() - from.getLeft()) * i / 10f, y);
            layout(arrange);
        }
        touch(grid, MotionEvent.ACTION_UP, x + (to.getLeft() - from.getLeft()) * 1.5f, y);
        // idle(1000) lets the drop finish before the order is read.
        idle(1000);
        layout(arrange);
        // Dragging the first row past the second swaps them, giving pictures 1, 0, 2.
        assertEquals(List.of(pictures.get(1), pictures.get(0), pictures.get(2)), MyApplication.selectedImagePaths);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.left_button).performClick();
        // The row's left button opens a confirm dialog, and its remove option drops
        // pictures.get(1), the row at position 0 after the swap.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtImageRemove).performClick();
        assertEquals(List.of(pictures.get(0), pictures.get(2)), MyApplication.selectedImagePaths);

        arrange.doneButton.performClick();
        idle(100);
        assertEquals(StartTitleActivity.class.getName(), nextStarted().getComponent().getClassName());
        File folder = new File(StorageDirs.appDir, ".SelectedImage");
        // Done copies the two remaining pictures into .SelectedImage as img00 and img01, in list
        // order.
        assertEquals(2, folder.list().length);
        assertArrayEquals(bytes(pictures.get(0)), bytes(new File(folder, "img00.jpg").getPath()));
        assertArrayEquals(bytes(pictures.get(2)), bytes(new File(folder, "img01.jpg").getPath()));
    }

    @Test
    public void step4TitlesThenEditorWithTitlesAroundThePictures() throws Exception {
        MyApplication.instance.init();
        MyApplication.selectedImagePaths.addAll(pictures.subList(0, 3));
        ArrangeImagesActivity arrange = Robolectric.buildActivity(ArrangeImagesActivity.class).setup().get();
        arrange.doneButton.performClick();
        idle(100);
        StartTitleActivity start = start(StartTitleActivity.class, nextStarted());
        layout(start);
        RecyclerView titles = start.findViewById(R.id.title_list);
        // The title list has one entry for each entry of MyApplication.titleUrls.
        assertEquals(MyApplication.titleUrls.size(), titles.getAdapter().getItemCount());

        // Title position 1 is locked, so tapping it shows the premium popup instead of selecting
        // it.
        titles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_relative).performClick();
        assertEquals("Premium Titles", ((TextView) start.pendingDialog.findViewById(R.id.popup_title)).getText().toString());
        // Unlocking downloads titles/title2.png under the app's base path; the test waits until
        // start.dialog exists and is no longer showing.
        start.pendingDialog.findViewById(R.id.popup_unlock).performClick();
        File title = new File(PathProvider.getBasePath(start) + "titles/title2.png");
        until(() -> start.dialog != null && !start.dialog.isShowing());
        assertTrue("the locked title was not downloaded", title.exists());
        layout(start);
        // With the file present, the same tap now selects the title and shows its bitmap.
        titles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_relative).performClick();
        assertNotNull(((BitmapDrawable) start.fontViewer.getDrawable()).getBitmap());
        assertEquals(1, start.selectedIndex);

        start.applyButton.performClick();
        idle(100);
        EndTitleActivity end = start(EndTitleActivity.class, nextStarted());
        layout(end);
        end.doneButton.performClick();
        // The next activity is waited for, because the done click does not record it at once.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MultiImageActivity.class.getName(), nextStarted().getComponent().getClassName());
        File folder = new File(StorageDirs.appDir, ".SelectedImage");
        // The titles take the two ends of the folder, img00 and img04, around the three pictures,
        // so picture 0 is img01 and picture 2 is img03.
        assertEquals(List.of("img00.jpg", "img01.jpg", "img02.jpg", "img03.jpg", "img04.jpg"), sorted(folder.list()));
        assertArrayEquals(bytes(pictures.get(0)), bytes(new File(folder, "img01.jpg").getPath()));
        assertArrayEquals(bytes(pictures.get(2)), bytes(new File(folder, "img03.jpg").getPath()));
        List<ImageData> editorImages = MyApplication.instance.selectedImages;
        assertEquals(5, editorImages.size());
        for (int i = 0; i < 5; i++) {
            // The editor's images follow the folder order, img00 to img04.
            assertEquals(new File(folder, "img0" + i + ".jpg").getPath(), editorImages.get(i).imagePath);
        }
    }

    private static List<String> sorted(String[] names) {
        // The names are copied into a new list because File.list gives them in no set order.
        List<String> list = new ArrayList<>(List.of(names));
        java.util.Collections.sort(list);
        return list;
    }

    private static byte[] bytes(String path) throws Exception {
        return java.nio.file.Files.readAllBytes(new File(path).toPath());
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event has a down time of 0 and the current uptime as its event time, and it is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void step5EditorRendersAndPlaysThePreview() throws Exception {
        MultiImageActivity editor = editor(pictures.subList(0, 3));
        // Three pictures make 3 × FRAMES_PER_IMAGE frame paths; reading index 89 also needs at
        // least 90 of them, so FRAMES_PER_IMAGE is at least 30 here.
        assertEquals(3 * ImageCreatorService.FRAMES_PER_IMAGE, MyApplication.instance.resultPaths.size());
        assertTrue(new File(MyApplication.instance.resultPaths.get(89)).length() > 0);
        // The total time shown for three pictures is 00:06.
        assertEquals("00:06", editor.seek_tv_time.getText().toString());

        editor.findViewById(R.id.main_play_btn).performClick();
        idle(2000);
        int played = editor.seekBar_Recycler.getProgress();
        // Two seconds of play must move the seek bar past 20 and the position off 00:00.
        assertTrue("progress " + played, played > 20);
        String position = editor.seek_tv_position.getText().toString();
        assertNotEquals("00:00", position);

        editor.findViewById(R.id.main_play_btn).performClick();
        idle(1000);
        // A second click pauses, so a further second leaves the progress unchanged.
        assertEquals(played, editor.seekBar_Recycler.getProgress());

        editor.findViewById(R.id.main_play_btn).performClick();
        idle(2000);
        // A third click resumes from the paused point, so the progress grows past played.
        assertTrue(editor.seekBar_Recycler.getProgress() > played);
        assertNotEquals(position, editor.seek_tv_position.getText().toString());
    }

    @Test
    public void step6SaveMakesAnMp4AndOpensTheShareScreen() throws Exception {
        MultiImageActivity editor = editor(pictures.subList(0, 3));
        File tone = TestMedia.tone(new File(editor.getCacheDir(), "tone.mp3"), 4);
        // The tone's duration is registered with Robolectric's media player so that the editor can
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(editor, Uri.parse(tone.getPath())), new ShadowMediaPlayer.MediaInfo(4000, 0));
        editor.findViewById(R.id.frame_main).performClick();
        ShadowActivity.IntentForResult songs = shadowOf(editor).getNextStartedActivityForResult();
        // The song is posted on resultChannel before the picker result arrives, so it is waiting
        // when the editor handles the result.
        MyApplication.resultChannel.post(new TimedValue(tone.getPath(), 4000));
        shadowOf(editor).receiveResult(songs.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        idle(500);

        layout(editor);
        editor.findViewById(R.id.video_text).performClick();
        // Clicking video_text finishes the editor and starts both ProgressActivity and
        // CreateVideoService.
        assertTrue(editor.isFinishing());
        ProgressActivity progress = start(ProgressActivity.class, nextStarted());
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CreateVideoService.class.getName(), job.getComponent().getClassName());
        // The recorded service intent is run synchronously through onHandleIntent, so the mp4
        // exists when the call returns.
        Robolectric.buildIntentService(CreateVideoService.class, job).create().get().onHandleIntent(job);
        idle(100);

        Intent share = nextStarted();
        File video = new File(share.getStringExtra("filepath"));
        // The video must land in the AnniversaryPhotoEffectVideoMaker folder under outputDir and
        // have the probe summary "6 video,audio"; the progress screen must end at 100% and finish.
        assertEquals(new File(StorageDirs.outputDir, "AnniversaryPhotoEffectVideoMaker"), video.getParentFile());
        assertEquals("6 video,audio", TestMedia.probe(video));
        assertEquals("100%", ProgressActivity.statusText.getText().toString());
        assertTrue(progress.isFinishing());
        start(ShareVideoActivity.class, share);
    }

    /**
     * Places the paths in selectedImages, opens MultiImageActivity and runs the
     * ImageCreatorService it starts, returning once the frames are made.
     */
    private static MultiImageActivity editor(List<String> paths) throws Exception {
        MyApplication app = MyApplication.instance;
        app.selectedImages.clear();
        for (String path : paths) {
            ImageData image = new ImageData();
            image.imagePath = path;
            app.selectedImages.add(image);
        }
        MultiImageActivity editor = Robolectric.buildActivity(MultiImageActivity.class).setup().get();
        Intent frames = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), frames.getComponent().getClassName());
        // Robolectric only records started services, so the frames service is created and given
        // one start command by hand.
        Robolectric.buildService(ImageCreatorService.class, frames).create().startCommand(0, 1);
        // isRunning is static on the service, and the test waits for it to clear before the frames
        // are used.
        until(() -> !ImageCreatorService.isRunning);
        idle(100);
        return editor;
    }
}
