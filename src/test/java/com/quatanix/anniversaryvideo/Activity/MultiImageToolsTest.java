/*
 * Exercises the multi-image editor with native graphics on a 400 by 1000 dp screen. It covers
 * themes and downloaded theme packs, picture duration, aspect ratio and frame border, stickers and
 * text stickers, re-picking gallery pictures, and music picking, trimming and export. openEditor
 * resets the shared sticker registry, the video size and two solid-colour pictures before building
 * the activity. Frame rendering runs by hand: renderFrames takes the ImageCreatorService start
 * that the editor requested, runs it, and waits for its static isRunning flag to clear. It must
 * therefore follow a step that has just requested a render. Child screens are built from the
 * intents the editor starts, and their results go back through ShadowActivity.receiveResult.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.idle;
import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.FlaggedString;
import app.model.ImageData;
import app.model.TimedValue;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;
import app.util.PathProvider;
import player.AudioPlayerController;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.CreateVideoService;
import com.quatanix.anniversaryvideo.Service.ImageCreatorService;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
public class MultiImageToolsTest {
    private MyApplication app;
    private MultiImageActivity editor;
    /**
     * The controller is kept so a test can pause and resume the editor around a child screen.
     */
    private ActivityController<MultiImageActivity> screen;

    @Before
    public void openEditor() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Registry.registry is static, so it is emptied to let each test count stickers from zero.
        Registry.registry.clear();
        // The video size is static, and durationRatioAndFrameBorder changes it to 700 by 1250, so
        // it is set back to 720 by 720 for every test.
        MyApplication.videoWidth = 720;
        MyApplication.videoHeight = 720;
        app.selectedImages.clear();
        app.selectedImages.add(picture("one.jpg", 0xffcc2222));
        app.selectedImages.add(picture("two.jpg", 0xff2222cc));
        screen = Robolectric.buildActivity(MultiImageActivity.class).setup();
        editor = screen.get();
        // Advances time so work posted during setup has run before a test touches the views.
        idle(100);
    }

    @Test
    public void themeTapAnimatesItsOverlayAndADownloadedPackJoinsTheRow() throws Exception {
        LinearLayout row = editor.findViewById(R.id.theme_row);
        // Eleven built-in entries before any pack is downloaded; the downloaded pack later makes
        // twelve.
        assertEquals(11, row.getChildCount());
        row.getChildAt(3).findViewById(R.id.theme_item_img).performClick();
        String theme = MyApplication.selectedTheme;
        assertTrue(theme, theme.startsWith("theme"));
        // The animation thread's first frame path must lie in the chosen theme's folder under
        // Theme_Zip.
        assertTrue(editor.thread.paths.get(0).toString().endsWith("/Theme_Zip/" + theme + "/d1.png"));
        idle(60);
        int frame = editor.thread.currentPosition;
        idle(50);
        // The frame index read 50 ms apart must differ, which proves the overlay is animating and
        // not frozen on one frame.
        assertNotEquals(frame, editor.thread.currentPosition);
        assertNotNull(editor.theme_img_view.getDrawable());

        // A fake downloaded pack: a thumbnail and two frames, each a blank 40 by 40 PNG.
        File pack = new File(PathProvider.getThemeDir(app), "hearts");
        pack.mkdirs();
        for (String name : new String[] {"thumb.png", "d1.png", "d2.png"}) {
            png(new File(pack, name), 40, 40);
        }
        editor.findViewById(R.id.multi_image_selector_layout).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent store = shadow.getNextStartedActivityForResult().intent;
        assertEquals(HomeActivity.class.getName(), store.getComponent().getClassName());
        // The "result" extra names the pack folder, which the editor is expected to add to the row
        // and store as "/hearts".
        shadow.receiveResult(store, Activity.RESULT_OK, new Intent().putExtra("result", "hearts"));
        assertEquals(12, row.getChildCount());
        assertEquals("/hearts", MyApplication.themeName);
    }

    @Test
    public void durationRatioAndFrameBorder() throws Exception {
        // In this mode theme_recyclerview holds the duration choices, and its first entry sets 1.0
        // seconds on both the editor and the application.
        editor.findViewById(R.id.share_main).performClick();
        idle(10);
        assertEquals(View.VISIBLE, editor.theme_recyclerview.getVisibility());
        editor.theme_recyclerview.getChildAt(0).findViewById(R.id.duration_text).performClick();
        assertEquals(1.0f, editor.duration, 0f);
        assertEquals(1.0f, app.imageDuration, 0f);

        editor.findViewById(R.id.sticker_main).performClick();
        idle(10);
        // Earlier service starts are cleared so that startFrames below sees only the render
        // requested by the ratio change.
        shadowOf(app).clearStartedServices();
        // The theme folder is made absent so the render must still produce frames without a theme
        // overlay.
        MyApplication.themeName = "/a theme no longer on the device";
        editor.categoryRecycler.getChildAt(1).findViewById(R.id.ratio_icon).performClick();
        assertEquals(700, MyApplication.videoWidth);
        assertEquals(1250, MyApplication.videoHeight);
        // Advances time so the render requested by the ratio change has been started before
        // renderFrames looks for it.
        idle(1100);
        renderFrames();
        // Two pictures at 30 frames each give 60 frames, and every frame must be written at the
        // new 700 by 1250 size.
        assertEquals(60, app.resultPaths.size());
        Bitmap frame = BitmapFactory.decodeFile(app.resultPaths.get(0));
        assertEquals(700, frame.getWidth());
        assertEquals(1250, frame.getHeight());

        editor.findViewById(R.id.theme_main).performClick();
        idle(10);
        editor.frame_recyclerview.getChildAt(2).findViewById(R.id.thumbnail).performClick();
        // The chosen border is produced at the current video size and not at the thumbnail's size.
        Bitmap border = shown(editor.mylin_check_img_bg);
        assertEquals(700, border.getWidth());
        assertEquals(1250, border.getHeight());
    }

    @Test
    public void stickerFromACategoryMovesScalesRotatesAndDeletesAndADownloadedPackJoins() throws Exception {
        editor.findViewById(R.id.theme_main).performClick();
        idle(10);
        // Before any pack is downloaded, the category row holds one entry.
        assertEquals(1, editor.colorRecycler.getChildCount());
        editor.findViewById(R.id.crop_view_2).performClick();
        idle(10);
        // Tapping crop_view_2 shows the sticker row, and four of its stickers are laid out on this
        // screen.
        assertEquals(4, editor.sticker_recyclerview.getChildCount());
        editor.sticker_recyclerview.getChildAt(0).performClick();
        idle(100);
        // A new sticker is appended, so the last child of stickerContainer is the one just added.
        SingleFingerView sticker = (SingleFingerView) editor.stickerContainer.getChildAt(editor.stickerContainer.getChildCount() - 1);
        assertEquals(1, Registry.registry.size());
        // Inside SingleFingerView, the first child is a layer holding the sticker image at index 0
        // and the drag handle at index 1.
        ViewGroup layer = (ViewGroup) sticker.getChildAt(0);
        View image = layer.getChildAt(0);
        View handle = layer.getChildAt(1);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) image.getLayoutParams();
        assertTrue(at.width > 0);
        int left = at.leftMargin;
        int width = at.width;

        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        assertEquals(View.VISIBLE, handle.getVisibility());
        touch(image, MotionEvent.ACTION_MOVE, 130, 100);
        // A 30-pixel horizontal drag on the image must move its left margin by exactly 30.
        assertEquals(left + 30, ((FrameLayout.LayoutParams) image.getLayoutParams()).leftMargin);
        idle(10);
        touch(handle, MotionEvent.ACTION_DOWN, 5, 5);
        // Dragging the handle must both resize and rotate the image.
        touch(handle, MotionEvent.ACTION_MOVE, 45, 5);
        assertNotEquals(width, ((FrameLayout.LayoutParams) image.getLayoutParams()).width);
        assertNotEquals(0f, image.getRotation(), 0f);
        // A tap on topRightButton hides the sticker and takes it out of the shared registry.
        touch(sticker.topRightButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.INVISIBLE, sticker.getVisibility());
        assertEquals(0, Registry.registry.size());

        // A fake sticker pack with one sticker, h1.png, and its thumbnail.
        File pack = new File(PathProvider.getStickerDir(app), "hearts");
        pack.mkdirs();
        png(new File(pack, "thumb.png"), 20, 20);
        png(new File(pack, "h1.png"), 20, 20);
        editor.findViewById(R.id.color_view).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent store = shadow.getNextStartedActivityForResult().intent;
        assertEquals(StickerListActivity.class.getName(), store.getComponent().getClassName());
        shadow.receiveResult(store, Activity.RESULT_OK, new Intent().putExtra("result", "hearts"));
        idle(10);
        // After the result, the sticker row shows the new pack's single sticker.
        assertEquals(1, editor.sticker_recyclerview.getChildCount());
        editor.findViewById(R.id.theme_main).performClick();
        idle(10);
        assertEquals(2, editor.colorRecycler.getChildCount());
        // category() finds the row whose key contains "/sticker/"; reopening it must bring back
        // the four built-in stickers.
        editor.colorRecycler.getChildAt(category(editor, "sticker")).performClick();
        assertEquals(4, editor.filepathList.size());
    }

    @Test
    public void textStickerIsDrawnWithItsFontAndColourAndComesBackAsASticker() {
        editor.findViewById(R.id.crop_view_1).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent open = shadow.getNextStartedActivityForResult().intent;
        TextStickerActivity text = Robolectric.buildActivity(TextStickerActivity.class, open).setup().get();
        // Empty text is refused with a toast and the screen stays open.
        text.editText.setText("");
        text.applyButton.performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        text.editText.setText("Happy day");
        Typeface before = text.editText.getTypeface();
        // Item 1 of the font grid is an asset under fonts/, and picking it must install a new
        // Typeface object on the edit text.
        text.fontGrid.performItemClick(null, 1, 1);
        assertTrue(text.fontFiles[1].startsWith("fonts/"));
        assertNotSame(before, text.editText.getTypeface());
        text.colorGrid.performItemClick(null, 2, 2);
        assertEquals(TextStickerActivity.fillColors[2], text.editText.getCurrentTextColor());
        // Lets layout run so emojiOnLayout has its real width before the text is drawn into a
        // bitmap.
        idle(10);
        text.applyButton.performClick();
        assertTrue(text.isFinishing());
        // The rendered text is handed over through the static stickerBitmap and not through the
        // result intent.
        Bitmap drawn = TextStickerActivity.stickerBitmap;
        assertEquals(text.emojiOnLayout.getWidth(), drawn.getWidth());
        assertTrue(coloured(drawn, TextStickerActivity.fillColors[2]));

        // The text screen's own result code and intent are forwarded to the editor as its activity
        // result.
        shadow.receiveResult(open, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        idle(100);
        SingleFingerView sticker = (SingleFingerView) editor.stickerContainer.getChildAt(editor.stickerContainer.getChildCount() - 1);
        ImageView image = (ImageView) ((ViewGroup) sticker.getChildAt(0)).getChildAt(0);
        // The sticker must show the very bitmap the text screen drew.
        assertEquals(drawn, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertTrue(image.getLayoutParams().width > 0);
        assertEquals(1, Registry.registry.size());
    }

    @Test
    public void picturesAddedInTheGalleryAreRenderedAgain() throws Exception {
        // Six pictures are copied into the app's .SelectedImage folder; the last is red and the
        // others green.
        File selected = new File(StorageDirs.appDir, ".SelectedImage");
        selected.mkdirs();
        app.selectedImages.clear();
        for (int i = 0; i < 6; i++) {
            File copy = new File(selected, String.format("img%02d.jpg", i));
            app.selectedImages.add(picture(copy.getName(), i == 5 ? 0xffcc2222 : 0xff22cc22));
            GalleryActivity.copyFile(new File(app.selectedImages.get(i).imagePath), copy);
            app.selectedImages.get(i).imagePath = copy.getAbsolutePath();
        }
        // Registers the MediaRows provider under the MediaStore authority and inserts one image
        // row that points at picture 1's copy.
        Robolectric.setupContentProvider(SlideshowPathTest.MediaRows.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", app.selectedImages.get(1).imagePath);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Two further pictures, blue and yellow, are put in the static selected-path list before
        // the gallery opens.
        MyApplication.selectedImagePaths.clear();
        MyApplication.selectedImagePaths.add(picture("three.jpg", 0xff2222cc).imagePath);
        MyApplication.selectedImagePaths.add(picture("four.jpg", 0xffcccc22).imagePath);

        renderFrames();
        // Six pictures at 30 frames each give 180 frames for the first render.
        assertEquals(180, app.resultPaths.size());
        editor.findViewById(R.id.main_color_main).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent open = shadow.getNextStartedActivityForResult().intent;
        // The editor opens the gallery with onActivity set to true.
        assertTrue(open.getBooleanExtra("onActivity", false));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        gallery.findViewById(R.id.empty_text).performClick();
        assertTrue(gallery.isFinishing());
        idle(60);
        // Once the gallery closes, the application holds four pictures.
        assertEquals(4, app.selectedImages.size());
        // Cleared so the stop check below sees only what the result causes.
        shadowOf(app).clearStartedServices();
        shadow.receiveResult(open, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The changed selection stops the render still running from before.
        assertEquals("the change stops the first render", ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        idle(1100);
        renderFrames();
        // Four pictures give 120 frames, so frame 30 starts the second picture and frame 90 the
        // fourth and last.
        assertEquals(120, app.resultPaths.size());
        int second = BitmapFactory.decodeFile(app.resultPaths.get(30)).getPixel(360, 360);
        // The low byte of a pixel is its blue channel and bits 16 to 23 its red; JPEG is lossy, so
        // channel ranges are checked and not exact values.
        assertTrue("the new second picture, blue", (second & 0xff) > 150 && (second >> 16 & 0xff) < 100);
        int end = BitmapFactory.decodeFile(app.resultPaths.get(90)).getPixel(360, 360);
        assertTrue("the end title, red, still last", (end >> 16 & 0xff) > 150 && (end & 0xff) < 100);
    }

    @Test
    public void musicPlaysAgainAfterThePreviewWrapsAndAnEarlierPickIsReleased() throws Exception {
        // A 4-second tone; ShadowMediaPlayer is told that its data source lasts 4000 ms, because
        // the shadow does not decode real audio.
        File tone = TestMedia.tone(new File(app.getCacheDir(), "tone.mp3"), 4);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone.getPath())), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // The frames are rendered first so the music has a preview to play against.
        renderFrames();
        pickMusic(tone.getPath());
        // Picking music starts playback, and the play button then toggles it to paused.
        until(() -> !editor.playbackController.paused);
        editor.findViewById(R.id.main_play_btn).performClick();
        // No media info is registered for this path, and the editor must end up with no player.
        pickMusic(new File(app.getCacheDir(), "unreadable.mp3").getPath());
        assertNull(editor.mediaPlayer);
        pickMusic(tone.getPath());
        MediaPlayer first = editor.mediaPlayer;
        pickMusic(tone.getPath());
        // Picking again must release the earlier player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // As on a device, a player in a state that cannot start goes to its error state.
        shadowOf(editor.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        editor.findViewById(R.id.main_play_btn).performClick();
        idle(500);
        assertTrue(editor.mediaPlayer.isPlaying());
        // 8 seconds runs past the 4-second track, so the preview wraps back to 0 and pauses; play
        // must then start it again.
        idle(8000);
        assertEquals("wrapped and paused", 0, editor.seekBar_Recycler.getProgress());
        assertFalse(editor.mediaPlayer.isPlaying());
        editor.findViewById(R.id.main_play_btn).performClick();
        idle(500);
        assertTrue(editor.mediaPlayer.isPlaying());
    }

    /**
     * Skips the song list: it opens it through frame_main, writes the track straight into
     * app.audioTrack, and returns RESULT_OK with an empty intent, so the editor reads the track
     * from the application.
     */
    private void pickMusic(String path) {
        editor.findViewById(R.id.frame_main).performClick();
        Intent songs = shadowOf(editor).getNextStartedActivityForResult().intent;
        app.audioTrack = new TimedValue(path, 4000);
        shadowOf(editor).receiveResult(songs, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void songFromTheMediaStorePreviewsIsTrimmedPlaysAndIsInTheSavedVideo() throws Exception {
        File song = new File(app.getCacheDir(), "song.mp3");
        // A real 3-second sine file made with ffmpeg, because TrimAudioActivity reads the actual
        // file.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3", song.getPath());
        // The file the trimmer writes; it is registered with the player shadow up front so playing
        // the cut works too.
        File cut = new File(StorageDirs.tempAudioDir, "temp.mp3");
        for (File file : new File[] {song, cut}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.getPath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // One audio row in the MediaStore provider gives SelectSongActivity a single song to list.
        Robolectric.setupContentProvider(SlideshowPathTest.MediaRows.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", song.getPath());
        row.put("duration", "3000");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);

        renderFrames();
        editor.findViewById(R.id.frame_main).performClick();
        // The editor is paused while the child screens run and resumed afterwards, as happens on a
        // device, and playback must restart on resume.
        screen.pause();
        ShadowActivity shadow = shadowOf(editor);
        Intent open = shadow.getNextStartedActivityForResult().intent;
        SelectSongActivity songs = Robolectric.buildActivity(SelectSongActivity.class, open).setup().get();
        // The song list sets its adapter asynchronously.
        until(() -> songs.recyclerView.getAdapter() != null);
        layout(songs);
        songs.recyclerView.getChildAt(0).findViewById(R.id.song_container).performClick();
        // Tapping the row previews the song through the shared AudioPlayerController, and the time
        // label shows its 3 seconds.
        assertTrue(AudioPlayerController.getInstance().mediaPlayer.isPlaying());
        assertEquals("00:03", songs.timeView.getText().toString());

        songs.confirmView.performClick();
        Intent trim = shadowOf(songs).getNextStartedActivityForResult().intent;
        TrimAudioActivity fromStart = Robolectric.buildActivity(TrimAudioActivity.class, trim).setup().get();
        until(() -> fromStart.soundFile != null);
        // Moving the right marker to 2000 ms and saving must give a 2-second cut from the start,
        // within 0.06 s.
        fromStart.markerRight = fromStart.waveformView.millisecsToPixels(2000);
        fromStart.findViewById(R.id.trim_save).performClick();
        until(fromStart::isFinishing);
        assertEquals("a part cut from the start", 2.0, Double.parseDouble(TestMedia.show(cut, "format=duration")), 0.06);
        // A second trimmer built from the same intent starts with its right marker at the full 3
        // seconds.
        TrimAudioActivity trimmer = Robolectric.buildActivity(TrimAudioActivity.class, trim).setup().get();
        until(() -> trimmer.soundFile != null);
        assertEquals(3.0, trimmer.waveformView.pixelsToSeconds(trimmer.markerRight), 0.1);
        trimmer.markerLeft = trimmer.waveformView.millisecsToPixels(1200);
        trimmer.markerRight = trimmer.waveformView.millisecsToPixels(2200);
        idle(100);
        // A start at 1200 ms is shown in whole seconds, as 00:01.
        assertEquals("00:01", trimmer.startText.getText().toString());
        trimmer.findViewById(R.id.trim_save).performClick();
        until(trimmer::isFinishing);
        assertEquals(cut.getAbsolutePath(), app.audioTrack.name);
        // The track's timestamp is the cut length: 2200 - 1200 = 1000 ms.
        assertEquals(1000, app.audioTrack.timestamp);
        assertEquals(1.0, Double.parseDouble(TestMedia.show(cut, "format=duration")), 0.06);
        // Results are passed back down the chain: trimmer to song list, then song list to editor.
        shadowOf(songs).receiveResult(trim, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        assertTrue(songs.isFinishing());
        shadow.receiveResult(open, shadowOf(songs).getResultCode(), shadowOf(songs).getResultIntent());
        screen.resume();
        until(() -> editor.mediaPlayer != null && editor.mediaPlayer.isPlaying());

        layout(editor);
        editor.findViewById(R.id.video_text).performClick();
        Robolectric.buildActivity(ProgressActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent job = shadowOf(app).getNextStartedService();
        // The service's work is run directly with onHandleIntent, so the video is written before
        // the next line.
        Robolectric.buildIntentService(CreateVideoService.class, job).create().get().onHandleIntent(job);
        idle(100);
        File video = new File(shadowOf(app).getNextStartedActivity().getStringExtra("filepath"));
        // The probe summary of the saved video must list both a video and an audio stream.
        assertEquals("4 video,audio", TestMedia.probe(video));
    }

    private void startFrames() {
        // Fails unless the editor has just asked for ImageCreatorService; startCommand then runs
        // the render.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ImageCreatorService.class, started).create().startCommand(0, 1);
    }

    private void renderFrames() throws Exception {
        startFrames();
        // isRunning is static, so the wait watches the service instance that startFrames created.
        until(() -> !ImageCreatorService.isRunning);
        idle(10);
    }

    private static int category(MultiImageActivity editor, String category) {
        for (int i = 0; i < editor.itemlist_thumb.size(); i++) {
            // Matches on "/name/" with the slashes, so a category name cannot match inside another
            // folder name.
            if (((FlaggedString) editor.itemlist_thumb.get(i)).key.contains("/" + category + "/")) {
                return i;
            }
        }
        // A missing category fails the test instead of returning an index that cannot be used.
        throw new AssertionError(category);
    }

    private static boolean coloured(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only an exact colour match counts, and the scan stops at the first match.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y) {
        // The event time is 0 and the location is set explicitly, so the view sees the given
        // coordinates.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool only after the view has handled it synchronously.
        event.recycle();
    }

    private static Bitmap shown(ImageView view) {
        assertNotNull(view.getDrawable());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private ImageData picture(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // A 60 by 40 single-colour JPEG; quality 90 shifts its colours slightly, which is why the
        // frame checks use ranges.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageData data = new ImageData();
        data.imagePath = file.getAbsolutePath();
        return data;
    }

    private static void png(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank, fully transparent PNG; only its size and existence matter to the packs.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
