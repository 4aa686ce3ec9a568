/*
 * Lets the user type text, style it through font, fill color, stroke, alignment and style panels,
 * and turn the result into an image. The panels share one area: showPanel hides all five and shows
 * the chosen one, and onClick maps each toolbar button to its panel. Pressing apply renders the
 * text layout into the static stickerBitmap and finishes with RESULT_OK, which StartTitleActivity
 * reads under request code 5555. Fill and stroke palettes come from array resources and fonts from
 * the fonts asset folder, and each feeds a grid whose item clicks go to
 * TextStickerItemClickListener.
 */
package com.quatanix.anniversaryvideo.Activity;

import grid.GridItemAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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

import com.quatanix.anniversaryvideo.R;

import player.SeekChangeListener;

import app.base.AppContext;

import java.io.IOException;

import app.ui.TextStickerClickListener;
import app.ui.TextStickerItemClickListener;

public class TextStickerActivity extends AppContext implements View.OnClickListener {
    /**
     * Static so the caller can read the rendered image after this activity finishes; it is
     * replaced on each successful apply.
     */
    public static Bitmap stickerBitmap;
    /**
     * Stroke palette copied from text_stroke_colors in onCreate; it is static, so it is replaced
     * each time the screen is created.
     */
    public static int[] strokeColors;
    public EditText editText;
    public String[] fontFiles;
    public GridView colorGrid;
    public View applyButton;
    public ProgressBar progressBar;
    /**
     * Fill palette copied from text_fill_colors in onCreate and fed to the color grid.
     */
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
        // Every toolbar click first dismisses the keyboard if a view has focus.
        View view2 = getCurrentFocus();
        if (view2 != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }

        switch (view.getId()) {
            case R.id.style_button:
                showPanel(this.styleLayout);
                break;
            case R.id.apply_button:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    currentFocus = new View(this);
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Empty text is rejected with a toast and the screen stays open.
                if (this.editText.length() == 0) {
                    Toast.makeText(this, "Please Enter Some Text", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    this.applyButton.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.VISIBLE);
                    // Cursor and focus are cleared before drawing so the caret is not captured in
                    // the bitmap.
                    this.editText.setCursorVisible(false);
                    this.editText.clearFocus();
                    View stickerLayout = this.emojiOnLayout;
                    InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
                    stickerBitmap = bitmap;
                    // No intent data is returned; the image travels through the static field.
                    setResult(RESULT_OK);
                    finish();
                    break;
                }

            case R.id.stroke_button:
                showPanel(this.strokeLayout);
                // The stroke panel's confirm and cancel buttons get new listeners each time this
                // panel is opened.
                this.confirmButton.setOnClickListener(new TextStickerClickListener(this, 1));
                this.cancelButton.setOnClickListener(new TextStickerClickListener(this, 2));
                break;
            case R.id.align_button:
                showPanel(this.alignLayout);
                break;
            case R.id.font_button:
                showPanel(this.fontLayout);
                break;
            case R.id.color_button:
                showPanel(this.colorLayout);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_sticker);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new TextStickerClickListener(this, 0));
        this.progressBar = (ProgressBar) findViewById(R.id.apply_progress);
        this.progressBar.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.font_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.style_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.stroke_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.color_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.align_button)).setOnClickListener(this);
        View findViewById = findViewById(R.id.apply_button);
        this.applyButton = findViewById;
        findViewById.setOnClickListener(this);
        new ProgressDialog(this).setMessage("Please wait...");
        // Each color is read with 0 as the fallback for entries that are not colors, and the typed
        // array is recycled once it has been copied.
        TypedArray fillColorsArray = getApplication().getResources().obtainTypedArray(R.array.text_fill_colors);
        fillColors = new int[fillColorsArray.length()];
        for (int i4 = 0; i4 < fillColorsArray.length(); i4++) {
            fillColors[i4] = fillColorsArray.getColor(i4, 0);
        }
        fillColorsArray.recycle();
        TypedArray strokeColorsArray = getApplication().getResources().obtainTypedArray(R.array.text_stroke_colors);
        strokeColors = new int[strokeColorsArray.length()];
        for (int i5 = 0; i5 < strokeColorsArray.length(); i5++) {
            strokeColors[i5] = strokeColorsArray.getColor(i5, 0);
        }
        strokeColorsArray.recycle();

        this.emojiOnLayout = (LinearLayout) findViewById(R.id.sticker_text_layout);
        this.fontLayout = (LinearLayout) findViewById(R.id.font_layout);
        this.styleLayout = (LinearLayout) findViewById(R.id.style_layout);
        this.alignLayout = (LinearLayout) findViewById(R.id.align_layout);
        this.strokeLayout = (LinearLayout) findViewById(R.id.stroke_layout);
        this.colorLayout = (LinearLayout) findViewById(R.id.color_layout);
        this.fontGrid = (GridView) findViewById(R.id.font_grid);
        this.colorGrid = (GridView) findViewById(R.id.color_grid);
        this.strokeGrid = (GridView) findViewById(R.id.stroke_grid);

        this.editText = (EditText) findViewById(R.id.edit_text);
        this.editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
        this.seekBar = (SeekBar) findViewById(R.id.opacity_seekbar);
        this.seekBar.setProgress(255);
        try {
            // Asset names are listed without their folder, so each gets the "fonts/" prefix to
            // form a path under the assets root; for example, "a.ttf" becomes "fonts/a.ttf".
            this.fontFiles = getAssets().list("fonts");

            if (this.fontFiles != null) {
                for (int i6 = 0; i6 < this.fontFiles.length; i6++) {
                    this.fontFiles[i6] = "fonts/" + this.fontFiles[i6];
                }

                GridView gridView = this.fontGrid;
                // Fonts, fill colors and stroke colors use adapter and item-listener arguments 2,
                // 1 and 0 respectively.
                GridItemAdapter fontAdapter = new GridItemAdapter(2);
                fontAdapter.items = this.fontFiles;
                fontAdapter.context = this;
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
            this.colorGrid.setAdapter(colorAdapter);
            this.colorGrid.setOnItemClickListener(new TextStickerItemClickListener(this, 1));
        }
        if (strokeColors != null) {
            GridItemAdapter strokeAdapter = new GridItemAdapter(0);
            strokeAdapter.items = strokeColors;
            strokeAdapter.context = this;
            this.strokeGrid.setAdapter(strokeAdapter);
            this.strokeGrid.setOnItemClickListener(new TextStickerItemClickListener(this, 0));
        }
        // The font panel is the one shown first.
        showPanel(this.fontLayout);
        this.seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, 1));
        // These are looked up last; they are used only when the stroke button is clicked, after
        // onCreate has finished.
        this.confirmButton = (Button) findViewById(R.id.stroke_confirm);
        this.cancelButton = (Button) findViewById(R.id.stroke_cancel);
    }

    @Override
    public final void onResume() {
        // Restores the apply button and hides the progress bar on every resume; the null check
        // covers fields that are not yet assigned.
        super.onResume();
        View nView = this.progressBar;
        if (nView == null || this.applyButton == null) {
            return;
        }
        nView.setVisibility(View.GONE);
        this.applyButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all five panels before showing the given one, so exactly one panel is visible when the
     * argument is one of them; all five fields must already be set, which onCreate does.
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
