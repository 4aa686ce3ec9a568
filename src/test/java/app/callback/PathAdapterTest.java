/*
 * Writes three PNG files 10, 20 and 30 px wide to the cache directory and binds their paths
 * through PathAdapter in a horizontal RecyclerView laid out at 1000x200. It checks that each row
 * carries its path as tag and shows the matching bitmap, and that a tap hands the tapped path to
 * the adapter's listener.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PathAdapterTest {

    @Test
    public void bindsEachPathIntoItsRowAndReportsTheTappedPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(app.getCacheDir(), "thumb" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Width 10*i makes each file distinct, so the row check can tell which file a row
                // decoded: row 0 must be 10 px wide and row 1 must be 20 px.
                Bitmap.createBitmap(10 * i, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        PathAdapter adapter = new PathAdapter(paths);
        ArrayList<String> picked = new ArrayList<>();
        // picked::add collects every path the adapter hands over on a click.
        adapter.listener = picked::add;
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // Measuring and laying out by hand stands in for a window; at 1000 px wide all three rows
        // are expected to be laid out, so the child count is 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(paths.get(i), row.getTag());
            ImageView thumb = row.findViewById(com.quatanix.anniversaryvideo.R.id.path_thumb);
            // The bitmap's own width is compared, not the view's, which ties each row to the file
            // it decoded.
            assertEquals(10 * (i + 1), ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        }
        // Clicking the middle row must add only its path, giving a one-element list equal to
        // paths.subList(1, 2).
        list.getChildAt(1).performClick();
        assertEquals(paths.subList(1, 2), picked);
    }
}
