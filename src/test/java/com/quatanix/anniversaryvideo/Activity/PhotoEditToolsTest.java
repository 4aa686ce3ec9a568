/*
 * Runs the photo editor on one picked picture, from filter through sticker and text to save. The
 * test reports GL support, writes an 80 by 60 red PNG, and places it at position 1 of the shared
 * path list and in MyApplication.currentBitmap. It then opens PhotoEditActivity with that path and
 * position. Filter 2 must turn the preview grey and row 0 must restore the original. A sticker and
 * a text sticker are added, and saving must replace list entry 1 with an image at the video size
 * that holds the grey, the text colour and the sticker colour.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.idle;
import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.Registry;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class PhotoEditToolsTest {

    @Test
    public void filterStickerTextAndSaveReplaceThePickedPicture() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so this reports OpenGL ES
        // 2.0 to the activity manager shadow.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Registry.registry.clear();
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyApplication.selectedImagePaths.clear();
        // A filler entry so the picture sits at position 1, matching the selectedPos extra.
        MyApplication.selectedImagePaths.add("first.jpg");
        MyApplication.selectedImagePaths.add(picture.getPath());
        // The editor gets the picture from the static currentBitmap as well as from the path
        // extra.
        MyApplication.currentBitmap = BitmapFactory.decodeFile(picture.getPath());
        Intent open = new Intent(app, PhotoEditActivity.class).putExtra("imgpath", picture.getPath()).putExtra("selectedPos", 1);
        PhotoEditActivity edit = Robolectric.buildActivity(PhotoEditActivity.class, open).setup().get();
        idle(50);

        // One filter thumbnail is built for each filter name.
        assertEquals(MyApplication.FILTER_NAMES.length, MyApplication.thumbnailItems.size());
        // frameButton brings up the filter row, which must be laid out before its holders exist.
        edit.frameButton.performClick();
        layout(edit);
        RecyclerView filters = edit.filterRecycler;
        filters.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_img).performClick();
        // The centre pixel of the 80 by 60 picture must be grey (equal channels) and lie between
        // the original's 200 red and 40 green.
        int grey = shown(edit).getPixel(40, 30);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        assertTrue(Color.red(grey) < 200 && Color.green(grey) > 40);
        layout(edit);
        assertEquals("the picked filter, after the rows are bound again", 2, edit.selectedIndex);
        // Row 0 must show the exact unfiltered previewBitmap object again.
        filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_layout).performClick();
        assertSame(edit.previewBitmap, shown(edit));
        layout(edit);
        // The grey filter is applied again so that it is the one saved.
        filters.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_img).performClick();

        // The first ratio row adds a sticker to the shared registry.
        edit.ratioRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, Registry.registry.size());

        edit.filterButton.performClick();
        ShadowActivity shadow = shadowOf(edit);
        Intent text = shadow.getNextStartedActivityForResult().intent;
        assertEquals(TextStickerActivity.class.getName(), text.getComponent().getClassName());
        // The text screen is not run: its static stickerBitmap is set by hand to a 30 by 10 block
        // of TEXT, and the result carries no data.
        TextStickerActivity.stickerBitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        TextStickerActivity.stickerBitmap.eraseColor(TEXT);
        shadow.receiveResult(text, Activity.RESULT_OK, null);
        assertEquals(2, Registry.registry.size());
        // The text sticker is registered second and must be visible.
        assertEquals(View.VISIBLE, Registry.registry.get(1).view.getVisibility());

        // A tap on loadingOverlay saves the edit and finishes the screen.
        edit.loadingOverlay.performClick();
        idle(60);
        assertTrue(edit.isFinishing());
        String saved = MyApplication.selectedImagePaths.get(1);
        // The saved image is a new file that takes the picture's place in the list.
        assertNotEquals(picture.getPath(), saved);
        Bitmap result = BitmapFactory.decodeFile(saved);
        // The output takes the current static video size, not the picture's 80 by 60.
        assertEquals(MyApplication.videoWidth, result.getWidth());
        assertEquals(MyApplication.videoHeight, result.getHeight());
        int corner = result.getPixel(2, 2);
        assertTrue("the filter's grey", Color.red(corner) == Color.green(corner) && Color.green(corner) == Color.blue(corner));
        assertTrue("the text", count(result, TEXT) > 0);
        // Each colour is counted by exact match over the whole saved image.
        assertTrue("the sticker", count(result, Color.rgb(0xff, 0xc1, 0x07)) > 0);
    }

    /**
     * A pure colour absent from the grey picture, so any exact match in the output comes from the
     * text sticker.
     */
    private static final int TEXT = Color.rgb(0, 200, 0);

    private static int count(Bitmap bitmap, int color) {
        int found = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Adds 1 for each pixel equal to the colour; 0 means the colour is absent.
                found += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return found;
    }

    private static Bitmap shown(PhotoEditActivity edit) {
        // Assumes the preview holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) edit.previewImage.getDrawable()).getBitmap();
    }
}
