/*
 * Drives the crop step end to end under Robolectric with native graphics, so real bitmaps are
 * encoded and their sizes decoded. Two cached test pictures go into the shared
 * MyApplication.selectedImagePaths list. Clicking the delete_button view on row 1 of the arrange
 * screen starts the crop screen, which the test builds from the started intent. The test then
 * picks the "Square" ratio and confirms it. The next started intent must open PhotoEditActivity
 * for position 1 with a cropped file that has replaced list entry 1 and measures 480 by 480.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static com.quatanix.anniversaryvideo.Activity.Host.nextStarted;
import static com.quatanix.anniversaryvideo.Activity.Host.start;
import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    @Test
    public void aRowCropsAtTheChosenRatioIntoThePhotoEditor() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        MyApplication.selectedImagePaths.add(TestMedia.picture(new File(dir, "a.jpg")).getPath());
        MyApplication.selectedImagePaths.add(TestMedia.picture(new File(dir, "b.jpg")).getPath());
        ArrangeImagesActivity arrange = Robolectric.buildActivity(ArrangeImagesActivity.class).setup().get();
        layout(arrange);
        // The click is expected to start ImageCropActivity, and nextStarted on the next line
        // supplies that intent to build it.
        arrange.imageRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        ImageCropActivity crop = start(ImageCropActivity.class, nextStarted());
        layout(crop);

        RecyclerView ratios = crop.ratioRecycler;
        // A RecyclerView only binds rows it has laid out, so the list is scrolled and laid out
        // again before position 2's holder is looked up; otherwise the lookup can return null.
        ratios.scrollToPosition(2);
        layout(crop);
        View square = ratios.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Square", ((TextView) square.findViewById(R.id.txt_title)).getText().toString());
        square.performClick();
        crop.findViewById(R.id.btn_choose_ratio).performClick();
        // The crop is saved before the screen finishes, so the editor intent is read only after
        // isFinishing turns true.
        until(crop::isFinishing);

        Intent edit = nextStarted();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("selectedPos", -1));
        // The fallback is true so that a missing extra fails the check instead of passing.
        assertFalse(edit.getBooleanExtra("isFromSingle", true));
        String cropped = edit.getStringExtra("imgpath");
        assertEquals(cropped, MyApplication.selectedImagePaths.get(1));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which fills outWidth and outHeight without allocating the
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, size);
        assertEquals(480, size.outWidth);
        assertEquals(480, size.outHeight);
    }
}
