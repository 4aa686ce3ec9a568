/*
 * Drives the one-picture path end to end. A picture in the media store is picked, cropped on the
 * library's crop screen and processed by the photo editor. SingleImageVideoActivity then turns it
 * into a video, with song, ratio, theme, filter, effect and text chosen on the way. Each screen is
 * started from the intent that the one before it recorded, and results from child screens are fed
 * back by hand with receiveResult. withSong builds the video screen directly for the two tests
 * that check how rendering copes with a missing picture and with a song of unknown length.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.idle;
import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static com.quatanix.anniversaryvideo.Activity.Host.nextStarted;
import static com.quatanix.anniversaryvideo.Activity.Host.start;
import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import app.model.TimedValue;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** The single-picture path: one picture, cropped and edited, becomes a video on the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleImagePathTest {

    @Test
    public void onePictureBecomesAVideoOnTheShareScreen() throws Exception {
        File picture = TestMedia.picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/pic.jpg"));
        File tone = TestMedia.tone(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3"), 4);
        // The media store is served by SlideshowPathTest.MediaRows, so the gallery sees only the
        // row inserted next.
        Robolectric.setupContentProvider(SlideshowPathTest.MediaRows.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("_data", picture.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        SelectOptionActivity option = start(SelectOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectOptionActivity.class));
        option.findViewById(R.id.option_single).performClick();
        idle(0);
        GalleryActivity gallery = start(GalleryActivity.class, nextStarted());
        // The grid is used only once the gallery has built its adapter.
        until(() -> gallery.imageAdapter != null);
        GridView album = gallery.folderGrid;
        // Clicking the first picture of the album grid starts the crop screen for a result, which
        // is taken next.
        album.getAdapter().getView(0, null, album).performClick();

        // The library's crop screen, from the gallery's intent: its crop action returns a square crop of the picture.
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        UCropActivity cropScreen = start(UCropActivity.class, crop.intent);
        UCropView cropView = cropScreen.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The crop action is clicked only once the crop view shows the picture, so there is an
        // image to crop.
        until(() -> cropView.getCropImageView().getDrawable() != null);
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        until(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent result = shadowOf(cropScreen).getResultIntent();
        // The output path is read from the library's result extra, and the file is decoded to
        // check that the crop is square.
        String cropped = ((Uri) result.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath();
        Bitmap square = BitmapFactory.decodeFile(cropped);
        assertEquals(square.getWidth(), square.getHeight());
        // The crop result is delivered to the gallery by hand, and the gallery then starts the
        // photo editor with the cropped path.
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, result);
        idle(0);

        Intent toEditor = nextStarted();
        assertEquals(cropped, toEditor.getStringExtra("imgpath"));
        PhotoEditActivity edit = start(PhotoEditActivity.class, toEditor);
        layout(edit);
        // The click on loadingOverlay sends the picture on, and idle(60) runs the work it posts
        // before the next intent is read.
        edit.loadingOverlay.performClick();
        idle(60);
        Intent toVideo = nextStarted();
        String processed = toVideo.getStringExtra("processedImagePath");
        // The processed picture handed to the video screen must be 720 pixels wide.
        assertEquals(720, BitmapFactory.decodeFile(processed).getWidth());

        SingleImageVideoActivity single = start(SingleImageVideoActivity.class, toVideo);
        single.i_addTheme.performClick();
        ShadowActivity.IntentForResult unreadable = shadowOf(single).getNextStartedActivityForResult();
        // The song is set on the app directly, as the picker's result would set it; this path
        // names a file that is never written.
        single.app.audioTrack = new TimedValue(new File(tone.getParent(), "unreadable.mp3").getAbsolutePath(), 4000);
        shadowOf(single).receiveResult(unreadable.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        // A song that cannot be read leaves no media player behind.
        assertNull(single.mediaPlayer);
        single.i_addTheme.performClick();
        ShadowActivity.IntentForResult song = shadowOf(single).getNextStartedActivityForResult();
        single.app.audioTrack = new TimedValue(tone.getAbsolutePath(), 4000);
        // Robolectric's media player accepts only sources with registered media info; 4000 is the
        // duration given for the tone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(single, Uri.parse(tone.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(4000, 0));
        shadowOf(single).receiveResult(song.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        single.i_addStickers.performClick();
        layout(single);
        // The stored theme name points at no folder, so the ratio change below must work without
        // it.
        MyApplication.themeName = "/a theme no longer on the device";
        // The third ratio option is chosen, and after idle(300) the app-wide video width is
        // checked at 1250.
        single.frameView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ratio_option_icon).performClick();
        idle(300);
        assertEquals(1250, MyApplication.videoWidth);
        ((ViewGroup) single.findViewById(R.id.theme_thumb_row)).getChildAt(2).findViewById(R.id.thumb_image).performClick();
        // Tapping the third theme thumbnail selects the theme at index 2 of themeNames.
        assertEquals(single.themeNames.get(2), MyApplication.selectedTheme);
        single.i_addFilter.performClick();
        layout(single);
        single.frameList.findViewHolderForAdapterPosition(1).itemView.performClick();
        single.i_addEffects.performClick();
        layout(single);
        single.stickerGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        single.i_addText.performClick();
        ShadowActivity.IntentForResult textScreen = shadowOf(single).getNextStartedActivityForResult();
        // The text screen is built directly from the recorded intent, and its result is then
        // delivered with null data.
        TextStickerActivity text = Robolectric.buildActivity(TextStickerActivity.class, textScreen.intent).setup().get();
        ((EditText) text.findViewById(R.id.edit_text)).setText("Happy anniversary");
        layout(text);
        text.findViewById(R.id.apply_button).performClick();
        shadowOf(single).receiveResult(textScreen.intent, Activity.RESULT_OK, null);
        // Once the text has been added, the sticker layer must hold two views.
        assertEquals(2, single.f_textsticker_main.getChildCount());
        layout(single);
        single.findViewById(R.id.apply_button).performClick();
        // Apply renders the video, and idle(100) runs the posted work until the share screen is
        // started.
        idle(100);

        Intent share = nextStarted();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra("filepath"));
        // TestMedia.probe's summary of the written file must read exactly this.
        assertEquals("30 video,audio", TestMedia.probe(video));
        ShareVideoActivity shown = start(ShareVideoActivity.class, share);
        assertTrue(shown.findViewById(R.id.share_button).isShown());
    }

    @Test
    public void aRenderWithoutItsPictureClosesTheProgressDialog() throws Exception {
        SingleImageVideoActivity single = withSong(4000);
        // Deleting resultPath takes away the picture the render works from; the apply must then
        // close its dialog and start nothing.
        new File(single.resultPath).delete();
        layout(single);
        single.findViewById(R.id.apply_button).performClick();
        idle(100);

        assertFalse(single.dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void aSongOfUnknownLengthIsListedOnceAndTheVideoIsMade() throws Exception {
        // A length of 0 is the unknown-length case named by the test.
        SingleImageVideoActivity single = withSong(0);
        layout(single);
        single.findViewById(R.id.apply_button).performClick();
        idle(100);

        // The audio list file must name the song once, not repeat it, and the video must still be
        // made.
        assertEquals(1, Files.readAllLines(single.audioListFile.toPath()).size());
        assertEquals(ShareVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The one-picture editor opened on a picture, with a 4 s song whose length is given as songMillis. */
    private static SingleImageVideoActivity withSong(long songMillis) throws Exception {
        File picture = TestMedia.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png"));
        File tone = TestMedia.tone(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3"), 4);
        // The song is set on the app with musicSelected true, as if it had been picked, so no
        // picker screen is needed.
        MyApplication.instance.audioTrack = new TimedValue(tone.getAbsolutePath(), songMillis);
        MyApplication.instance.musicSelected = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleImageVideoActivity.class);
        SingleImageVideoActivity single = start(SingleImageVideoActivity.class, intent.putExtra("processedImagePath", picture.getAbsolutePath()));
        // idle(100) lets the video screen finish the work its start posts before the caller goes
        // on.
        idle(100);
        return single;
    }
}
