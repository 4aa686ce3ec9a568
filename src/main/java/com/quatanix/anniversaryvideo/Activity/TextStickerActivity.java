package com.quatanix.anniversaryvideo.Activity;

import grid.GridItemAdapter;

import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import player.SeekChangeListener;

import app.base.AppContext;

import java.io.IOException;

import app.ui.TextStickerClickListener;
import app.ui.TextStickerItemClickListener;

/**
 * Text sticker editor. On apply it renders emojiOnLayout into the static stickerBitmap and
 * finishes with RESULT_OK. The caller reads that field rather than the result intent.
 */
public class TextStickerActivity extends AppContext implements View.OnClickListener {
    public static Bitmap stickerBitmap;
    public static int[] strokeColors;
    public EditText editText;
    public String[] fontFiles;
    public GridView colorGrid;
    public View applyButton;
    public ProgressBar progressBar;
    public static int[] fillColors;
    public LinearLayout emojiOnLayout;
    public LinearLayout fontLayout;
    public GridView fontGrid;
    public LinearLayout alignLayout;
    public LinearLayout strokeLayout;
    public LinearLayout styleLayout;
    public GridView strokeGrid;
    public Button confirmButton;
    public Button cancelButton;

    public SeekBar seekBar;

    @Override
    public void onClick(View view) {
        View view2 = getCurrentFocus();
        if (view2 != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }

        switch (view.getId()) {
            case 2131362107:
                showPanel(this.styleLayout);
                break;
            case 2131361983:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    currentFocus = new View(this);
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Empty text only shows a toast, and the screen stays open.
                if (this.editText.length() == 0) {
                    Toast.makeText(this, "Please Enter Some Text", 0).show();
                    break;
                } else {
                    // Hidden and shown here, then restored by onResume if the screen comes back.
                    this.applyButton.setVisibility(8);
                    this.progressBar.setVisibility(View.VISIBLE);
                    // The cursor is hidden and focus cleared so the caret is not drawn into the
                    // bitmap.
                    this.editText.setCursorVisible(false);
                    this.editText.clearFocus();
                    View stickerLayout = this.emojiOnLayout;
                    InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService("input_method");
                    View currentFocus1 = getCurrentFocus();
                    if (currentFocus1 == null) {
                        currentFocus1 = new View(this);
                    }
                    if (inputMethodManager1 != null) {
                        inputMethodManager1.hideSoftInputFromWindow(currentFocus1.getWindowToken(), 0);
                    }
                    // Renders the styled text layout into the sticker bitmap returned to the caller
                    Bitmap bitmap = Bitmap.createBitmap(stickerLayout.getWidth(), stickerLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    stickerLayout.draw(new Canvas(bitmap));
                    // Static, so the bitmap outlives this activity for the caller to pick up.
                    stickerBitmap = bitmap;
                    setResult(-1);
                    finish();
                    break;
                }

            case 2131362081:
                // The confirm and cancel listeners are set again each time this panel opens.
                // setOnClickListener replaces the previous listener rather than adding another.
                showPanel(this.strokeLayout);
                this.confirmButton.setOnClickListener(new TextStickerClickListener(this, 1));
                this.cancelButton.setOnClickListener(new TextStickerClickListener(this, 2));
                break;
            case 2131362052:
                showPanel(this.alignLayout);
                break;
            case 2131362009:
                showPanel(this.fontLayout);
                break;
            case 2131362104:
                showPanel(this.colorLayout);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558429);
        ((ImageView) findViewById(2131361959)).setOnClickListener(new TextStickerClickListener(this, 0));
        this.progressBar = (ProgressBar) findViewById(2131362066);
        this.progressBar.setVisibility(8);
        ((LinearLayout) findViewById(2131362009)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362107)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362081)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362104)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362052)).setOnClickListener(this);
        View findViewById = findViewById(2131361983);
        this.applyButton = findViewById;
        findViewById.setOnClickListener(this);
        new ProgressDialog(this).setMessage("Please wait...");
        // The colour arrays are static, so every instance shares them, and each onCreate rewrites
        // them. Entries with no value become 0. The TypedArray must be recycled once read.
        TypedArray fillColorsArray = getApplication().getResources().obtainTypedArray(2130903040);
        fillColors = new int[fillColorsArray.length()];
        for (int i4 = 0; i4 < fillColorsArray.length(); i4++) {
            fillColors[i4] = fillColorsArray.getColor(i4, 0);
        }
        fillColorsArray.recycle();
        TypedArray strokeColorsArray = getApplication().getResources().obtainTypedArray(2130903041);
        strokeColors = new int[strokeColorsArray.length()];
        for (int i5 = 0; i5 < strokeColorsArray.length(); i5++) {
            strokeColors[i5] = strokeColorsArray.getColor(i5, 0);
        }
        strokeColorsArray.recycle();

        this.emojiOnLayout = (LinearLayout) findViewById(2131361992);
        this.fontLayout = (LinearLayout) findViewById(2131362008);
        this.styleLayout = (LinearLayout) findViewById(2131362109);
        this.alignLayout = (LinearLayout) findViewById(2131362110);
        this.strokeLayout = (LinearLayout) findViewById(2131362082);
        this.colorLayout = (LinearLayout) findViewById(2131362106);
        this.fontGrid = (GridView) findViewById(2131362007);
        this.colorGrid = (GridView) findViewById(2131362108);
        this.strokeGrid = (GridView) findViewById(2131362105);

        this.editText = (EditText) findViewById(2131361991);
        this.editText.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(this.editText, 1);
        this.seekBar = (SeekBar) findViewById(2131362053);
        // Set before the change listener is attached, so this initial 255 does not reach
        // SeekChangeListener.
        this.seekBar.setProgress(255);
        try {
            // Asset listing returns bare names, and the prefix turns them into asset paths, e.g.
            // "a.ttf" becomes "fonts/a.ttf". On IOException the font grid gets no adapter.
            this.fontFiles = getAssets().list("fonts");

            if (this.fontFiles != null) {
                for (int i6 = 0; i6 < this.fontFiles.length; i6++) {
                    this.fontFiles[i6] = "fonts/" + this.fontFiles[i6];
                }

                GridView gridView = this.fontGrid;
                GridItemAdapter fontAdapter = new GridItemAdapter(2);
                fontAdapter.items = this.fontFiles;
                fontAdapter.context = this;
                LayoutInflater.from(this);
                gridView.setAdapter(fontAdapter);

                this.fontGrid.setOnItemClickListener(new TextStickerItemClickListener(this, 2));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fillColors != null) {
            GridItemAdapter colorAdapter = new GridItemAdapter(1);
            colorAdapter.items = fillColors;
            colorAdapter.context = this;
            LayoutInflater.from(this);
            this.colorGrid.setAdapter(colorAdapter);
            this.colorGrid.setOnItemClickListener(new TextStickerItemClickListener(this, 1));
        }
        if (strokeColors != null) {
            GridItemAdapter strokeAdapter = new GridItemAdapter(0);
            strokeAdapter.items = strokeColors;
            strokeAdapter.context = this;
            LayoutInflater.from(this);
            this.strokeGrid.setAdapter(strokeAdapter);
            this.strokeGrid.setOnItemClickListener(new TextStickerItemClickListener(this, 0));
        }
        // showPanel touches all five panels, so it can run only after every layout above is
        // assigned. The font panel is the one shown first.
        showPanel(this.fontLayout);
        this.seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, 1));
        // Assigned last. The stroke-panel click that binds their listeners can only happen after
        // onCreate.
        this.confirmButton = (Button) findViewById(2131362084);
        this.cancelButton = (Button) findViewById(2131362083);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View nView = this.progressBar;
        if (nView == null || this.applyButton == null) {
            return;
        }
        nView.setVisibility(8);
        this.applyButton.setVisibility(0);
    }

    /**
     * Hides all five panels, then shows the given one, so exactly one panel is visible when the
     * argument is one of the five.
     */
    public final void showPanel(LinearLayout linearLayout) {
        this.fontLayout.setVisibility(View.GONE);
        this.strokeLayout.setVisibility(View.GONE);
        this.styleLayout.setVisibility(View.GONE);
        this.colorLayout.setVisibility(View.GONE);
        this.alignLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }
    public LinearLayout colorLayout;
}
