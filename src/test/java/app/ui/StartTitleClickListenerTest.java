package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.callbacks.ClickDispatcher;

@RunWith(RobolectricTestRunner.class)
public class StartTitleClickListenerTest {

    @Test
    public void unlockingAPremiumTitleWatchesTheAdThenDownloadsIt() throws IOException {
        File premium = File.createTempFile("premium", ".png");
        StartTitleActivity activity = Robolectric.buildActivity(StartTitleActivity.class).setup().get();
        MyApplication.startTitleList.clear();
        MyApplication.startTitleList.add("file:/titles/title0.png");
        MyApplication.startTitleList.add(premium.toURI().toString());

        new ClickDispatcher(activity.startTitleAdapter, 1, 8).onClick(null);
        activity.pendingDialog.findViewById(R.id.popup_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.titleText);
        assertTrue(activity.dialog.isShowing());
    }
}
