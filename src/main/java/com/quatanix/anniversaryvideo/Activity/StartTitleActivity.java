/*
 * Hosts the start-title screen: a horizontal title list, a sticker category strip, a sticker grid
 * and a framed area where text stickers are placed. On creation it shows a blocking start dialog,
 * unpacks the bundled sticker archive on first run, and indexes category thumbnails and the files
 * of the selected folder into thumbnails and folderPaths. onActivityResult brings results back in:
 * code 444 reselects a category from its returned name, and code 5555 adds a bitmap rendered by
 * TextStickerActivity as a new sticker view recorded in the shared Registry.registry list. The
 * static instance and selectedFolder fields give other classes the live screen and the chosen
 * folder.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.model.FlaggedString;

import app.sticker.ViewEntry;
import app.sticker.TagId;

import app.slideshow.AdsDialogFragment;

import app.slideshow.Registry;

import dialogs.AppDialog;
import app.ui.DialogDismissListener;

import listeners.DialogActionListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.TextStrickers.SingleFingerView;

import app.util.PathProvider;

import app.base.AppContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.util.HttpDateUtils;

import app.ui.StartTitleClickListener;
import app.ui.StartTitleMenuClickListener;
import app.ui.StartTitleAdapter;

import app.callback.PathAdapter;

import app.ads.internal.fd;

public class StartTitleActivity extends AppContext {
    /**
     * Set to the activity in onCreate so other classes can reach the current screen.
     */
    public static StartTitleActivity instance;
    /**
     * Name of the folder last passed to selectFolder, relative to the sticker directory, e.g.
     * "sticker".
     */
    public static String selectedFolder;
    public MyApplication application;
    public Dialog dialog;
    public LayoutInflater inflater;
    public PathAdapter listAdapter;
    public RecyclerView frameSheetList;
    public StartTitleAdapter startTitleAdapter;
    public AppDialog pendingDialog;
    public fd helper;
    public int selectedIndex;
    /**
     * One entry per category folder, keyed by that folder's thumb.png path; the enabled flag marks
     * the selected category.
     */
    public final ArrayList<FlaggedString> thumbnails = new ArrayList<>();
    /**
     * Absolute paths of the non-thumbnail files in the selected folder, rebuilt by selectFolder.
     */
    public final ArrayList<String> folderPaths = new ArrayList<>();
    public View applyButton;
    public ProgressBar progressBar;

    public ImageView fontViewer;
    /**
     * Pixel size of the layout_back drawable, read once in onCreate.
     */
    public int bmpHeight;
    public int bmpWidth;
    public RelativeLayout rootLayout;
    public AdsDialogFragment progressDialog;
    public TextView titleText;

    public SingleFingerView firstSticker;
    public SingleFingerView tagIdView1;
    public int defaultIndex = 0;

    /**
     * Rebuilds thumbnails from the entries of the sticker directory and treats each entry as a
     * category folder with a thumb.png inside. Order follows listFiles and no enabled flag is set
     * here, so callers must flag the chosen entry afterwards.
     */
    public final void loadThumbnails() {
        this.thumbnails.clear();
        for (File file : new File(PathProvider.getStickerDir(this)).listFiles()) {
            this.thumbnails.add(new FlaggedString(file.getAbsolutePath() + "/thumb.png"));
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cleared for every returning result, cancelled ones included, before the result code is
        // checked.
        this.application.screenActive = false;
        if (resultCode != RESULT_OK) {
            return;
        }
        // Category pick: the returned name is matched as a substring of each thumbnail key. Each
        // match clears every flag and then enables itself, so with several matches the last one
        // stays enabled and selectFolder runs once per match.
        if (requestCode == 444) {
            loadThumbnails();
            String string = intent.getStringExtra("result");
            for (int i = 0; i < this.thumbnails.size(); i++) {
                ArrayList<FlaggedString> arrayList = this.thumbnails;
                if (arrayList.get(i).key.contains(string)) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        arrayList.get(j).enabled = false;
                    }
                    arrayList.get(i).enabled = true;
                    selectFolder(string);
                    // Both lists are refreshed after the flags and folderPaths have changed.
                    this.listAdapter.notifyDataSetChanged();
                    this.adapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 5555) {
            // Adds the text sticker created in TextStickerActivity to the sticker container
            ViewGroup stickerContainer = (ViewGroup) inflater.inflate(R.layout.sticker_text_item, this.stickerView);

            // inflate with a root attaches the new item and returns the root, which is stickerView
            // itself, so its last child is the view just added.
            this.tagIdView1 = (SingleFingerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1);
            SingleFingerView singleFingerView = this.tagIdView1;
            ArrayList registry1 = Registry.registry;
            // size is read before the add, so the tag and the entry differ by one: with an empty
            // registry the tag is TagId(0) and the entry is ViewEntry(view, 1).
            int size = registry1.size();
            singleFingerView.setTag(new TagId(size));
            registry1.add(new ViewEntry(this.tagIdView1, registry1.size()));
            // stickerBitmap is the static bitmap that TextStickerActivity fills just before it
            // finishes with RESULT_OK.
            this.tagIdView1.setDrawable(new BitmapDrawable(getResources(), TextStickerActivity.stickerBitmap));
            this.tagIdView1.fitToCanvas();

            // Hides the controls of every registered sticker, the new one included.
            for (int i1 = 0; i1 < Registry.registry.size(); i1++) {
                ((ViewEntry) Registry.registry.get(i1)).view.hideControls();
            }
        }
    }

    public RelativeLayout bottomLayout;
    public LinearLayout sampSheetView;
    public FrameLayout stickerView;

    public RecyclerView nRecyclerView;
    public StartTitleAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_title);
        this.inflater = LayoutInflater.from(this);
        instance = this;

        // Created non-cancelable here but not shown in this class.
        this.progressDialog = new AdsDialogFragment(0);
        this.progressDialog.setCancelable(false);
        MyApplication application = MyApplication.instance;
        this.application = application;
        // Marks the screen active; onActivityResult clears the flag when any launched screen
        // returns.
        application.screenActive = true;
        RecyclerView listView = (RecyclerView) findViewById(R.id.title_list);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new StartTitleClickListener(this, 3));

        this.rootLayout = (RelativeLayout) findViewById(R.id.main_layout);
        this.frameSheetList = (RecyclerView) findViewById(R.id.sticker_grid);
        // The sticker grid uses six columns and starts hidden along with its panel.
        this.frameSheetList.setLayoutManager(new GridLayoutManager(this, 6));
        this.stickerView = (FrameLayout) findViewById(R.id.sticker_frame);

        this.sampSheetView = (LinearLayout) findViewById(R.id.sticker_panel);

        this.frameSheetList.setVisibility(View.GONE);
        this.sampSheetView.setVisibility(View.GONE);

        // The title list scrolls horizontally and is passed to the three menu listeners below.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        LinearLayout frameButton = (LinearLayout) findViewById(R.id.sticker_button);
        LinearLayout stickerButton = (LinearLayout) findViewById(R.id.add_text);
        this.fontViewer = (ImageView) findViewById(R.id.title_preview);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.layout_back);
        this.bmpHeight = bitmapDrawable.getBitmap().getHeight();
        this.bmpWidth = bitmapDrawable.getBitmap().getWidth();
        // Adapter argument 0 feeds the title list; argument 1 further down feeds the category
        // strip.
        this.startTitleAdapter = new StartTitleAdapter(this, 0);
        listView.setAdapter(this.startTitleAdapter);
        View findViewById2 = findViewById(R.id.apply_button);
        this.applyButton = findViewById2;
        this.progressBar = (ProgressBar) findViewById(R.id.apply_progress);
        this.progressBar.setVisibility(View.GONE);
        this.applyButton.setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.header_title)).setText("Select Start Title");
        this.applyButton.setOnClickListener(new StartTitleClickListener(this, 4));
        ((LinearLayout) findViewById(R.id.title_button)).setOnClickListener(new StartTitleMenuClickListener(this, listView, 0));
        stickerButton.setOnClickListener(new StartTitleMenuClickListener(this, listView, 1));

        frameButton.setOnClickListener(new StartTitleMenuClickListener(this, listView, 2));
        // This dialog appears at start and cannot be closed by back or by outside touches, only by
        // its two buttons.
        AppDialog startDialog = new AppDialog(this);
        startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        startDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startDialog.setContentView(R.layout.dialog_start_title);
        startDialog.setCanceledOnTouchOutside(false);
        startDialog.setCancelable(false);
        TextView textView = (TextView) startDialog.findViewById(R.id.popup_cancel);
        textView.setOnClickListener(new DialogActionListener(this, 2, startDialog));
        ((TextView) startDialog.findViewById(R.id.popup_ok)).setOnClickListener(new DialogDismissListener(startDialog, 2));
        startDialog.show();

        // Extracts the bundled stickers on first start
        if (!new File(PathProvider.getStickerDir(this) + "/sticker").exists()) {
            try {
                HttpDateUtils.unzip(getAssets().open("sticker.zip"), PathProvider.getStickerDir(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Requires at least one entry in the sticker directory, since the first one is flagged
        // enabled right after the default folder is indexed.
        loadThumbnails();
        selectFolder("sticker");
        this.thumbnails.get(0).enabled = true;
        this.bottomLayout = (RelativeLayout) findViewById(R.id.more_stickers);
        this.nRecyclerView = (RecyclerView) findViewById(R.id.sticker_category_list);
        this.nRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StartTitleAdapter nAdapter = new StartTitleAdapter(this, 1);
        this.adapter = nAdapter;
        this.nRecyclerView.setAdapter(nAdapter);
        this.bottomLayout.setOnClickListener(new StartTitleClickListener(this, 2));
    }

    /**
     * Records str as the selected folder and fills folderPaths with every file under it whose
     * absolute path lacks "thumb". If the path is not a directory, the list is left empty.
     * Example: a folder holding thumb.png, a.png and b.png yields the paths of a.png and b.png.
     */
    public final void selectFolder(String str) {
        selectedFolder = str;
        this.folderPaths.clear();
        File file = new File(PathProvider.getStickerDir(this) + "/" + selectedFolder);
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                if (!file2.getAbsolutePath().contains("thumb")) {
                    this.folderPaths.add(file2.getAbsolutePath());
                }
            }
        }
    }


    @Override
    public final void onResume() {
        // Returns the apply controls to their idle state each time the screen resumes; the null
        // check covers fields that are not yet assigned.
        super.onResume();
        View nView = this.applyButton;
        if (nView == null || this.progressBar == null) {
            return;
        }
        nView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }
}
