/*
 * RecyclerView adapter with two layouts chosen by mode. The activity constructor sets mode 0, song
 * rows for SelectSongActivity. The no-argument constructor sets mode 1, thumbnail rows of
 * StringPair items loaded with Glide. onCreateViewHolder and onBindViewHolder must agree on the
 * mode, because binding casts the holder and the item to that mode's types. Each bound song row
 * gets a new ClickDispatcher of kind 0 with its position, which reaches back into this adapter's
 * context and items.
 */
package app.ui.callbacks;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.MusicData.SelectSongActivity;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemViewHolder;
import app.ui.StringPair;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public Context context;
    /**
     * Untyped list: mode 0 expects SongItem entries and mode 1 expects StringPair entries.
     */
    public ArrayList items;

    public SongListAdapter() {
        this.mode = 1;
    }

    public SongListAdapter(SelectSongActivity activity, ArrayList items) {
        this.mode = 0;
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String duration;
        switch (this.mode) {
            case 0:
                SongViewHolder songHolder = (SongViewHolder) holder;
                songHolder.container.setVisibility(View.VISIBLE);
                File songFile = new File(((SongItem) this.items.get(position)).path);
                String songName = songFile.getName();
                songHolder.nameView.setText(songName);
                // The division is on ints before the float conversion: a time of 2500 gives 2,
                // shown as 2.00 Kb.
                String s = "" + String.format("%.2f", Float.valueOf(Integer.parseInt(((SongItem) this.items.get(position)).time) / 1000)) + " Kb";
                songHolder.sizeView.setText(s);
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    String durationStr;
                    // The retriever is released whether or not the song could be read.
                    try {
                        mmr.setDataSource(((SongItem) this.items.get(position)).path);
                        durationStr = mmr.extractMetadata(9);
                    } finally {
                        mmr.release();
                    }
                    // The extracted text is parsed as milliseconds; if reading or parsing fails,
                    // the exception is printed and durationView keeps whatever text it already
                    // had.
                    long duration2 = Integer.parseInt(durationStr);
                    File file = new File(((SongItem) this.items.get(position)).path);
                    double length = file.length();
                    // The file size is bytes / 1024 / 1024 with two decimals: 5242880 bytes shows
                    // as 5.00 MB, after the duration and a bar.
                    duration = formatDuration((int) duration2) + " | " + String.format("%.2f", Double.valueOf(length / 1024.0d / 1024.0d)) + " MB";
                    songHolder.durationView.setText(duration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                songHolder.nameView.setTextColor(((SelectSongActivity) this.context).getResources().getColor(R.color.white));
                ClickDispatcher dispatcher = new ClickDispatcher(this, position, 0);
                songHolder.container.setOnClickListener(dispatcher);
                return;
            default:
                StringPair pair = (StringPair) this.items.get(position);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                com.bumptech.glide.Glide.with(this.context).load(pair.second).into(itemHolder.image);
                itemHolder.label.setText(pair.first);
                itemHolder.label.setSelected(true);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false);
                SongViewHolder holder = new SongViewHolder(itemView);
                holder.container = (RelativeLayout) itemView.findViewById(R.id.song_container);
                holder.nameView = (TextView) itemView.findViewById(R.id.song_name);
                ImageView thumbnail = (ImageView) itemView.findViewById(R.id.song_thumb);
                holder.durationView = (TextView) itemView.findViewById(R.id.folder_name);
                holder.sizeView = (TextView) itemView.findViewById(R.id.textcountNew);
                return holder;
            default:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_thumb_dark, parent, false);
                ItemViewHolder holder2 = new ItemViewHolder(itemView2);
                holder2.image = (ImageView) itemView2.findViewById(R.id.thumb_icon);
                holder2.label = (TextView) itemView2.findViewById(R.id.thumb_label);
                return holder2;
        }
    }

    public static String formatDuration(int milliseconds) {
        String hours;
        // Zero or less, and a full day (86400000 ms) or more, both give 00:00.
        if (milliseconds <= 0 || milliseconds >= 86400000) {
            return "00:00";
        }
        int seconds = (milliseconds / 1000) % 60;
        int minutes = ((milliseconds / 1000) / 60) % 60;
        // Hours are not wrapped, but minutes and seconds are: 3725000 ms gives 1:02:05, while
        // 65000 ms gives 01:05 because hours is 0.
        int hours2 = (milliseconds / 1000) / 3600;
        // The Formatter uses the default locale, so its digits follow that locale.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours2 > 0) {
            hours = formatter.format("%d:%02d:%02d", Integer.valueOf(hours2), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        } else {
            hours = formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        }
        return hours;
    }
}
