/*
 * Lists the device's .mp3 files from MediaStore external audio through a CursorLoader, shows them
 * in a RecyclerView through SongListAdapter, and plays a chosen song through the
 * AudioPlayerController singleton. The singleton is wired to this screen's play and pause buttons,
 * seek bar and time labels. The static titleView and songAdapter are filled in by onCreate and
 * onLoadFinished, so playSongByPath depends on onCreate having run first. The player is stopped
 * and released on back and on destroy. The result returned to the caller carries a boolean
 * "result" extra, which is true only when a child screen started with request code 4444 reported
 * success.
 */
package com.quatanix.anniversaryvideo.MusicData;

import app.ui.callbacks.SelectClickListener;
import app.ui.callbacks.SongItem;
import app.ui.callbacks.SongListAdapter;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import player.ViewClickListener;
import player.SeekChangeListener;
import player.AudioPlayerController;

import app.base.AppContext;

import java.util.ArrayList;

/**
 * LoaderCallbacks is used as a raw type, so the loader result arrives as Object and onLoadFinished
 * casts it to Cursor.
 */
public class SelectSongActivity extends AppContext implements LoaderManager.LoaderCallbacks {

    /**
     * These fields are static and shared by every instance, and each new onCreate overwrites them.
     */
    public static TextView titleView;
    public static SongListAdapter songAdapter;

    public SelectSongActivity self;
    public String currentSongPath;

    public LinearLayout leftButtonLayout;
    public LinearLayout rightButtonLayout;

    public ImageView backView;
    public ImageView confirmView;
    public ImageView playView;
    public ImageView pauseView;

    public TextView timeView;
    public TextView elapsedView;
    public String songTitle;
    public String songDuration;
    public SeekBar progressSeekBar;

    public FrameLayout leftFrame;
    public FrameLayout rightFrame;
    public RecyclerView recyclerView;
    public RelativeLayout playerPanel;
    public LinearLayout panel;
    public int selectedIndex = -1;
    public ArrayList<SongItem> songList;

    public SelectSongActivity() {
        songList = new ArrayList<>();
    }

    // loads the song into the shared player and hooks it up to this screen's controls
    public static void playSongByPath(SelectSongActivity activity, String path) {
        activity.currentSongPath = path;
        // The title is the text after the last '/', so "/sdcard/Music/a.mp3" shows "a.mp3"; a path
        // with no '/' gives lastIndexOf -1, and the whole path is shown.
        titleView.setText(path.substring(path.lastIndexOf("/") + 1));
        try {
            // The previous song is released first, and a failure there is only logged so the new
            // song can still be set up.
            AudioPlayerController.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AudioPlayerController mgr = AudioPlayerController.getInstance();
            mgr.init(activity, Uri.parse(path));
            // The null checks throw into the catch below, so a missing button stops the wiring and
            // playback, and the error is only logged.
            if (activity.playView == null) {
                throw new NullPointerException("PlayView cannot be null");
            }
            mgr.playView = activity.playView;
            ((ArrayList) mgr.playListeners).add(0, new ViewClickListener(mgr, 0));
            ((View) mgr.playView).setOnClickListener(new ViewClickListener(mgr, 1));
            if (activity.pauseView == null) {
                throw new NullPointerException("PauseView cannot be null");
            }
            mgr.pauseView = activity.pauseView;
            ((ArrayList) mgr.pauseListeners).add(0, new ViewClickListener(mgr, 2));
            ((View) mgr.pauseView).setOnClickListener(new ViewClickListener(mgr, 3));
            mgr.seekBar = activity.progressSeekBar;
            if (mgr.seekBar != null) {
                // MediaPlayer reports the duration in milliseconds, so the seek bar's range and
                // progress are in milliseconds.
                long duration = ((MediaPlayer) mgr.mediaPlayer).getDuration();
                ((SeekBar) mgr.seekBar).setMax((int) duration);
                ((SeekBar) mgr.seekBar).setProgress(0);
                ((SeekBar) mgr.seekBar).setOnSeekBarChangeListener(new SeekChangeListener(mgr, 0));
            }
            mgr.durationView = activity.timeView;
            // The time display is reset to zero before playback starts.
            mgr.updateTime(0);
            mgr.setElapsedView(activity.elapsedView);
            AudioPlayerController.getInstance().play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadFinished(Loader loader, Object o) {
        Cursor cursor = (Cursor) o;
        // Each load builds a fresh list, so a reload replaces the previous results rather than
        // adding to them.
        songList = new ArrayList<>();
        try {
            // On an empty cursor, the loop body still runs once; getString then throws, the inner
            // catch logs it, moveToNext returns false, and an empty list is shown. A null cursor
            // fails here instead, and the outer catch skips setting the adapter.
            cursor.moveToFirst();
            do {
                try {
                    // Only the exact endings ".mp3" and ".MP3" match, so a name ending in ".Mp3"
                    // is left out.
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)).endsWith(".mp3") ||
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)).endsWith(".MP3")) {
                        // The DATA column holds the full file path, and it is stored as the item's
                        // path.
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        String duration =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        SongItem song = new SongItem();
                        song.path = title;
                        song.time = duration;
                        // Any path containing "temp.mp3" is excluded from the list.
                        if (!title.contains("temp.mp3")) {
                            songList.add(song);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());

            // Copying the list out and back in leaves songList with the same items in the same
            // order.
            ArrayList<SongItem> c = new ArrayList<>();
            c.addAll(songList);
            songList.clear();
            songList.addAll(c);
            // The old shared list is emptied before the shared field is pointed at this activity's
            // list, so from here on both names refer to one list.
            MyApplication.songList.clear();
            MyApplication.songList = songList;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            songAdapter = new SongListAdapter(this, songList);
            recyclerView.setAdapter(songAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 4444 that carries result=true is passed up to the
        // caller, and the screen then closes; any other result leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 4444 && data.getBooleanExtra("result", false)) {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // The player is stopped and released before leaving, so playback does not continue after
        // the screen closes.
        AudioPlayerController.getInstance().stop();
        AudioPlayerController.getInstance().release();
        Intent intent = new Intent();
        intent.putExtra("result", false);
        // RESULT_OK is used even on back, so the caller must read the "result" extra (false here)
        // to tell a cancel apart from a completed selection.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);

        self = this;
        ImageView infoView = (ImageView) findViewById(R.id.back_button);
        infoView.setOnClickListener(new SelectClickListener(this, 0));
        // The global selected song index is reset to none each time this screen is created.
        MyApplication.selectedSongIndex = -1;

        leftFrame = (FrameLayout) findViewById(R.id.left_frame);
        rightFrame = (FrameLayout) findViewById(R.id.right_frame);

        RecyclerView messageList = (RecyclerView) findViewById(R.id.message_list);
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.song_progress);
        // Loader id 15 queries the audio store, and its rows are delivered to onLoadFinished.
        getLoaderManager().initLoader(15, null, this);

        recyclerView = (RecyclerView) findViewById(R.id.song_recycler);
        ProgressBar loadingBar = (ProgressBar) findViewById(R.id.loading_bar);

        progressSeekBar = (SeekBar) findViewById(R.id.song_seekbar);
        pauseView = (ImageView) findViewById(R.id.pause_button);
        playView = (ImageView) findViewById(R.id.play_button);

        panel = (LinearLayout) findViewById(R.id.song_panel);
        timeView = (TextView) findViewById(R.id.total_time);
        elapsedView = (TextView) findViewById(R.id.elapsed_time);
        titleView = (TextView) findViewById(R.id.song_title);
        playerPanel = (RelativeLayout) findViewById(R.id.player_panel);

        backView = (ImageView) findViewById(R.id.apply_button);
        confirmView = (ImageView) findViewById(R.id.confirm_button);
        leftButtonLayout = (LinearLayout) findViewById(R.id.left_tab);
        rightButtonLayout = (LinearLayout) findViewById(R.id.right_tab);
        // The right tab starts out drawn as selected and the left tab as normal.
        leftButtonLayout.setBackgroundResource(R.drawable.item_bg_normal);
        rightButtonLayout.setBackgroundResource(R.drawable.item_bg_selected);
        backView.setOnClickListener(new SelectClickListener(this, 1));
        confirmView.setOnClickListener(new SelectClickListener(this, 2));
        // The player panel is hidden when the screen first opens.
        playerPanel.setVisibility(View.GONE);
        leftButtonLayout.setOnClickListener(new SelectClickListener(this, 3));
        rightButtonLayout.setOnClickListener(new SelectClickListener(this, 4));

        panel.setOnClickListener(new SelectClickListener(this, 5));
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        // Queries every column of all external audio, ordered by the DATE_ADDED column.
        return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DATE_ADDED);
    }

    @Override
    public final void onDestroy() {
        // The shared player is stopped and released together with the activity, so it does not
        // keep playing after the screen is destroyed.
        AudioPlayerController.getInstance().stop();
        AudioPlayerController.getInstance().release();
        super.onDestroy();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
