/*
 * Handles two events for the start-title screen. When a sticker file path arrives, it adds a new
 * SingleFingerView to the activity's sticker area, records it in Registry.registry under its index
 * and hides the controls of every registered sticker. Its d method starts a DownloadTask for the
 * entry at activity.selectedIndex in MyApplication.startTitleList.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import app.callback.OnPathSelectedListener;
import app.slideshow.Registry;
import app.sticker.TagId;
import app.sticker.ViewEntry;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import O1.l_2;

import java.io.File;

public final class StickerCallback implements l_2, OnPathSelectedListener {

    public final StartTitleActivity activity;

    public StickerCallback(StartTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String filePath) {

        File sticker = new File(filePath);

        Bitmap bitmap = BitmapFactory.decodeFile(sticker.getAbsolutePath());

        // Inflating with a root attaches the layout and returns that root, so the new sticker is
        // its last child.
        FrameLayout stickerLayout =
                (FrameLayout) activity.inflater
                        .inflate(R.layout.sticker_layout,
                                activity.stickerView);

        activity.firstSticker =
                (SingleFingerView) stickerLayout.getChildAt(
                        stickerLayout.getChildCount() - 1);

        // The tag and the entry both take the registry size from before the add, so each equals
        // the entry's index, e.g. 0 for the first sticker.
        activity.firstSticker.setTag(
                new TagId(Registry.registry.size()));

        Registry.registry.add(
                new ViewEntry(
                        activity.firstSticker,
                        Registry.registry.size()));

        Registry.registry.size();

        activity.firstSticker.setDrawable(
                new BitmapDrawable(activity.getResources(), bitmap));

        activity.firstSticker.fitToCanvas();

        // The loop covers every entry, including the new one, so no sticker is left with its
        // controls showing.
        for (int i = 0; i < Registry.registry.size(); i++) {

            ViewEntry entry =
                    (ViewEntry) Registry.registry.get(i);

            entry.view.hideControls();
        }
    }

    @Override
    public void d() {

        // The name keeps its leading slash, e.g. ".../t5.png" gives "/t5.png", while the full list
        // entry is what the task is given to download.
        String fileName =
                ((String) MyApplication.startTitleList.get(activity.selectedIndex))
                        .substring(
                                ((String) MyApplication.startTitleList.get(activity.selectedIndex))
                                        .lastIndexOf("/"));

        new DownloadTask(activity, fileName).execute(
                (String) MyApplication.startTitleList.get(activity.selectedIndex)
        );
    }
}
