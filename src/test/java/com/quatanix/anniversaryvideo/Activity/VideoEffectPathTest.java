/*
 * Runs the video-effect screens on Robolectric with real files made by ffmpeg, so each export step
 * can be checked by probing the video it writes. The shadows know nothing of those files, so
 * makeVideo registers the clip's 4000 ms length with the metadata retriever and gives every media
 * player the same length. It also clears static state kept between activities. The main test walks
 * the screens by clicks and layout passes, and save collects the share-screen intent and turns the
 * exported file into a short description.
 */
package com.quatanix.anniversaryvideo.Activity;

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
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;

import app.model.TimedValue;
import app.slideshow.Registry;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/** The video-effect path: a picked video gets a ratio, stickers, a frame, a theme and music, and is exported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEffectPathTest {
    private File video;

    @Before
    public void makeVideo() throws Exception {
        video = TestMedia.video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"), 4);
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Registry and the static background player outlive an activity, so they are reset before
        // each test.
        Registry.registry.clear();
        VideoEffectActivity.backgroundPlayer = null;
    }

    @Test
    public void aPickedVideoIsExportedWithItsEffectsToTheShareScreen() throws Exception {
        File tone = TestMedia.tone(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3"), 4);
        SelectOptionActivity option = start(SelectOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectOptionActivity.class));
        option.findViewById(R.id.option_video).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(option).getNextStartedActivityForResult();
        shadowOf(option).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        VideoEffectActivity effect = start(VideoEffectActivity.class, shadowOf(option).getNextStartedActivity());
        until(() -> effect.exportDialog != null);
        // The shadowed video view never prepares on its own, so its prepared listener is called by
        // hand with a player for the working copy.
        shadowOf(effect.videoView).getOnPreparedListener().onPrepared(MediaPlayer.create(effect, Uri.parse(effect.tempVideoPath)));
        layout(effect);

        effect.findViewById(R.id.btnSticker).performClick();
        layout(effect);
        // Row 1 of the ratio list turns the 320x240 clip into a 9:16 working copy, checked by its
        // probed size.
        effect.themeRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ratio_story).performClick();
        assertEquals("the landscape video fitted to 9:16", "700x1250", TestMedia.show(new File(effect.tempVideoPath), "stream=width,height"));
        // From here the media player throws on the source, so the next ratio must be produced
        // without reading the source through MediaPlayer.
        ShadowMediaPlayer.addException(DataSource.toDataSource(effect, Uri.parse(effect.sourcePath)), new IOException("not a video the player reads"));
        layout(effect);
        effect.themeRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_ratio_story).performClick();
        // The second ratio is still applied: the video width becomes 1250 and the working copy has
        // content.
        assertEquals(1250, MyApplication.videoWidth);
        assertTrue(new File(effect.tempVideoPath).length() > 0);
        effect.toolbarFrames.performClick();
        layout(effect);
        effect.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        effect.toolbarEffects.performClick();
        layout(effect);
        effect.frameRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) effect.findViewById(R.id.theme_row)).getChildAt(2).findViewById(R.id.theme_item_img).performClick();
        // The first Save must give a 4-second file with picture and sound, 1666 by 938 pixels,
        // which is a 16:9 frame.
        assertEquals("4 video,audio 1666x938", save(effect));
        effect.findViewById(R.id.btnFame).performClick();
        ShadowActivity.IntentForResult song = shadowOf(effect).getNextStartedActivityForResult();
        // The song picker is not run; its choice is put on the app directly, then the screen gets
        // an OK result as if a song had been picked.
        effect.app.audioTrack = new TimedValue(tone.getAbsolutePath(), 4000);
        shadowOf(effect).receiveResult(song.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));

        assertEquals("the video fitted to 16:9 carries the song", "4 video,audio 1666x938", save(effect));
        // The intent collected by the last save must open a share screen whose share button is
        // shown.
        assertTrue(start(ShareVideoActivity.class, lastShare).findViewById(R.id.share_button).isShown());

        // tone.ogg was never made, so this Save must stop with the toast and start no screen.
        effect.app.audioTrack = new TimedValue(new File(tone.getParent(), "tone.ogg").getPath(), 4000);
        effect.findViewById(R.id.btnSelectAiFrames).performClick();
        assertEquals("FFmpeg not loaded", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    private Intent lastShare;

    /** "Save", then ffprobe's view of the video that the share screen is started with. */
    private String save(VideoEffectActivity effect) throws Exception {
        // nextStarted takes one intent per call, so this loop empties the queue and the wait below
        // sees only the screen this Save starts.
        while (nextStarted() != null) {
            // the screens started before
        }
        effect.findViewById(R.id.btnSelectAiFrames).performClick();
        // The intent is kept in a field because a lambda cannot assign a local variable.
        until(() -> (lastShare = nextStarted()) != null);
        assertEquals(ShareVideoActivity.class.getName(), lastShare.getComponent().getClassName());
        assertFalse(effect.exportDialog.isShowing());
        File saved = new File(lastShare.getStringExtra("filepath"));
        return TestMedia.probe(saved) + " " + TestMedia.show(saved, "stream=width,height");
    }

    @Test
    public void anExportWhoseVideoIsGoneClosesTheExportDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEffectActivity.class);
        VideoEffectActivity effect = start(VideoEffectActivity.class, intent.putExtra("path", video.getAbsolutePath()));
        until(() -> effect.exportDialog != null);
        // Deleting the working copy makes the export fail; the dialog must still close and no
        // screen may start.
        new File(effect.tempVideoPath).delete();
        layout(effect);
        effect.findViewById(R.id.btnSelectAiFrames).performClick();
        until(() -> !effect.exportDialog.isShowing());
        assertNull(nextStarted());
    }
}
