package com.quatanix.anniversaryvideo.MusicData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.slideshow.StorageDirs;
import app.ui.callbacks.SongItem;
import audio.SoundFile;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class TrimAudioActivityTest {

    @Test
    public void saveWritesTheMarkedSecondOfTheSongAndHandsItBack() throws Exception {
        File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-c:a", "libmp3lame", mp3.getAbsolutePath());
        SongItem song = new SongItem();
        song.path = mp3.getAbsolutePath();
        MyApplication.songList.clear();
        MyApplication.songList.add(song);
        MyApplication.selectedSongIndex = 0;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimAudioActivity.class);
        TrimAudioActivity activity = Robolectric.buildActivity(TrimAudioActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 10000;
        while (activity.soundFile == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3.0, activity.waveformView.pixelsToSeconds(activity.markerRight), 0.1);

        activity.markerLeft = activity.waveformView.millisecsToPixels(1200);
        activity.markerRight = activity.waveformView.millisecsToPixels(2200);
        activity.findViewById(R.id.trim_save).performClick();
        File out = new File(StorageDirs.tempAudioDir, "temp.mp3");
        deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result", false));
        assertEquals(out.getAbsolutePath(), MyApplication.instance.audioTrack.name);
        assertEquals(1000, MyApplication.instance.audioTrack.timestamp);
        SoundFile cut = SoundFile.create(out.getAbsolutePath(), null);
        assertEquals(1.0, cut.getNumFrames() * (double) cut.getSamplesPerFrame() / cut.getSampleRate(), 0.05);
        String probed = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getAbsolutePath());
        assertEquals(1.0, Double.parseDouble(probed.trim()), 0.1);
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
        }
        assertEquals(output.toString(), 0, process.waitFor());
        return output.toString().trim().replaceAll("(?s).*\n", "");
    }
}
